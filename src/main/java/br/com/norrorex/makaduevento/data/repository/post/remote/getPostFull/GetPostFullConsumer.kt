/*
 * Handles a fetched full post by wrapping it with the discussion id into a PostLocal. It shows the
 * post on the comment screen, then stores it in the default Realm.
 */
package br.com.norrorex.makaduevento.data.repository.post.remote.getPostFull

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.comment.PostFullDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.commentList.CommentViewContract

import io.realm.Realm

class GetPostFullConsumer<T : DefaultWrapperGET<PostFullDTO>>(val postViewContract: CommentViewContract,
                                                              val discussionId: String,
                                                              progressDialog: ProgressDialog,
                                                              lockScreen : Boolean = false,
                                                              resMessage: Int = R.string.str_message_loading_default)
    : NorrorexConsumer<T>(progressDialog, lockScreen = lockScreen, resMessage = resMessage) {
    override fun onAccept(t: T) {
        // Opens the default Realm for this call only, and the close at the end releases it, so the
        // instance must not be kept beyond onAccept.
        val realm = Realm.getDefaultInstance()
        val postLocal = PostLocal(t.response,discussionId)
        // The view is filled before the write, so the screen shows the post before the local copy
        // is saved.
        postViewContract.fillPostData(postLocal)
        // copyToRealmOrUpdate inserts the post or replaces a stored one with the same primary key,
        // so fetching the same post again overwrites it rather than duplicating it.
        realm.executeTransaction { it.copyToRealmOrUpdate(postLocal) }
        realm.close()
    }
}
