package br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum

import br.com.norrorex.makaduevento.data.model.backendDTO.response.MediaDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.PostDTO
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class PostLocal(
        @PrimaryKey
        var id: String = "",
        var discussionId: String = "",
        var text: String = "",
        var userId: String = "",
        var datePosted: Date = Date(),
        var userNamePosted: String = "",
        var userPicture: String? = null,
        var userVerified: Boolean = false,
        var postType: Int = 1,
        var featuredColor: String = "",
        var liked: Boolean = false,
        var likeCount: Int = 0,
        var commentCount: Int = 0,
        var medias: RealmList<MediaDTOLocal> = RealmList()
) : RealmObject() {

    constructor(post: PostDTO, discussionId: String) : this(
            id = post.id,
            discussionId = discussionId,
            text = post.text,
            userId = post.userId,
            datePosted = post.datePosted,
            userNamePosted = post.userNamePosted,
            userPicture = post.userPicture,
            userVerified = post.userVerified,
            postType = post.postType,
            featuredColor = post.featuredColor,
            liked = post.liked,
            likeCount = post.likeCount,
            commentCount = post.commentCount) {
        this.medias.addAll(post.medias)
    }
}
