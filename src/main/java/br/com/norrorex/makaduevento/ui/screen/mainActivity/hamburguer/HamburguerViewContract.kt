/*
 * Declares the screen operations the presenter calls: menu items, user header, event details or
 * institution name, plus the root view group the profile repository needs.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.hamburguer

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import br.com.norrorex.makaduevento.data.model.localStorage.HamburguerLocal

interface HamburguerViewContract : BaseActivityViewContract<HamburguerPresenterContract> {

    fun setInstitutionName(title: String)

    fun handleEventData(event: EventDTOLocal)

    fun setUserHamburguerInformation(user: UserLocal)

    /**
     * Called again by the change listener each time stored items change, so it must replace the
     * whole list.
     */
    fun setAdapterContent(hamburgerItems: List<HamburguerLocal>)

    fun getRoot(): ViewGroup

}
