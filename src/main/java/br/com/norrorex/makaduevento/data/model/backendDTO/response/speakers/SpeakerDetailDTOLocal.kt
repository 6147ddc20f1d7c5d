/*
 * Keeps a speaker's detail record in Realm, keyed by id, with a RealmList of SpeakerEvent entries.
 * The full constructor runs the empty one Realm needs, then assigns each field from its arguments.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class SpeakerDetailDTOLocal(): RealmObject() {
    @PrimaryKey
    var id: String = ""
    var about: String = ""
    var cpf: String = ""
    var email: String = ""
    var profilePictureUrl: String = ""
    var name: String = ""
    var events: RealmList<SpeakerEvent> = RealmList()

    constructor(id:String, about:String, cpf:String, email: String, profilePictureUrl: String, name: String, events: RealmList<SpeakerEvent>) : this() {
        this.id = id
        this.about = about
        this.cpf = cpf
        this.email = email
        this.profilePictureUrl =profilePictureUrl
        this.name = name
        this.events = events
    }
}
