package br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class RatingDTOLocal(
    @JvmField var rating: Int = 0,
    @JvmField var comment: String = ""
) :
    RealmObject() {
    fun getRating(): Int = rating

    fun getComment(): String = comment

    fun setComment(comment: String) {
        this.comment = comment
    }

    fun setRating(rating: Int) {
        this.rating = rating
    }
}
