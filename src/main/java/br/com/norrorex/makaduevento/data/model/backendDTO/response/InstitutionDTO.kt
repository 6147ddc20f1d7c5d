/*
 * Stores an id, title and integer timeline type as a Realm object whose primary key is id.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class InstitutionDTO(
        @PrimaryKey
        var id: String,
        var title: String,
        var timelineType: Int
) : RealmObject() {

    /**
     * Realm needs a no-argument constructor to create instances, and this one sets empty strings
     * and zero.
     */
    constructor() : this(
            id = "",
            title = "",
            timelineType = 0
    )

}
