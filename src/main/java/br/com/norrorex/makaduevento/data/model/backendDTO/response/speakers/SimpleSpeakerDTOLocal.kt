/*
 * Realm object holding a speaker's name and id, with the id as primary key; the two-argument
 * constructor sets both after running the empty one Realm needs.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class SimpleSpeakerDTOLocal(): RealmObject() {
    @PrimaryKey
    var id: String = ""
    var name: String = ""

    constructor(id:String, name: String) : this() {
        this.id = id
        this.name = name
    }
}
