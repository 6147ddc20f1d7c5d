/*
 * Declares the post operations the screens call: creating and editing posts with an optional image
 * file, loading comments, liking and unliking them, and posting new ones. Every method takes a
 * view contract, and PostRepository reads the Android context from it.
 */
package br.com.norrorex.makaduevento.data.repository.post

import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.ui.screen.commentList.CommentViewContract
import br.com.norrorex.makaduevento.ui.screen.newPost.PostViewContract

import java.io.File

interface IPostRepository {
    /**
     * media defaults to null, giving a text-only post.
     */
    fun newPost(text: String, viewContract: PostViewContract, whiteLabel: WhiteLabelDTO, media: File? = null)

    fun getComments(postId: String, commentViewContract: CommentViewContract)

    fun likeComment(postId: String, commentId: String, commentViewContract: CommentViewContract)

    fun unlikeComment(postId: String, commentId: String, commentViewContract: CommentViewContract)

    fun postComment(postId: String, comment: String, commentViewContract: CommentViewContract)

    fun editPost(eventId: String, postBody: String, viewContract: PostViewContract, postId: String, whiteLabelType: Int, media: File? = null)
}
