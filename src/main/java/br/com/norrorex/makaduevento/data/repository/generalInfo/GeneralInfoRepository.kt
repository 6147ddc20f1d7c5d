/*
 * Reads the general info entries for one event and info type from Realm, sorted by order, and
 * returns them at once. It also starts a network refresh, and the view gets the refreshed data
 * through GeneralInfoViewContract, not the return value. The white label type picks the endpoint.
 * Event and commercial labels, and entity labels with a selected event, fetch by event id. Entity
 * labels without a selected event fetch by institution id.
 */
package br.com.norrorex.makaduevento.data.repository.generalInfo

import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_COMERCIAL
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_ENTITY
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_EVENT
import br.com.norrorex.makaduevento.data.model.localStorage.GeneralInfoDTOLocal
import br.com.norrorex.makaduevento.data.repository.generalInfo.generalInfo.GeneralInfoRepositoryNetwork
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.screen.mainActivity.generalInfo.GeneralInfoViewContract
import br.com.norrorex.makaduevento.utils.getWhiteLabel

import io.realm.Realm
import io.realm.Sort

class GeneralInfoRepository(
        val rootView: ViewGroup,
        val context: Context,
        val eventId: String) {

    // Busca as informações gerais no Realm
    fun loadGeneralInfo(
            realm : Realm,
            generalInfoType : String,
            generalInfoViewContract: GeneralInfoViewContract) : List<GeneralInfoDTOLocal> {

        // Filters are kept in a map and each entry is applied as an equality condition, so adding
        // a key here narrows the query further.
        val paramsModel = HashMap<String, String>()
        paramsModel["eventId"] = eventId
        paramsModel["generalInfoTypeId"] = generalInfoType

        var query = realm.where(GeneralInfoDTOLocal::class.java)
        for (entry in paramsModel.entries) {
            query = query.equalTo(entry.key, entry.value)
        }

        // The sort key comes from the property reference's name, so renaming order keeps this
        // query in step.
        val realmResults = query.sort(GeneralInfoDTOLocal::order.name, Sort.ASCENDING).findAll()
        val results = realmResults.toMutableList()

        // lockScreen is true only when nothing was cached. On a first load the refresh runs with
        // the screen locked, and with cached rows it does not.
        loadFromNetwork(results.isEmpty(), generalInfoType, generalInfoViewContract)
        return results
    }

    // Carrega as informações gerais da rede conforme o tipo do white label
    fun loadFromNetwork(lockScreen: Boolean,
                        generalInfoType: String,
                        generalInfoViewContract: GeneralInfoViewContract) {
        when(val whiteLabel = getWhiteLabel()) {
            // Without a white label no request is made and the caller gets only the cached rows.
            null -> {}
            else -> {
                // A typeId outside these three constants also makes no request.
                when(whiteLabel.typeId){
                    TYPE_EVENT, TYPE_COMERCIAL -> GeneralInfoRepositoryNetwork(rootView, context).loadEventGeneralInfo(eventId, generalInfoType, lockScreen, generalInfoViewContract)
                    TYPE_ENTITY -> {
                        // Even when a selected event exists, the request uses this repository's
                        // eventId, not the id returned by getSelectedEventId.
                        if (getSelectedEventId(context) != ""){
                            GeneralInfoRepositoryNetwork(rootView, context).loadEventGeneralInfo(eventId, generalInfoType, lockScreen, generalInfoViewContract)
                        }
                        else{
                            // The !! throws NullPointerException if an entity white label has no
                            // institution.
                            GeneralInfoRepositoryNetwork(rootView, context).loadInstitutionGeneralInfo(whiteLabel.institution!!.id, generalInfoType, lockScreen, generalInfoViewContract)
                        }
                    }
                }
            }
        }
    }
}
