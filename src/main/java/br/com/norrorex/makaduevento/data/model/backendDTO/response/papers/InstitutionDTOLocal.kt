/*
 * Institution record stored in Realm as an id and name pair.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.papers

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class InstitutionDTOLocal(var id: String, var name: String) : RealmObject() {
    /**
     * Realm needs this no-argument constructor; both fields start empty.
     */
    constructor(): this("", "")
}
