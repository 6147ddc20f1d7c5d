/*
 * Turns the view's load requests into repository calls: each call builds a new
 * InteractiveNetworkRepository from the view's context and hands it the id along with the view
 * contract; onStart and onFinish do nothing.
 */
package br.com.norrorex.makaduevento.ui.screen.interactiveList

import br.com.norrorex.makaduevento.data.repository.interactive.InteractiveNetworkRepository

class InteractiveVotingPresenter(val viewContract: InteractiveVotingViewContract) : InteractiveVotingPresenterContract {
    override fun onStart() {
    }

    override fun onFinish() {
    }

    override fun loadInteractivesFromEvent(eventId:String) {
        InteractiveNetworkRepository(viewContract.returnContext()).getInteractiveGroups(eventId,viewContract)
    }

    override fun loadInteractivesFromCarousel(carouselId: String) {
        InteractiveNetworkRepository(viewContract.returnContext()).getCarouselInteractiveGroups(carouselId = carouselId, viewContract = viewContract)
    }
}
