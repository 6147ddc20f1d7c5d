package br.com.norrorex.makaduevento.data.model.backendDTO.response.eventRating

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class EventRatingQuestionDTOLocal(
        @PrimaryKey
        var id: String = "",
        var eventId: String = "",
        var questionDescription: String = "",
        var rating: Int = 0,
        var textAnswer: String = ""
) : RealmObject()
