/*
 * Loads one sponsor for the detail screen from the Realm cache first and then from the network.
 * Its Realm instance lives between onStart and onFinish.
 */
package br.com.norrorex.makaduevento.ui.screen.sponsorDetail

import br.com.norrorex.makaduevento.data.model.backendDTO.response.sponsor.SponsorDTOLocal
import br.com.norrorex.makaduevento.data.repository.sponsor.remote.SponsorRepositoryNetwork
import br.com.norrorex.makaduevento.utils.query

import io.realm.Realm

class SponsorDetailPresenter(val viewContact : SponsorDetailViewContract)
    : SponsorDetailPresenterContract{

    lateinit var realm : Realm

    override fun onStart() {
        realm =  Realm.getDefaultInstance()
    }

    override fun onFinish() {
        realm.removeAllChangeListeners()
        realm.close()
    }

    override fun loadSponsor(eventId: String, sponsorId: String) {

        val queryParameters = hashMapOf<String, String>(
                "eventId" to eventId,
                "id" to sponsorId
        )

        // Looks up the sponsor by event id and sponsor id; findFirst yields null when nothing is
        // cached.
        val cachedSponsor = realm.query<SponsorDTOLocal>(queryParameters).findFirst()

        if(cachedSponsor != null){
            viewContact.updateScreen(cachedSponsor)
        }

        // The network call runs in both cases. On a cache hit the screen is already filled, so
        // showLoading is false; only a miss sets it true.
        val showLoading = (cachedSponsor == null)

        SponsorRepositoryNetwork(viewContact.returnContext())
                .getSponsorDetail(eventId, sponsorId, viewContact, showLoading)

    }

}
