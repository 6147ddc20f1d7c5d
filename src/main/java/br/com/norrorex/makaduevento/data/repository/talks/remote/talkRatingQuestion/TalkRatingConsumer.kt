/*
 * Maps the Boolean reply of a talk-rating POST onto the talk detail screen. The progress dialog,
 * lock flag and message resource are only passed on to NorrorexConsumer.
 */
package br.com.norrorex.makaduevento.data.repository.talks.remote.talkRatingQuestion

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.talkDetail.TalkDetailViewContract

class TalkRatingConsumer<T : DefaultWrapperPOST<Boolean>>(
    val talkDetailViewContract: TalkDetailViewContract,
    progressDialog: ProgressDialog,
    lockScreen: Boolean = false, resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {
        // let only scopes the value here and is not a null check, because it is called without ?.
        // on the response.
        t.response.let {
            if (it) talkDetailViewContract.onRatingSent()
            else talkDetailViewContract.onRatingNotSent()
        }
    }
}
