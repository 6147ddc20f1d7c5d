/*
 * Lists the actions the comment screen asks its presenter for: posting, liking and unliking
 * comments, toggling a post's like, loading the post and its comments, and deleting a comment. The
 * start and finish hooks come from the base contract.
 */
package br.com.norrorex.makaduevento.ui.screen.commentList

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.comment.CommentDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal

interface CommentPresenterContract : BasePresenterContract {
    fun makeComment(postId: String, comment: String)
    fun likeComment(postId: String, comment: CommentDTOLocal)
    fun unlikeComment(postId: String, comment: CommentDTOLocal)
    fun loadPostBody(postId: String,
                     discussionId: String)

    fun loadComments(postId: String)
    fun togglePostLike(postLocal: PostLocal?)
    fun deleteComment(commentId: String)

}
