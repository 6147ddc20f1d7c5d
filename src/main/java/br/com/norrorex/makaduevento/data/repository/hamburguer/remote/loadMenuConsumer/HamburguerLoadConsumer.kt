/*
 * Brings the Realm copy of one event's hamburguer menu in line with a network response. onAccept
 * maps each HamburguerItemDTO to a HamburguerLocal tagged with eventId. In a single transaction it
 * deletes stored items whose ids are missing from the response and inserts the mapped items whose
 * ids are in addedItens. It hands the mapped list to the view only when the stored query comes
 * back empty. A default Realm is opened at the start of each call and closed at its end.
 */
package br.com.norrorex.makaduevento.data.repository.hamburguer.remote.loadMenuConsumer

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.HamburguerItemDTO
import br.com.norrorex.makaduevento.data.model.localStorage.HamburguerLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.mainActivity.hamburguer.HamburguerViewContract
import br.com.norrorex.makaduevento.utils.getHamburguer

import io.realm.Realm

/**
 *
 * This is the consumer for the hamburguer menu requests. It extends [NorrorexConsumer].
 * See [NorrorexConsumer] for more information
 *
 */
class HamburguerLoadConsumer<T : DefaultWrapperGET<ArrayList<HamburguerItemDTO>>>(
    val eventId : String,
    val viewContract: HamburguerViewContract,
    progressDialog: ProgressDialog,
    lockScreen : Boolean = false,
    resMessage : Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {
        val realm = Realm.getDefaultInstance()

        val hamburguerQuery = realm.getHamburguer(eventId)

        val mappedHamburguer = t.response.map { HamburguerLocal(it, eventId) }
        val listFromNetwork = mappedHamburguer.map { it.id }

        // Local items that are not in the network response
        val localEventInfoFiltered = hamburguerQuery.not()
            .`in`(HamburguerLocal::id.name, listFromNetwork.toTypedArray()).findAll()

        // Keeps the response ids that do not appear among the ids hamburguerQuery.findAll()
        // returns at this point. Only these ids are inserted below.
        val addedItens = listFromNetwork.filterNot { id -> hamburguerQuery.findAll().map { it.id }.contains(id) }.toMutableList()

        // Running the delete and the insert in one transaction makes them commit together.
        realm.executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm?) {
                // Clear Deleted Itens
                if (localEventInfoFiltered.size > 0)
                    localEventInfoFiltered.deleteAllFromRealm()

                // Add New Itens into database
                if (addedItens.size > 0)
                    realm?.insertOrUpdate(mappedHamburguer.filter { addedItens.contains(it.id) })

                // Update Screen
                if (hamburguerQuery.findAll().isEmpty()) {
                    viewContract.setAdapterContent(mappedHamburguer.toMutableList())
                }
            }
        })

        realm.close()
    }

}
