/*
 * Feeds the event list screen from a Realm database and an EventRepository. onStart registers a
 * listener on all stored events that re-sends them, followed ones first, whenever Realm reports a
 * change, then hands the view whatever the repository returns from loadAndUpdateCache. Follow and
 * unfollow flip the stored flag inside a transaction before telling the repository. The Realm
 * opened at construction is closed by onFinish, after which no method may be called.
 */
package br.com.norrorex.makaduevento.ui.screen.eventList

import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import br.com.norrorex.makaduevento.data.repository.event.EventRepository
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.kotlin.where

class EventListPresenter(override var view: EventListActivityViewContract): EventListPresenterContract {

    override var realm: Realm = Realm.getDefaultInstance()

    // held here: Realm stops calling the listener of results that nothing references
    private var events: RealmResults<EventDTOLocal>? = null

    override fun onStart() {
        loadEvents()
    }

    override fun onFinish() {
        realm.removeAllChangeListeners()
        realm.close()
    }

    override fun followEvent(eventId: String) {
        val eventLocal = realm.where<EventDTOLocal>().equalTo("id", eventId).findFirst()
        // An id with no stored row skips the local update but still reaches the repository.
        if (eventLocal != null) realm.executeTransaction { eventLocal.followedEvent = true }

        EventRepository(view.getRootView(), view.returnContext()).followEvent(eventId)
    }

    override fun unFollowEvent(eventId: String) {
        val eventLocal = realm.where<EventDTOLocal>().equalTo("id", eventId).findFirst()
        if (eventLocal != null) realm.executeTransaction { eventLocal.followedEvent = false }

        EventRepository(view.getRootView(), view.returnContext()).unFollowEvent(eventId)
    }

    override fun subscribeOnLocalStorage() {
        realm.where<EventDTOLocal>().findAll().also { events = it }.addChangeListener(RealmChangeListener<RealmResults<EventDTOLocal>> { collections ->
            val events = collections.toMutableList()
            if (events.size > 1) {
                // Sorting descending by a boolean puts true, the followed events, ahead of false.
                events.sortWith(compareByDescending { it.followedEvent })
            }
            // Always flagged as cached, so this path never triggers the view's auto-open.
            view.setAdapterContent(events, true)
        })
    }

    override fun loadCachedEvents(): List<EventDTOLocal> {
        return realm.where<EventDTOLocal>().findAll().toMutableList()
    }

    override fun loadEvents() {
        subscribeOnLocalStorage()
        view.setAdapterContent(EventRepository(view.getRootView(), view.returnContext()).loadAndUpdateCache(view), true)
    }
}
