/*
 * Receives the next page of the timeline as a wrapped TimelineDTO; the loading dialog, lock flag
 * and message go to NorrorexConsumer.
 */
package br.com.norrorex.makaduevento.data.repository.timeline.remote.loadMore

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TimelineDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.TimelineViewContract

/**
 * lockScreen is kept as a property and also passed to NorrorexConsumer; resMessage defaults to the
 * default loading string.
 */
class LoadMoreConsumer<T : DefaultWrapperGET<TimelineDTO>>(val timelineContract: TimelineViewContract, progressDialog: ProgressDialog, val lockScreen:Boolean= false, resMessage: Int = R.string.str_message_loading_default)
    : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage){

    /**
     * Empty body that does not call super.onAccept, so the TimelineDTO payload is not read here.
     */
    override fun onAccept(t: T){}

}
