/*
 * Describes a white-label app as a Realm-stored object keyed by id, with a type code, per-platform
 * links and an optional institution.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class WhiteLabelDTO(
    @PrimaryKey
    var id : String,
    var title : String,
    var typeId : Int,
    var linkIOs : String,
    var linkAndroid : String,
    var institution: InstitutionDTO?
) : RealmObject() {

    /**
     * Realm needs a no-argument constructor to instantiate objects; this one gives empty strings,
     * typeId 0 and no institution.
     */
    constructor() : this("", "", 0, "", "", institution = null)

}
