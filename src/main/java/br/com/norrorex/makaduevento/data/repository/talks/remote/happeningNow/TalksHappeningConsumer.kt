/*
 * Turns a successful happening-now response into local talk objects tagged with the event id and
 * passes the list to the talk-question screen. The progress dialog, lock flag and a
 * loading-message resource go up to NorrorexConsumer, and the message defaults to the standard
 * loading string.
 */
package br.com.norrorex.makaduevento.data.repository.talks.remote.happeningNow

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.ScheduleTalkDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.ScheduleTalkLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.talkQuestionList.TalkQuestionViewContract

class TalksHappeningConsumer<T : DefaultWrapperGET<List<ScheduleTalkDTO>>>(
    val eventId: String,
    val talkQuestionViewContract: TalkQuestionViewContract,
    progressDialog: ProgressDialog,
    lockScreen: Boolean = false,
    resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    /**
     * Each DTO in t.response becomes one ScheduleTalkLocal with eventId, in response order, so
     * three DTOs give a three-item list. setContent runs once after the loop, and gets an empty
     * list when the response is empty.
     */
    override fun onAccept(t: T) {
        mutableListOf<ScheduleTalkLocal>().apply {
            t.response.forEach {
                this.add(ScheduleTalkLocal(it, eventId))
            }
            talkQuestionViewContract.setContent(this)
        }
    }
}
