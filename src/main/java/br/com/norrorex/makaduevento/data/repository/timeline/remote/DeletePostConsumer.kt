/*
 * Reports the result of deleting a timeline post to a PostDeleter. A true response shows the
 * deleted message together with the index given at construction, and false shows the not-deleted
 * message.
 */
package br.com.norrorex.makaduevento.data.repository.timeline.remote

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.custom.interfaces.PostDeleter

class DeletePostConsumer<T : DefaultWrapperGET<Boolean>>(
    val viewContract: PostDeleter,
    val index: Int,
    progressDialog: ProgressDialog,
    lockScreen: Boolean = false, resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {
        if (t.response) {
            viewContract.showMessagePostDeleted(index)
        } else {
            viewContract.showMessagePostNotDeleted()
        }
    }
}
