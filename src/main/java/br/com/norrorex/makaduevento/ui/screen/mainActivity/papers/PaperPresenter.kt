/*
 * Loads the papers of the selected event from the Realm cache and shows them at once, then asks
 * the repository to fetch them from the network. The presenter's Realm is open from onStart until
 * onFinish, so loadPapers needs onStart first.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers

import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal
import br.com.norrorex.makaduevento.data.repository.papers.PaperRepository
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import io.realm.Realm

class PaperPresenter(val viewContract: PaperViewContract) : PaperPresenterContract {

    lateinit var realm: Realm

    override fun loadPapers(eventId: String) {
        // isToCall is true when the cache held no papers for the event.
        val isToCall = loadCachedPapers()
        val paperRepository = PaperRepository()
        // The repository gets the view contract, so it can deliver network results to the view
        // directly.
        paperRepository.getPapersFromNetwork(eventId, viewContract, isToCall)
    }

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        realm.apply {
            removeAllChangeListeners()
            close()
        }
    }

    fun loadCachedPapers(): Boolean {

        // Filters by the event id from the view's context, not by the eventId passed to
        // loadPapers.
        val result = realm.where(PaperLocal::class.java)
                .equalTo("eventId", viewContract.returnContext().getSelectedEventId())
                .findAll()

        // Sends the results even when empty, so the General and Bookmarks tabs are still built.
        viewContract.setItens(result)

        return result.isEmpty()
    }
}
