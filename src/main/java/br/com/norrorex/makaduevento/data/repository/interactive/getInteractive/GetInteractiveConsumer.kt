/*
 * Handles a successful request for a group's current interactive on the waiting screen, passing
 * dialog, lockScreen flag and loading message on to NorrorexConsumer. Its only decision is whether
 * the wrapper carries an interactive.
 */
package br.com.norrorex.makaduevento.data.repository.interactive.getInteractive

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive.InteractiveWrapperDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.interactiveWaiting.InteractiveWaitingViewContract

class GetInteractiveConsumer<T : DefaultWrapperGET<InteractiveWrapperDTO>>(
    progressDialog: ProgressDialog,
    val viewContract: InteractiveWaitingViewContract,
    lockScreen: Boolean = false,
    resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    /**
     * A non-null interactive is opened on the waiting screen. A null one takes the
     * showInteractiveClosedMessage branch rather than failing.
     */
    override fun onAccept(t: T) {
        if (t.response.interactive != null)
            viewContract.openInteractive(t.response.interactive!!)
        else
            viewContract.showInteractiveClosedMessage()
    }

}
