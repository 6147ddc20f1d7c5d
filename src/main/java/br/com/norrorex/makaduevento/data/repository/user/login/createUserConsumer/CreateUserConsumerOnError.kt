/*
 * Error consumer for the create-user request. It passes the view group, the progress dialog, the
 * lock flag and a default connection-error message up to NorrorexConsumerError.
 */
package br.com.norrorex.makaduevento.data.repository.user.login.createUserConsumer

import android.app.ProgressDialog
import android.support.annotation.StringRes
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumerError

class CreateUserConsumerOnError<T : Throwable>(
    viewGroup: ViewGroup,
    progress: ProgressDialog,
    lockScreen: Boolean = false,
    @StringRes resMessage: Int = R.string.str_message_connection_error_default
) : NorrorexConsumerError<T>(viewGroup, progress, lockScreen, resMessage){
    /**
     * Adds no error handling of its own.
     */
    override fun onAccept(t: T) { }
}
