/*
 * Realm-stored overall rating: a numeric score plus a free-text comment, carried by TalkDetailDTO.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class RatingDTOLocal(
    var rating: Int = 0,
    var comment: String = ""
) : RealmObject()
