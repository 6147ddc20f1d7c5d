/*
 * Keeps a speaker profile in Realm, keyed by id, together with the ScheduleTalkLocal talks linked
 * to it. The empty constructor gives every field a default for Realm's use. The long constructor
 * runs it first, then overwrites each field with its argument.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers

import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.ScheduleTalkLocal

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class SpeakerDTOLocal(): RealmObject() {
    @PrimaryKey
    var id: String = ""
    var name: String = ""
    var about: String = ""
    var eventId: String = ""
    var cpf: String = ""
    var email: String = ""
    var surname: String = ""
    var profilePictureUrl: String = ""
    /**
     * A RealmList link, so the talks are held as related Realm objects rather than copied into
     * this record's own fields.
     */
    var talks: RealmList<ScheduleTalkLocal> = RealmList()


    constructor(id:String, name: String, about: String, eventId:String, cpf: String, email: String, surname: String,
                profilePictureUrl: String, talks: RealmList<ScheduleTalkLocal>) : this() {
        this.id = id
        this.name = name
        this.about = about
        this.eventId = eventId
        this.cpf = cpf
        this.email = email
        this.surname = surname
        this.profilePictureUrl = profilePictureUrl
        this.talks = talks

    }
}
