/*
 * Realm-stored social network entry holding id and name, with the no-argument constructor Realm
 * needs.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.user

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class SocialNetworkDTOLocal (
    var id: String,
    var name: String
): RealmObject() {

    constructor(): this("", "")
}
