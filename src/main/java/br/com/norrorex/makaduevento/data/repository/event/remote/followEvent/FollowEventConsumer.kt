/*
 * Handles a successful follow-event response, a POST wrapper holding a Boolean. The dialog, lock
 * flag and message resource are passed to NorrorexConsumer; the override only logs the whole
 * wrapper.
 */
package br.com.norrorex.makaduevento.data.repository.event.remote.followEvent

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.utils.logD

class FollowEventConsumer<T : DefaultWrapperPOST<Boolean>>(progressDialog: ProgressDialog, lockScreen: Boolean = false, resMessage: Int = R.string.str_message_loading_default) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage){
    override fun onAccept(t: T) {
        logD("event followed $t")
    }
}
