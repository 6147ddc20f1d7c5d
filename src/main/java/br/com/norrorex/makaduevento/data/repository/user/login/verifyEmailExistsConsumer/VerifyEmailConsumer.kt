/*
 * Passes the result of an email-existence check back to the login screen. It stores the result as
 * hasLogin and then lets the screen update which fields it shows.
 */
package br.com.norrorex.makaduevento.data.repository.user.login.verifyEmailExistsConsumer

import android.app.ProgressDialog
import android.content.Context
import android.support.annotation.StringRes

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.login.LoginActivity

class VerifyEmailConsumer<T : DefaultWrapperPOST<Boolean>>(
    val context: Context,
    progressDialog: ProgressDialog,
    lockScreen: Boolean = false,
    @StringRes resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {
    override fun onAccept(t: T) {
        // context must be a LoginActivity; any other Context throws ClassCastException here.
        val loginActivity = (context as LoginActivity)
        loginActivity.hasLogin = t.response
        // Runs after hasLogin is set, so the field visibility reflects the new value.
        loginActivity.handleHiddenFields()
    }
}
