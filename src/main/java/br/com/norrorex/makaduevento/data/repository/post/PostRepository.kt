/*
 * Builds the request parts for posts and hands them to PostRepositoryNetwork, which performs the
 * calls. Text is wrapped as a JSON object under a "text" key inside a plain-text body. An optional
 * file becomes a multipart part named "image". New posts go to the event or the institution
 * endpoint, depending on the white label's type. A new PostRepositoryNetwork is built from the
 * view contract's context on every call, so no state is kept between calls.
 */
package br.com.norrorex.makaduevento.data.repository.post

import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_COMERCIAL
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_ENTITY
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_EVENT
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.data.repository.post.remote.PostRepositoryNetwork
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.screen.commentList.CommentViewContract
import br.com.norrorex.makaduevento.ui.screen.newPost.PostViewContract

import com.google.gson.Gson

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PostRepository : IPostRepository {
    override fun newPost(text: String, viewContract: PostViewContract, whiteLabel: WhiteLabelDTO, media: File?) {

        var image: MultipartBody.Part? = null
        if (media != null) {
            val requestBody = RequestBody.create(MediaType.parse("image/*"), media!!)
            image = MultipartBody.Part.createFormData("image", media.name, requestBody)
        }
        val body = getTextParamPostTimeline(text)
        // Event and commercial labels always post to the selected event. An entity label posts to
        // the selected event when one is set, otherwise to its institution. Any other typeId sends
        // nothing.
        when (whiteLabel.typeId) {
            TYPE_EVENT, TYPE_COMERCIAL ->
                PostRepositoryNetwork(viewContract.returnContext()).newPostEvent(viewContract.returnContext().getSelectedEventId(), body, image, viewContract)
            TYPE_ENTITY -> {
                if (viewContract.returnContext().getSelectedEventId()!="")
                    PostRepositoryNetwork(viewContract.returnContext()).newPostEvent(viewContract.returnContext().getSelectedEventId(), body, image, viewContract)
                else
                    whiteLabel.institution?.let { PostRepositoryNetwork(viewContract.returnContext()).newPostInstitution(it.id, body, image, viewContract) }
            }
        }
    }

    /**
     * Example: text "hi" becomes the body {"text":"hi"}; Gson escapes any quotes or newlines in
     * the text.
     */
    private fun getTextParamPostTimeline(text: String): RequestBody {
        val myMap = HashMap<String, String>()
        myMap["text"] = text

        val gson = Gson()
        val myJson = gson.toJson(myMap)

        return RequestBody.create(MediaType.parse("text/plain"), myJson)
    }

    override fun getComments(postId: String, commentViewContract: CommentViewContract) {
        PostRepositoryNetwork(commentViewContract.returnContext()).getComments(postId, commentViewContract)
    }

    override fun likeComment(postId: String, commentId: String, commentViewContract: CommentViewContract) {
        // The contract is used only for its context; no result is passed back to it here.
        PostRepositoryNetwork(commentViewContract.returnContext()).likeComment(postId, commentId)
    }

    override fun unlikeComment(postId: String, commentId: String, commentViewContract: CommentViewContract) {
        PostRepositoryNetwork(commentViewContract.returnContext()).unlikeComment(postId, commentId)
    }

    override fun postComment(postId: String, comment: String, commentViewContract: CommentViewContract) {
        PostRepositoryNetwork(commentViewContract.returnContext()).comment(postId, comment, commentViewContract, true)
    }

    override fun editPost(eventId: String, postBody: String, viewContract: PostViewContract, postId: String, whiteLabelType: Int, media: File?) {
        var image: MultipartBody.Part? = null
        if (media != null) {
            val requestBody = RequestBody.create(MediaType.parse("image/*"), media!!)
            image = MultipartBody.Part.createFormData("image", media.name, requestBody)
        }
        val body = getTextParamPostTimeline(postBody)
        // The edit is addressed by postId only and uses the same text and image encoding as
        // newPost.
        PostRepositoryNetwork(viewContract.returnContext()).editPostEvent(body, image, postId, viewContract)
    }

    fun getPost(postId: String, discussionId: String, viewContract: CommentViewContract){
        PostRepositoryNetwork(viewContract.returnContext()).getPost(postId, discussionId, viewContract)
    }
}
