/*
 * Error consumer that adds no behaviour of its own; snackbar, logging and dialog handling all come
 * from NorrorexConsumerError.accept.
 */
package br.com.norrorex.makaduevento.data.remote.consumer

import android.app.ProgressDialog
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R

/**
 * resMessage goes to the base class as its errorMessage argument, so the loading message keeps the
 * base default.
 */
class DefaultConsumerOnError<T : Throwable>(root: ViewGroup,
                                            progressDialog: ProgressDialog,
                                            lockScreen: Boolean = false,
                                            resMessage : Int = R.string.str_message_connection_error_default) :
        NorrorexConsumerError<T>(
                root,
                progressDialog,
                lockScreen,
                resMessage){

    override fun onAccept(t: T) {

    }

}
