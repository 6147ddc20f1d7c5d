/*
 * Handles a failed like request; the view group, dialog, lock flag and connection error message go
 * to NorrorexConsumerError.
 */
package br.com.norrorex.makaduevento.data.repository.timeline.remote.like

import android.app.ProgressDialog
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumerError

class LikeConsumerOnError<T : Throwable>(viewGroup: ViewGroup, progressDialog: ProgressDialog, lockScreen:Boolean= false, resMessage:Int = R.string.str_message_connection_error_default):
    NorrorexConsumerError <T>(viewGroup, progressDialog, lockScreen, resMessage){
    /**
     * Empty body that does not call super.onAccept, so the Throwable is not used here.
     */
    override fun onAccept(t: T) {}
}
