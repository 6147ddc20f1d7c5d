/*
 * Declares what the social login presenter needs from its screen: a Google error message and a
 * root view for snackbars.
 */
package br.com.norrorex.makaduevento.ui.screen.socialLogin

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract

interface SocialLoginActivityViewContract : BaseActivityViewContract<SocialLoginPresenterContract>{
    fun showGoogleLoginError()
    val root: ViewGroup
}
