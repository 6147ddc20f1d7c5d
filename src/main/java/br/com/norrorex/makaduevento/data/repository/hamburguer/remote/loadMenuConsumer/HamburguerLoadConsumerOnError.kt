package br.com.norrorex.makaduevento.data.repository.hamburguer.remote.loadMenuConsumer

import android.app.ProgressDialog
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumerError

/**
 *
 * This is the error consumer for the hamburguer menu requests. It extends [NorrorexConsumerError],
 * which handles the default cases of error.
 * See [NorrorexConsumerError] for more information
 *
 */
class HamburguerLoadConsumerOnError<T : Throwable>(
    root: ViewGroup,
    progressDialog: ProgressDialog,
    lockScreen : Boolean = false,
    resMessage : Int = R.string.str_message_connection_error_default
) : NorrorexConsumerError<T>(root, progressDialog, lockScreen, resMessage) {
    /**
     * Adds no handling of its own for menu failures; the constructor defaults give
     * NorrorexConsumerError the connection-error message.
     */
    override fun onAccept(t: T) {
    }
}
