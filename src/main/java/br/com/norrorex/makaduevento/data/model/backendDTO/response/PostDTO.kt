/*
 * Holds one timeline post as a mutable data class, with a default constructor and one that copies
 * a PostLocal field by field; TimelineDTO.init builds each post through the latter.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response

import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal

import java.util.Date

data class PostDTO(
    var text: String,
    var userId: String,
    var featuredColor: String,
    var datePosted: Date,
    var userNamePosted: String,
    var userPicture: String?,
    var postType: Int,
    var userVerified: Boolean,
    var liked : Boolean,
    var likeCount : Int,
    var commentCount : Int,
    var dateToUnpin : Date,
    var id : String,
    var medias : List<MediaDTOLocal>
) {
    /**
     * Defaults use empty strings, postType 1, zero counts, an empty media list and the current
     * time for both dates, so userPicture starts as "" rather than null.
     */
    constructor() : this ("",
        "",
        "",
        Date(),
        "",
        "",
        1,
        false,
        false,
        0,
        0,
        Date(),
        "",
        arrayListOf())

    /**
     * Fields map by position, except that userVerified is fixed to false and dateToUnpin takes the
     * post's datePosted.
     */
    constructor (postLocal: PostLocal) : this(postLocal.text,
        postLocal.userId,
        postLocal.featuredColor,
        postLocal.datePosted,
        postLocal.userNamePosted,
        postLocal.userPicture,
        postLocal.postType,
        false,
        postLocal.liked,
        postLocal.likeCount,
        postLocal.commentCount,
        postLocal.datePosted,
        postLocal.id,
        postLocal.medias)
}
