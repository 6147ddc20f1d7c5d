package br.com.norrorex.makaduevento.ui.screen.sponsorDetail

import br.com.norrorex.makaduevento.base.BasePresenterContract

/**
 * onStart must run before loadSponsor, and onFinish once afterwards.
 */
interface SponsorDetailPresenterContract : BasePresenterContract {

    /**
     * Method that search for a single Sponsor, first locally
     * then by network.
     */
    fun loadSponsor(eventId : String, sponsorId : String)
}
