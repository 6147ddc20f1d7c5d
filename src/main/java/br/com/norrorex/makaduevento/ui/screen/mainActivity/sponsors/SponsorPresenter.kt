package br.com.norrorex.makaduevento.ui.screen.mainActivity.sponsors

import br.com.norrorex.makaduevento.data.model.backendDTO.response.sponsor.SponsorDTOLocal
import br.com.norrorex.makaduevento.data.repository.sponsor.remote.SponsorRepositoryNetwork
import br.com.norrorex.makaduevento.utils.query
import io.realm.Realm

class SponsorPresenter(val viewContract: SponsorViewContract) : SponsorPresenterContract {
    // region ---------- common variables ----------//
    lateinit var realm: Realm
    // endregion

    // region ---------- life cycle ----------//
    override fun onStart() {
        // Every load reads this instance, so onStart must run before loadAllEvent or
        // loadAllInstitution.
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        // Listeners are removed before close so none fire on a closed instance.
        realm.removeAllChangeListeners() // remove all listeners
        realm.close()
    }
    // endregion

    // region ----------  controller ----------//
    override fun loadAllEvent(eventId: String) {
        // get cache and set sponsor list
        val sponsorList = loadCache(eventId)

        // get data from Api
        SponsorRepositoryNetwork(viewContract.returnContext()).getSponsorsEvent(eventId, sponsorList.isEmpty(), viewContract)

        // set data
        viewContract.setItems(sponsorList)
    }

    /**
     * The institution id is matched against the eventId field of cached sponsors, the same as an
     * event id.
     */
    override fun loadAllInstitution(institutioId: String) {
        // get cache and set sponsor list
        val sponsorList = loadCache(institutioId)

        // get data from Api
        SponsorRepositoryNetwork(viewContract.returnContext()).getSponsorsInstitution(institutioId, sponsorList.isEmpty(), viewContract)

        // Cached rows are shown as soon as the request is started; an empty cache gives an empty
        // list.
        viewContract.setItems(sponsorList)
    }
    // endregion

    // region ---------- Realm cache ----------/
    fun loadCache(eventId: String): MutableList<SponsorDTOLocal> {
        val filters = hashMapOf("eventId" to eventId)
        return realm.query<SponsorDTOLocal>(filters).findAll().toMutableList()
    }
    // endregion
}
