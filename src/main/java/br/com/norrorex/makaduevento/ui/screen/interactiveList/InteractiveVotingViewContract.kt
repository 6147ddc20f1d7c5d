package br.com.norrorex.makaduevento.ui.screen.interactiveList

import android.view.ViewGroup
import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive.InteractiveGroupDTO

interface InteractiveVotingViewContract : BaseActivityViewContract<InteractiveVotingPresenterContract> {

    /**
     * The root is needed to display dialogs
     */
    val root: ViewGroup

    /**
     * Sets the items retrieved from the server
     */
    fun setContent(items:List<InteractiveGroupDTO>)

}
