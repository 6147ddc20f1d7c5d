/*
 * Reads events from Realm's default instance. One query returns every cached event ordered by
 * startDate, newest first. The other returns only events whose followedEvent flag is true, in
 * Realm's own order. Each method opens the instance, copies the results into a list and closes it
 * before returning.
 */
package br.com.norrorex.makaduevento.data.repository.event.local

import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal

import io.realm.Realm
import io.realm.Sort

class EventRepositoryLocal {
    fun loadFromCache(): List<EventDTOLocal> {
        val realm = Realm.getDefaultInstance()
        val result = realm
            .where(EventDTOLocal::class.java)
            .findAll()
            .sort("startDate", Sort.DESCENDING)
            .toMutableList()
        realm.close()
        return result
    }

    fun loadFollowedEvents(): List<EventDTOLocal> {
        val realm = Realm.getDefaultInstance()
        val result = realm
            .where(EventDTOLocal::class.java)
            .equalTo("followedEvent", true)
            .findAll()
            .toMutableList()
        realm.close()
        return result
    }
}
