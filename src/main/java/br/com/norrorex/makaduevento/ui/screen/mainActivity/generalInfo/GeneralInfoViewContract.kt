/*
 * Declares what the general info presenter may ask of its screen: the adapter it fills and
 * toggles, a root ViewGroup for the repository, delivery of items, and stopping the refresh
 * indicator.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.generalInfo

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.localStorage.GeneralInfoDTOLocal
import br.com.norrorex.makaduevento.ui.screen.mainActivity.generalInfo.generalInfoAdapter.GeneralInfoAdapter

interface GeneralInfoViewContract : BaseActivityViewContract<GeneralInfoPresenterContract> {
    fun getAdapter(): GeneralInfoAdapter
    fun setItensToScreen(items: List<GeneralInfoDTOLocal>)
    fun getRootView() : ViewGroup

    fun clearRefreshing()

}
