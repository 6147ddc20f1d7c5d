/*
 * Handles a successful group-list request for the voting screen and serves both the event and the
 * carousel calls. Dialog, lockScreen flag and loading message go to NorrorexConsumer.
 */
package br.com.norrorex.makaduevento.data.repository.interactive.getInteractives

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive.InteractiveGroupDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.interactiveList.InteractiveVotingViewContract

class GetInteractivesConsumer<T : DefaultWrapperGET<List<InteractiveGroupDTO>>>(
    progressDialog: ProgressDialog,
    val viewContract: InteractiveVotingViewContract,
    lockScreen: Boolean = false,
    resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    /**
     * The list is handed over without filtering, so an empty response still reaches setContent.
     */
    override fun onAccept(t: T) {
        viewContract.setContent(t.response)
    }

}
