package br.com.norrorex.makaduevento.ui.screen.interactiveList

import br.com.norrorex.makaduevento.base.BasePresenterContract

/**
 * Callers pass only ids. The view chooses which load to call and prefers the carousel id when
 * present.
 */
interface InteractiveVotingPresenterContract: BasePresenterContract {

    /**
     * loads interactive groups related to an event using [eventId]
     */
    fun loadInteractivesFromEvent(eventId:String)

    /**
     * loads interactive groups related to a carousel using [carouselId]
     */
    fun loadInteractivesFromCarousel(carouselId:String)

}
