/*
 * Realm-persisted copy of a schedule talk, built from a ScheduleTalkDTO plus the id of its event.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1

import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.util.Date

@RealmClass
open class ScheduleTalkLocal(
    @PrimaryKey
    var id: String,
    @Index
    var favorited: Boolean, var title: String,
    var description: String,
    var room: String,
    var category: String,
    var featuredColor: String,
    var eventId: String,
    var startDate: Date,
    var endDate: Date,
    var speakers: RealmList<SpeakerDTOLocal>
) :
    RealmObject() {
    /**
     * Realm needs a no-arg constructor; this one delegates with default DTO values and an empty
     * event id.
     */
    constructor() : this(ScheduleTalkDTO(), "")

    constructor(scheduleTalk: ScheduleTalkDTO, eventId: String) : this(
        scheduleTalk.id,
        scheduleTalk.favorited,
        scheduleTalk.title,
        scheduleTalk.description,
        scheduleTalk.room,
        scheduleTalk.category,
        scheduleTalk.featuredColor,
        eventId,
        scheduleTalk.startDate,
        scheduleTalk.endDate,
        RealmList()
    ) {
        // Speakers go into a fresh RealmList because the DTO holds a plain List, which Realm
        // cannot store.
        this.speakers.addAll(scheduleTalk.speakers)
    }
}
