package br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class RatingAnswersDTOLocal(
    @JvmField var rating: Int = 0,
    @JvmField var questionId: String = "",
    @JvmField var questionDescription: String = ""
) :
    RealmObject() {
    fun getRating(): Int = rating

    fun getQuestionId(): String = questionId

    fun getQuestionDescription(): String = questionDescription

    fun setRating(rating: Int) {
        this.rating = rating
    }

    fun setQuestionId(questionId: String) {
        this.questionId = questionId
    }

    fun setQuestionDescription(questionDescription: String) {
        this.questionDescription = questionDescription
    }
}
