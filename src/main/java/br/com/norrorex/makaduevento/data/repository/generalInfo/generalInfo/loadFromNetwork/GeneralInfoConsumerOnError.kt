package br.com.norrorex.makaduevento.data.repository.generalInfo.generalInfo.loadFromNetwork

import android.app.ProgressDialog
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumerError

/**
 *
 * This is the error consumer for the general info requests. It extends [NorrorexConsumerError],
 * which handles the default cases of error.
 * See [NorrorexConsumerError] for more information
 *
 */
class GeneralInfoConsumerOnError<T : Throwable>(
    viewGroup: ViewGroup,
    progressDialog: ProgressDialog,
    lockScreen : Boolean = false,
    resMessage : Int = R.string.str_message_connection_error_default
) : NorrorexConsumerError<T>(viewGroup, progressDialog, lockScreen, resMessage) {
    /**
     * Adds no handling of its own for general info failures; the constructor defaults give
     * NorrorexConsumerError the connection-error message and no screen lock.
     */
    override fun onAccept(t: T) {
    }
}
