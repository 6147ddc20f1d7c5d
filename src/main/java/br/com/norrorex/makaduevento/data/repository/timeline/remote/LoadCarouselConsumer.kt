/*
 * Hands the CarouselItem list from a carousel GET reply straight to the TimelineViewContract.
 * TimelineRepositoryNetwork uses it for both event and institution carousels and always passes
 * false for lockScreen.
 */
package br.com.norrorex.makaduevento.data.repository.timeline.remote

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.TimelineViewContract

import br.com.norrorex.makaduevento.data.model.backendDTO.websocket.CarouselItem

class LoadCarouselConsumer<T : DefaultWrapperGET<List<CarouselItem>>>(
    progressDialog: ProgressDialog,
    val viewContract: TimelineViewContract,
    lockScreen: Boolean = false, resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {
        // The list is passed as received, with no filtering or copying here.
        viewContract.setCarouselItems(t.response)
    }
}
