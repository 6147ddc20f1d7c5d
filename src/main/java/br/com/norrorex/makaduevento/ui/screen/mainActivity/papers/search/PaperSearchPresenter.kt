/*
 * Owns the Realm for the paper search screen. onStart opens the default instance, loadAllFromCache
 * queries papers by eventId, and onFinish closes the instance. Calls must follow that order.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.search

import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.search.PaperSearchViewContract

import io.realm.Realm

class PaperSearchPresenter(val viewContract: PaperSearchViewContract) : PaperSearchPresenterContract {

    lateinit var realm: Realm

    override fun loadAllFromCache(eventId: String): MutableList<PaperLocal> {
        // Returns a new mutable list of the query results.
        return realm.where(PaperLocal::class.java).equalTo("eventId", eventId).findAll().toMutableList()
    }

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        realm.close()
    }
}
