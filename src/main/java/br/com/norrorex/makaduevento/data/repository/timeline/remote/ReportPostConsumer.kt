/*
 * Reports whether a post report was accepted. The POST reply string is compared with emptyGUID: a
 * match shows the not-sent message on the PostDeleter, and anything else shows the sent message.
 */
package br.com.norrorex.makaduevento.data.repository.timeline.remote

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.custom.interfaces.PostDeleter
import br.com.norrorex.makaduevento.utils.emptyGUID

class ReportPostConsumer<T : DefaultWrapperPOST<String>>(
    progressDialog: ProgressDialog,
    val viewContract: PostDeleter,
    lockScreen: Boolean = false, resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {
        // Unlike the new-question check, this comparison is case-sensitive, so only an exact match
        // counts as not sent.
        if (t.response == emptyGUID) {
            viewContract.reportNotSentMessage()
        } else {
            viewContract.reportSentMessage()
        }
    }
}
