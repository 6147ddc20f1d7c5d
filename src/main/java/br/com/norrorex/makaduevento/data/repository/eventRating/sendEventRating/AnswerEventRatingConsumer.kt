/*
 * Passes the result of sending an event rating answer to the rating view. A true response flag
 * reports the answer as sent, and false reports it as not sent.
 */
package br.com.norrorex.makaduevento.data.repository.eventRating.sendEventRating

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.eventRating.EventRatingViewContract

class AnswerEventRatingConsumer<T : DefaultWrapperPOST<Boolean>>(
        progressDialog: ProgressDialog,
        val viewContract: EventRatingViewContract,
        lockScreen: Boolean = false,
        resMessage: Int = R.string.str_message_loading_default) :
        NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {
        // Only the boolean carried in the POST wrapper picks the branch, so a false reply from the
        // server reaches the view through notSentAnswer.
        if (t.response)
            viewContract.answerSent()
        else
            viewContract.notSentAnswer()
    }

}
