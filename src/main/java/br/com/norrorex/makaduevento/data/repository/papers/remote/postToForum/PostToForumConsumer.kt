/*
 * Handles the success response of a forum post request. It notifies the paper detail view only
 * when the returned string differs from emptyGUID. The loading dialog, screen lock and message are
 * passed to NorrorexConsumer.
 */
package br.com.norrorex.makaduevento.data.repository.papers.remote.postToForum

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.paperDetail.PaperDetailViewContract
import br.com.norrorex.makaduevento.utils.emptyGUID

class PostToForumConsumer<T : DefaultWrapperGET<String>>(
    val viewContract: PaperDetailViewContract,
    progressDialog: ProgressDialog,
    lockScreen: Boolean = false,
    resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {
        // A response equal to emptyGUID counts as no post created, so onPostSent is not called.
        if(t.response != emptyGUID){
            viewContract.onPostSent()
        }
    }
}
