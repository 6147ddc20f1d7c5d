/*
 * View side of the waiting screen: supplies the root layout for snackbars and the check's two
 * outcomes, opening the interactive or reporting it closed.
 */
package br.com.norrorex.makaduevento.ui.screen.interactiveWaiting

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive.InteractiveDTO

interface InteractiveWaitingViewContract
    : BaseActivityViewContract<InteractiveWaitingPresenterContract> {
    fun getRoot(): ViewGroup

    fun openInteractive(response: InteractiveDTO)

    fun showInteractiveClosedMessage()
}
