/*
 * Checks whether an interactive is running by querying the network repository with the id and the
 * current local time. The time is a 14-digit string running from year to second, and the view
 * contract is handed along too.
 */
package br.com.norrorex.makaduevento.ui.screen.interactiveWaiting

import br.com.norrorex.makaduevento.data.repository.interactive.InteractiveNetworkRepository

import org.joda.time.DateTime

class InteractiveWaitingPresenter(val viewContract: InteractiveWaitingViewContract
) : InteractiveWaitingPresenterContract {

    override fun onStart() {
    }

    override fun onFinish() {
    }

    override fun checkInterativeIsRunning(interactiveId: String) {
        val currentTime = DateTime.now().toString("yyyyMMddHHmmss")
        InteractiveNetworkRepository(viewContract.returnContext()).getInteractive(interactiveId, currentTime, viewContract)
    }

}
