/*
 * Defines the calls the speakers presenter can make on its screen: filling the list, making a
 * row-click listener, resetting the pull-to-refresh state and getting the root layout.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick

interface SpeakersViewContract: BaseActivityViewContract<SpeakersPresenterContract> {
    fun setItens(items: MutableList<SpeakerDTOLocal>)

    fun onItemClicked(): OnRowClick

    fun clearSwipeRefresh()

    fun getRoot(): ViewGroup
}
