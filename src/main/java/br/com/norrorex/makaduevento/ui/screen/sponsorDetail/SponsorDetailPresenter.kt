package br.com.norrorex.makaduevento.ui.screen.sponsorDetail

import br.com.norrorex.makaduevento.data.model.backendDTO.response.sponsor.SponsorDTOLocal
import br.com.norrorex.makaduevento.data.repository.sponsor.remote.SponsorRepositoryNetwork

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

        var query = realm.where(SponsorDTOLocal::class.java)
        queryParameters.forEach {
            query = query.equalTo(it.key, it.value)
        }

        val cachedSponsor = query.findFirst()

        if(cachedSponsor != null){
            viewContact.updateScreen(cachedSponsor)
        }

        val showLoading = (cachedSponsor == null)

        SponsorRepositoryNetwork(viewContact.returnContext())
                .getSponsorDetail(eventId, sponsorId, viewContact, showLoading)

    }

}
