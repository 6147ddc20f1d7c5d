/*
 * Keeps the locally stored sponsors of one event equal to the list the server returns. For a
 * non-empty reply, each item is tagged with the event id and shown on screen. Then one transaction
 * removes the stale local rows and upserts the rest. An empty reply only clears that event's local
 * sponsors.
 */
package br.com.norrorex.makaduevento.data.repository.sponsor.remote.getSponsors

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.sponsor.SponsorDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.mainActivity.sponsors.SponsorViewContract

import io.realm.Realm

class GetSponsorConsumer<T : DefaultWrapperGET<List<SponsorDTOLocal>>>(val eventId: String,
                                                                       progressDialog: ProgressDialog,
                                                                       val viewContract: SponsorViewContract,
                                                                       lockScreen: Boolean = false,
                                                                       resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {
        val realm = Realm.getDefaultInstance()
        if (t.response.isNotEmpty()) {
            t.response.forEach { it.eventId = this.eventId }
            // filtra os patrocinadores que estão no banco local e que não foram retornados na chamada WS atual
            val filteredArrayLocal = realm.where(SponsorDTOLocal::class.java).equalTo("eventId", eventId).not().`in`("id", t.response.map {it.id}.toTypedArray())
            // The screen gets the list before it is stored, so it does not wait on the database
            // write.
            viewContract.setItems(t.response.toMutableList())
            // The query is run inside the transaction. For example, with local ids a, b and c and
            // a reply of b and d, rows a and c are deleted, b is updated and d is inserted.
            realm.executeTransaction {
                filteredArrayLocal.findAll().deleteAllFromRealm()
                it.copyToRealmOrUpdate(t.response)
            }
        }
        else{
            // In this branch setItems is never called, so the screen keeps whatever it showed
            // before.
            realm.executeTransaction { realm.where(SponsorDTOLocal::class.java).equalTo("eventId", eventId).findAll().deleteAllFromRealm() }
        }
        // Closed after either branch.
        realm.close()
    }

}
