/*
 * Handles a successful fetch of an event's rating questions. Each returned question is stamped
 * with the event id and handed to the rating view. The list is then inserted or updated in the
 * default Realm.
 */
package br.com.norrorex.makaduevento.data.repository.eventRating.getEventRating

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.eventRating.EventRatingQuestionDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.eventRating.EventRatingViewContract

import io.realm.Realm

class GetEventRatingQuestionsConsumer<T : DefaultWrapperGET<List<EventRatingQuestionDTOLocal>>>(
        val eventId: String,
        progressDialog: ProgressDialog,
        val viewContract: EventRatingViewContract,
        lockScreen: Boolean = false,
        resMessage: Int = R.string.str_message_loading_default) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {
        val items = t.response
        // items and t.response are the same list, so stamping here means both the view and the
        // Realm copy see the event id; it must run before both.
        for (item : EventRatingQuestionDTOLocal in items)
            item.eventId = eventId
        viewContract.setItems(items)
        // A Realm instance is opened for this call only and closed after the write transaction
        // commits.
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { it.copyToRealmOrUpdate(t.response) }
        realm.close()
    }

}
