/*
 * Success handler for the event list download, a GET wrapper holding a list of events. It first
 * hands the list to the screen, then makes the local Realm copy match the server's list.
 */
package br.com.norrorex.makaduevento.data.repository.event.remote.loadFromNetwork

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.eventList.EventListActivityViewContract

import io.realm.Realm

class EventLoadConsumer<T : DefaultWrapperGET<ArrayList<EventDTOLocal>>>(
        val viewContract: EventListActivityViewContract,
        progressDialog: ProgressDialog,
        lockScreen: Boolean = false,
        resMessage: Int = R.string.str_message_loading_default)
    : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage){

    override fun onAccept(t: T) {
        viewContract.setAdapterContent(t.response, false)

        val realm = Realm.getDefaultInstance()
        // Example: local ids {a, b, c} with server ids {b, d} means a and c are deleted, b is
        // updated and d is inserted.
        val ids = t.response.map { it.id }

        // events stored locally that are no longer returned by the server
        val query = realm.where(EventDTOLocal::class.java).not().`in`("id", ids.toTypedArray())

        // Deletion and upsert run in one transaction, so the store never shows the stale rows
        // removed without the new rows written. The query is built outside the transaction and
        // only evaluated inside it.
        realm.executeTransaction {
            query.findAll().deleteAllFromRealm()
            it.copyToRealmOrUpdate(t.response)
        }

        // The instance came from getDefaultInstance, so it must be closed here to release it.
        realm.close()
    }

}
