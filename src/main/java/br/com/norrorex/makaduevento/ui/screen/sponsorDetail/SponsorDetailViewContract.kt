/*
 * Defines what the sponsor detail presenter and network repository can call on the screen.
 */
package br.com.norrorex.makaduevento.ui.screen.sponsorDetail

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.sponsor.SponsorDTOLocal

interface SponsorDetailViewContract : BaseActivityViewContract<SponsorDetailPresenterContract> {

    /**
     * Method that update the sponsor detail screen
     */
    fun updateScreen(sponsor: SponsorDTOLocal)


    fun getRoot(): ViewGroup

    /**
     * True while the screen has not been destroyed.
     */
    fun isActivityRunning(): Boolean
}
