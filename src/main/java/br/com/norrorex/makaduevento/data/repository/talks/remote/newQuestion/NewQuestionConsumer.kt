/*
 * Turns the server's reply to a new question into a callback on the QuestionSender. A reply equal
 * to emptyGUID means the question was not sent, and any other string means it was sent.
 */
package br.com.norrorex.makaduevento.data.repository.talks.remote.newQuestion

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.custom.interfaces.QuestionSender
import br.com.norrorex.makaduevento.utils.emptyGUID

class NewQuestionConsumer<T : DefaultWrapperPOST<String>>(
    val talkDetailViewContract: QuestionSender,
    progressDialog: ProgressDialog,
    lockScreen: Boolean = false, resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {
        // The comparison ignores case, so an upper-case form of emptyGUID also counts as not sent.
        if (t.response.equals(emptyGUID, true)) {
            talkDetailViewContract.onQuestionNotSent()
        } else {
            talkDetailViewContract.onQuestionSent()
        }
    }
}
