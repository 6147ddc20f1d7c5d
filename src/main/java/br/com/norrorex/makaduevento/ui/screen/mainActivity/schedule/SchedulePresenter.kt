/*
 * Loads the schedule talks for the selected event from the local Realm cache, starts a
 * TalkRepository network load, and then gives the cached list to the view. onStart passes
 * lockScreen false, so the repository locks the screen only when the cache is empty. A
 * pull-to-refresh passes true.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule

import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal
import br.com.norrorex.makaduevento.data.repository.talks.TalkRepository
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId

import io.realm.Realm

class SchedulePresenter constructor(val viewContract: ScheduleViewContract): SchedulePresenterContract{

    override fun onStart() { loadItemsV2(false) }

    override fun loadItemsV2(lockScreen: Boolean) {

        val localCache = loadLocalCacheV2()

        if(lockScreen){
            TalkRepository(viewContract.root, viewContract.returnContext()).loadFromNetWorkV2(viewContract, lockScreen)
        } else {
            // An empty cache makes this true, so the first launch with no data locks the screen
            // while the network load runs.
            TalkRepository(viewContract.root, viewContract.returnContext()).loadFromNetWorkV2(viewContract, localCache.isEmpty())
        }

        // The view gets the cached list right away, even before the network load finishes.
        viewContract.setItems_V2(localCache)
    }

    fun loadLocalCacheV2(): List<TalkDTOLocal> {
        val realm = Realm.getDefaultInstance()
        // Keeps only talks whose eventId matches the selected event; toMutableList turns the Realm
        // results into a list.
        return realm.where(TalkDTOLocal::class.java).equalTo("eventId", viewContract.returnContext().getSelectedEventId()).findAll().toMutableList()
    }

    override fun onFinish() { }
}
