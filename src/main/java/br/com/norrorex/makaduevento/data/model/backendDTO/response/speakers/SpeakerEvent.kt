/*
 * Realm-stored record that keys a title and an ordered list of ScheduleTalkLocal entries by a
 * unique id. Realm requires the open class and the no-argument constructor.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers

import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.ScheduleTalkLocal
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class SpeakerEvent (): RealmObject() {
    @PrimaryKey
    var id: String = ""
    var title: String = ""
    var talks: RealmList<ScheduleTalkLocal> = RealmList()

    /**
     * Chains to the empty constructor, so Realm can still create instances, and then sets each
     * field.
     */
    constructor(id: String, title: String, talks: RealmList<ScheduleTalkLocal>): this() {
        this.id = id
        this.title = title
        this.talks = talks
    }
}
