/*
 * Stores a talk as a Realm object keyed by id, with favorited indexed, linking its speakers,
 * categories and questions through Realm lists and its rating as a related object.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2

import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.util.Date

@RealmClass
open class TalkDTOLocal(
    @PrimaryKey
    var id: String, @Index
    var favorited: Boolean,
    var title: String,
    var description: String,
    var room: String,
    var category: String,
    var featuredColor: String,
    var eventId: String,
    var startDate: Date,
    var endDate: Date,
    var speakers: RealmList<SpeakerDTOLocal>,
    var rating: RatingDTOLocal_V2,
    var categories: RealmList<TalkCategoryDTOLocal>,
    var questions: RealmList<RatingAnswersDTOLocal_V2>

): RealmObject() {

    /**
     * Realm needs a no-argument constructor to build instances; this one fills placeholders,
     * current-time dates, empty lists and a fresh rating.
     */
    constructor(): this("", false, "","",
        "", "", "", "",
        Date(), Date(),
        RealmList(), RatingDTOLocal_V2(), RealmList(), RealmList())

}
