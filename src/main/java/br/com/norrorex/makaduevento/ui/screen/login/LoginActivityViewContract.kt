/*
 * Defines what the login presenter may read and write on its screen: the root view, the hasLogin
 * flag, the white-label data, and two UI actions.
 */
package br.com.norrorex.makaduevento.ui.screen.login

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO

interface LoginActivityViewContract : BaseActivityViewContract<LoginPresenterContract>{
    val rootView: ViewGroup
    var hasLogin: Boolean?
    fun handleHiddenFields()
    fun handleClick()
    var whiteLabel: WhiteLabelDTO?
}
