/*
 * Accepts the Boolean reply of a post edit without acting on its value. It holds no view reference
 * and passes only the progress dialog settings to NorrorexConsumer.
 */
package br.com.norrorex.makaduevento.data.repository.timeline.remote

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer

class EditPostConsumer<T : DefaultWrapperGET<Boolean>>(
    progressDialog: ProgressDialog,
    lockScreen: Boolean = false, resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {
    }
}
