package br.com.norrorex.makaduevento.data.model.backendDTO.response.comment

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class CommentDTOLocal(
        @PrimaryKey
        var id: String = "",
        var userId: String = "",
        var userPicture: String = "",
        var userNamePosted: String = "",
        var dateCreated: Date = Date(),
        var text: String = "",
        var likeCount: Int = 0,
        var liked: Boolean = false
) : RealmObject()
