/*
 * Turns a failed email login into user feedback: an HTTP 401 shows an incorrect-password snackbar
 * on the given view group.
 */
package br.com.norrorex.makaduevento.data.repository.user.login.emailLoginConsumer

import android.app.ProgressDialog
import android.support.annotation.StringRes
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumerError
import br.com.norrorex.makaduevento.utils.snack

import retrofit2.HttpException

class EmailLoginConsumerOnError<T: Throwable>(
    viewGroup: ViewGroup,
    progress: ProgressDialog,
    lockScreen: Boolean = false,
    @StringRes resMessage: Int = 0
) : NorrorexConsumerError<T>(viewGroup, progress, lockScreen, resMessage) {
    override fun onAccept(t: T) {
        // Non-HTTP errors, and HTTP codes other than 401, get no message from this method.
        if (t is HttpException) {
            if (t.code() == 401) {
                viewGroup.snack(
                    progressDialog.context.getString(R.string.str_message_error_password_incorrect)
                )
            }
        }
    }
}
