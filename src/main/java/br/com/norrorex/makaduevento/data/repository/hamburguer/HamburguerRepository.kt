/*
 * Decides, from the white-label type, which hamburguer menu to request and which id to read from
 * the Realm cache. Event and comercial types, and an entity type with a selected event, use the
 * selected event id; an entity type with no selected event uses the institution id instead.
 * loadFromNetwork only starts a request through HamburguerRepositoryNetwork, and loadFromCache
 * reads Realm directly. loadAndUpdateCache does both in that order and returns whatever the cache
 * holds at the moment of the read.
 */
package br.com.norrorex.makaduevento.data.repository.hamburguer

import android.content.Context

import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_COMERCIAL
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_ENTITY
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_EVENT
import br.com.norrorex.makaduevento.data.model.localStorage.HamburguerLocal
import br.com.norrorex.makaduevento.data.remote.repository.hamburguer.loadMenuConsumer.HamburguerRepositoryNetwork
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.screen.mainActivity.hamburguer.HamburguerViewContract
import br.com.norrorex.makaduevento.utils.getHamburguer
import br.com.norrorex.makaduevento.utils.getWhiteLabel

import io.realm.Realm

class HamburguerRepository (
    val viewContract: HamburguerViewContract
) {

    fun loadFromNetwork(context : Context) {
        // When there is no white label, or its type matches none of the three constants, no
        // request is made.
        getWhiteLabel()?.let { whiteLabelDTO ->

            when (whiteLabelDTO.typeId) {
                TYPE_EVENT -> HamburguerRepositoryNetwork(viewContract).loadEventMenu(viewContract.returnContext().getSelectedEventId())

                TYPE_ENTITY ->   {
                    // An empty selected event id means no event is chosen, so the institution menu
                    // is loaded instead; if the white label has no institution, nothing is
                    // requested.
                    if (context.getSelectedEventId() != "") {
                        HamburguerRepositoryNetwork(viewContract)
                            .loadEventMenu(viewContract.returnContext().getSelectedEventId())
                    } else {
                        whiteLabelDTO.institution?.let { institutionDTO ->
                            HamburguerRepositoryNetwork(viewContract).loadInstitutionMenu(institutionDTO.id)
                        }
                    }
                }

                TYPE_COMERCIAL -> HamburguerRepositoryNetwork(viewContract)
                    .loadEventMenu(viewContract.returnContext().getSelectedEventId())

                else -> {}
            }
        }
    }

    fun loadFromCache(context: Context): MutableList<HamburguerLocal> {
        val realm = Realm.getDefaultInstance()

        // This id has to follow the same choice as loadFromNetwork so the cache is read under the
        // id the menu was stored with. With no white label or an unmatched type it is the empty
        // string.
        val id = getWhiteLabel()?.let { whiteLabelDTO ->
            when (whiteLabelDTO.typeId) {
                TYPE_EVENT -> viewContract.returnContext().getSelectedEventId()

                TYPE_ENTITY -> if (context.getSelectedEventId() != "") {
                    viewContract.returnContext().getSelectedEventId()
                } else {
                    // Unlike the network path, this branch requires an institution to be present
                    // and throws if it is null.
                    whiteLabelDTO.institution!!.id
                }

                TYPE_COMERCIAL -> viewContract.returnContext().getSelectedEventId()

                else -> ""
            }
        } ?: ""

        val contentList = realm.getHamburguer(id).findAll().toMutableList()

        realm.close()

        return contentList
    }

    /**
     * The cache read is not made to wait for the network load, so the returned list can still hold
     * the earlier menu.
     */
    fun loadAndUpdateCache(context : Context): MutableList<HamburguerLocal> {
        loadFromNetwork(context)
        return loadFromCache(context)
    }

}
