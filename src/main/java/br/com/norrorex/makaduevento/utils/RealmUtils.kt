/*
 * Builds Realm queries and single-record lookups for the local store. The generic query extension
 * narrows a query by equality on each entry of a string map, and getHamburguer passes it one
 * eventId pair. The getUser, getEvent and getWhiteLabel lookups each open the default instance,
 * take the first record whose id matches (a fixed id for the white label), close the instance and
 * return that record, or null when none matches.
 */
package br.com.norrorex.makaduevento.utils

import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import br.com.norrorex.makaduevento.data.model.localStorage.HamburguerLocal
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

/**
 * Each map entry adds an equalTo clause, so the entries combine with AND. An empty map leaves the
 * query matching every T.
 */
inline fun <reified T : RealmObject> Realm.query(params: HashMap<String, String>): RealmQuery<T> {
    var query = this.where(T::class.java)
    for ((key, value) in params) {
        query = query.equalTo(key, value)
    }
    return query
}

inline fun <reified T : RealmObject> Realm.query(): RealmQuery<T> {
    return this.where(T::class.java)
}

fun Realm.getHamburguer(eventId: String) : RealmQuery<HamburguerLocal> {
    val params = HashMap<String, String>()
    params.put("eventId", eventId)
    return this.query(params)
}

fun getUser(userId: String): UserLocal? {
    val realm: Realm = Realm.getDefaultInstance()
    val user = realm.where(UserLocal::class.java).equalTo("id", userId).findFirst()
    realm.close()
    return user
}

fun getEvent(eventId: String): EventDTOLocal? {
    val realm: Realm = Realm.getDefaultInstance()
    val event = realm.where(EventDTOLocal::class.java).equalTo("id", eventId).findFirst()
    realm.close()
    return event
}

fun getWhiteLabel(): WhiteLabelDTO? {
    val realm: Realm = Realm.getDefaultInstance()
    val whiteLabel = realm.where(WhiteLabelDTO::class.java).equalTo("id", "b33a0419-2863-410c-8876-51b587a9d48a").findFirst()
    realm.close()
    return whiteLabel
}
