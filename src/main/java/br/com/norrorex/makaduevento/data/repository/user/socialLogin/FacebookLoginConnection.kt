/*
 * Receives the result of a Facebook login as a FacebookCallback. On success it asks the Graph API
 * for the user's id, name, email and picture, builds a SocialLoginDTO from the reply and passes it
 * to SocialLoginNetwork, which posts it to the backend. A cancel or an error only shows a short
 * Snackbar on the view contract's root view. An error is also sent to Crashlytics and logged.
 */
package br.com.norrorex.makaduevento.data.repository.user.socialLogin

import android.content.Context
import android.os.Bundle
import android.support.design.widget.Snackbar
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.request.SocialLoginDTO
import br.com.norrorex.makaduevento.data.model.enum_.SocialNetworkType
import br.com.norrorex.makaduevento.ui.screen.socialLogin.SocialLoginActivityViewContract
import br.com.norrorex.makaduevento.utils.logE
import com.crashlytics.android.Crashlytics
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult

class FacebookLoginConnection(val context: Context, val socialLoginViewContract : SocialLoginActivityViewContract) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult?) {
        // newMeRequest asks for the profile of the user who owns the access token. The lambda runs
        // only after executeAsync below completes, and it does nothing further when the response
        // carries an error.
        val request = GraphRequest.newMeRequest(result?.accessToken) { jsonObject, response: GraphResponse ->
            if (response.error == null) {
                // optString returns a default instead of throwing when a key is absent, so a
                // missing email or name still lets the login continue.
                val email = jsonObject.optString("email")
                val userId = jsonObject.optString("id")
                val userName = jsonObject.optString("name")
                val jsonPicObject = jsonObject.optJSONObject("picture")
                val socialNetwork = SocialNetworkType.FACEBOOK.id
                // The picture URL sits two levels down (picture.data.url). getJSONObject and
                // getString throw if either level is missing.
                val userPicUrl = jsonPicObject.getJSONObject("data").getString("url")
                val socialLoginDTO = SocialLoginDTO(userId, userName, email, socialNetwork, userPicUrl)
                SocialLoginNetwork(socialLoginViewContract.root, context).socialLogin(socialLoginDTO)
            }
        }

        val bundle = Bundle()
        // The Graph API returns only the fields listed here, so these names must match the keys
        // read in the callback above.
        bundle.putString("fields", "id, name, email, picture")
        request.parameters = bundle
        // This call returns at once. The backend login starts later, from the callback.
        request.executeAsync()
    }

    override fun onCancel() {
        Snackbar.make(socialLoginViewContract.root, context.getString(R.string.str_message_facebook_login_canceled), Snackbar.LENGTH_SHORT).show()
    }

    override fun onError(error: FacebookException) {
        Snackbar.make(socialLoginViewContract.root, context.getString(R.string.str_message_facebook_login_error), Snackbar.LENGTH_SHORT).show()
        Crashlytics.logException(error)
        logE("facebook error", error)
    }

}
