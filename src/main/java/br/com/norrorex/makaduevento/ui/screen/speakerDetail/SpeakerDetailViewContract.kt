/*
 * Declares what the speaker detail presenter needs from its screen: a root layout, a way to show a
 * loaded speaker and fill its event list, and the two row handlers for opening and liking talks.
 * returnContext, which the presenter calls, comes from BaseActivityViewContract.
 */
package br.com.norrorex.makaduevento.ui.screen.speakerDetail

import android.view.ViewGroup
import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDetailDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerEvent
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnExpandableRowClick

interface SpeakerDetailViewContract : BaseActivityViewContract<SpeakerDetailPresenterContract> {

    val root: ViewGroup

    fun updateScreenInfo(speaker: SpeakerDetailDTOLocal)
    fun setUpAdapter()
    /**
     * Receives the events in the order updateScreenInfo has already arranged.
     */
    fun setItens(items: List<SpeakerEvent>)
    fun handleTalkDetails() : OnExpandableRowClick
    fun handleLikeTalk() : OnExpandableRowClick

}
