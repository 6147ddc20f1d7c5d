/*
 * Defines the presenter the event list screen drives: it exposes its view and Realm, loads and
 * caches events, and follows or unfollows events by id.
 */
package br.com.norrorex.makaduevento.ui.screen.eventList

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import io.realm.Realm

interface EventListPresenterContract: BasePresenterContract {

    var view: EventListActivityViewContract
    var realm: Realm

    fun loadEvents()

    fun followEvent(eventId: String)

    fun unFollowEvent(eventId: String)

    fun subscribeOnLocalStorage()

    fun loadCachedEvents(): List<EventDTOLocal>
}
