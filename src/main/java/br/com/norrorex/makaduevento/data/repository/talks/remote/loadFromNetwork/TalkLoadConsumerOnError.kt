/*
 * Handles a failed talk-list load by passing the view group, progress dialog, lock flag and
 * connection-error message to NorrorexConsumerError; onAccept adds no handling of the Throwable
 * itself.
 */
package br.com.norrorex.makaduevento.data.repository.talks.remote.loadFromNetwork

import android.app.ProgressDialog
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumerError

class TalkLoadConsumerOnError<T: Throwable>(
        viewGroup: ViewGroup,
        progress: ProgressDialog,
        lockScreen: Boolean = false, resMessage:Int = R.string.str_message_connection_error_default)
    :NorrorexConsumerError<T>(viewGroup, progress, lockScreen, resMessage)
{
    override fun onAccept(t: T){
    }
}
