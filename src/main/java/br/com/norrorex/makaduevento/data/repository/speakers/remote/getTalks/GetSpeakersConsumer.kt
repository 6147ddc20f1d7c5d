/*
 * Handles a successful speakers response for one event. It tags each speaker with the event id and
 * shows the list. It then makes the Realm rows stored for that event match the response.
 * Constructor arguments for the dialog, lock flag and message pass straight to NorrorexConsumer,
 * and onAccept receives the payload.
 */
package br.com.norrorex.makaduevento.data.repository.speakers.remote.getTalks

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers.SpeakersViewContract

import io.realm.Realm

class GetSpeakersConsumer<T : DefaultWrapperGET<List<SpeakerDTOLocal>>>(
    val eventId: String,
    val viewContract: SpeakersViewContract,
    progressDialog: ProgressDialog,
    lockScreen: Boolean = false,
    resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(
    progressDialog = progressDialog,
    lockScreen = lockScreen,
    resMessage = resMessage
) {
    override fun onAccept(t: T) {

        // eventId must be set before storing, because the stale-row query below selects stored
        // speakers by eventId.
        for (item in t.response) {
            item.eventId = eventId
        }

        viewContract.setItens(t.response.toMutableList())

        val realm = Realm.getDefaultInstance()

        // stored speakers that are no longer part of the server response
        val idList = t.response.map { it.id }
        // For example, if speakers A, B and C are stored for event E and the response holds B, C
        // and D, this finds only A.
        val oldSpeakers = realm.where(SpeakerDTOLocal::class.java).equalTo("eventId", eventId).not().`in`("id", idList.toTypedArray()).findAll()

        // Deletion and upsert share one transaction, so both take effect together. In the example,
        // A is removed and B, C and D are inserted or updated by id.
        realm.executeTransaction {
            oldSpeakers.deleteAllFromRealm()
            it.copyToRealmOrUpdate(t.response)
        }

        viewContract.clearSwipeRefresh()

        // Pairs with the getDefaultInstance call above.
        realm.close()

    }

}
