/*
 * Presenter side of the waiting screen: one request to check whether an interactive is running.
 */
package br.com.norrorex.makaduevento.ui.screen.interactiveWaiting

import br.com.norrorex.makaduevento.base.BasePresenterContract

interface InteractiveWaitingPresenterContract
    : BasePresenterContract {

    fun checkInterativeIsRunning(interactiveId: String)

}
