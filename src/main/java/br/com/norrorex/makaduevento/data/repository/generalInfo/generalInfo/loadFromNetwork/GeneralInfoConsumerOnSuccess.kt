package br.com.norrorex.makaduevento.data.repository.generalInfo.generalInfo.loadFromNetwork

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.data.model.localStorage.GeneralInfoDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.mainActivity.generalInfo.GeneralInfoViewContract

import io.realm.Realm

/**
 *
 * [GeneralInfoConsumerOnSuccess] receives a [DefaultWrapperGET] with a list of [GeneralInfoDTOLocal],
 * shows it on screen and syncs it with the locally stored items of the event.
 *
 *
 * @param eventId This is the alias id of the Event that you want to query
 * @param viewContract This is the V part of the MVP, that will set the content into the screen
 */
class GeneralInfoConsumerOnSuccess<T : DefaultWrapperGET<ArrayList<GeneralInfoDTOLocal>>>(
    val eventId : String,
    val viewContract: GeneralInfoViewContract,
    progressDialog: ProgressDialog,
    lockScreen : Boolean = false,
    resMessage : Int = 0
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    /**
     * Shows the network list first, then syncs the event's local rows with it. Rows of this event
     * whose id is absent are deleted and every received item is upserted: local {a, b} with
     * response {b, c} leaves b updated, c inserted and a removed.
     */
    override fun onAccept(t: T) {
        // Sorts the response list in place by order; lists of zero or one item are left as they
        // are.
        val listGeneralInfoFromNetwork = t.response.apply{ if (this.size > 1) this.sortBy { it.order } }

        viewContract.setItensToScreen(listGeneralInfoFromNetwork)

        val realm = Realm.getDefaultInstance()

        // Each entry becomes an equalTo condition, so adding entries narrows the query; only rows
        // of this eventId may be deleted.
        val filter = HashMap<String, String>()
        filter.put(GeneralInfoDTOLocal::eventId.name, eventId)

        // Local items of the event that are no longer in the network response
        val localEventInfoFiltered = realm.where(GeneralInfoDTOLocal::class.java).run {
            filter.forEach { (key, value) -> this.equalTo(key, value) }
            this.not().`in`(GeneralInfoDTOLocal::id.name, listGeneralInfoFromNetwork.map { it.id }.toTypedArray())
        }

        // Deletion and upsert share one transaction, so other readers never see the event's rows
        // removed without the new ones written.
        realm.executeTransaction { transactionRealm ->
            localEventInfoFiltered.findAll().deleteAllFromRealm()
            transactionRealm.insertOrUpdate(listGeneralInfoFromNetwork)
        }

        // Refreshing is cleared only after the cache has been written.
        viewContract.clearRefreshing()
        realm.close()
    }

}
