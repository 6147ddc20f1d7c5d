/*
 * Realm-stored answer to one rating question, holding the score and the question's id and text.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class RatingAnswersDTOLocal(
    var rating: Int = 0,
    var questionId: String = "",
    var questionDescription: String = ""
) : RealmObject()
