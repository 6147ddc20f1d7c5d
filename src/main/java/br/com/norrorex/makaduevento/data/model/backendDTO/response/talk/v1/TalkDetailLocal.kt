package br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1

import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class TalkDetailLocal(
        @PrimaryKey
        var id: String = "",
        var eventId: String = "",
        var title: String = "",
        var description: String = "",
        var room: String = "",
        var favorited: Boolean = false,
        var startDate: Date = Date(),
        var endDate: Date = Date(),
        var rating: RatingDTOLocal = RatingDTOLocal(),
        var content: RealmList<ContentLocal> = RealmList(),
        var speakers: RealmList<SpeakerDTOLocal> = RealmList(),
        var answersRating: RealmList<RatingAnswersDTOLocal> = RealmList()
) : RealmObject() {

    constructor(talk: TalkDetailDTO, eventId: String) : this(
            id = talk.id,
            eventId = eventId,
            title = talk.title,
            description = talk.description,
            room = talk.room,
            favorited = talk.favorited,
            startDate = talk.startDate,
            endDate = talk.endDate,
            rating = talk.rating) {
        this.content.addAll(talk.contents.map { ContentLocal(it, eventId) })
        this.speakers.addAll(talk.speakers)
        this.answersRating.addAll(talk.questions)
    }
}
