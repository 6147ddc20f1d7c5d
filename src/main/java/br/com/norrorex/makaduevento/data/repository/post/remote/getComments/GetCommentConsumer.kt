/*
 * Takes the wrapped list of comments from a GET call and pushes it into the comment screen through
 * CommentViewContract. The progress dialog, screen-lock flag and loading message are only
 * forwarded to NorrorexConsumer.
 */
package br.com.norrorex.makaduevento.data.repository.post.remote.getComments

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.comment.CommentDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.commentList.CommentViewContract

class GetCommentConsumer<T : DefaultWrapperGET<List<CommentDTOLocal>>>(val commentViewContract: CommentViewContract,
                                                                       progressDialog: ProgressDialog,
                                                                       lockScreen : Boolean = false,
                                                                       resMessage: Int = R.string.str_message_loading_default) : NorrorexConsumer<T>(progressDialog, lockScreen = lockScreen, resMessage = resMessage) {
    /**
     * Copies the response list into a new mutable list before handing it over, so the view gets
     * its own list object rather than the wrapper's.
     */
    override fun onAccept(t: T) {
        commentViewContract.setCommentList(t.response.toMutableList())
    }
}
