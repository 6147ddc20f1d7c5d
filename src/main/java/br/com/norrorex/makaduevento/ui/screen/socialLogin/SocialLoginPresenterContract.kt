/*
 * Lets the screen drive sign-in. callbackManager is exposed so the activity can forward Facebook
 * activity results to it, alongside the Google entry point and the email screen.
 */
package br.com.norrorex.makaduevento.ui.screen.socialLogin

import android.content.Context

import br.com.norrorex.makaduevento.base.BasePresenterContract

import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInResult

interface SocialLoginPresenterContract : BasePresenterContract{
    var context : Context
    var callbackManager : CallbackManager
    var googleApiClient : GoogleSignInClient
    fun socialLoginGoogle(signInGoogleResult: GoogleSignInResult?)
    fun loginWithFacebook()
    fun callEmailScreen()
}
