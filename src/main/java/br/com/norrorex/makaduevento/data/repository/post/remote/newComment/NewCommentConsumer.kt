/*
 * Handles the reply to posting a comment. When the server returns an id other than emptyGUID, the
 * comment list for postId is reloaded, and the keyboard is hidden in every case.
 */
package br.com.norrorex.makaduevento.data.repository.post.remote.newComment

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.commentList.CommentViewContract
import br.com.norrorex.makaduevento.utils.emptyGUID
import br.com.norrorex.makaduevento.utils.hideKeyboard

class NewCommentConsumer<T : DefaultWrapperPOST<String>>(val postId: String,
                                                         val commentViewContract: CommentViewContract,
                                                         progressDialog: ProgressDialog,
                                                         lockScreen : Boolean = false,
                                                         resMessage: Int = R.string.str_message_loading_default) : NorrorexConsumer<T>(progressDialog, lockScreen = lockScreen, resMessage = resMessage) {
    override fun onAccept(t: T) {
        // An id equal to emptyGUID is taken to mean that no comment was created, so the list is
        // left as it is and no reload request is made.
        if (t.response != emptyGUID)
            commentViewContract.loadComments(postId)
        // Uses the view's current focus and context, since hiding the soft keyboard needs both,
        // and runs whether or not the comment was created.
        hideKeyboard(commentViewContract.returnCurrentFocus(), commentViewContract.returnContext())
    }
}
