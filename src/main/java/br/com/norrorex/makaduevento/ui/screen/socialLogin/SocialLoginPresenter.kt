/*
 * Performs social sign-in for the screen. A Google result becomes a SocialLoginDTO sent through
 * SocialLoginNetwork, while Facebook login goes through the LoginManager singleton with a
 * FacebookLoginConnection as callback. The context is treated as a BaseActivity when starting
 * screens or Facebook login. onStart replaces both the Google client and the CallbackManager each
 * time the screen resumes.
 */
package br.com.norrorex.makaduevento.ui.screen.socialLogin

import android.content.Context

import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.base.BaseIntent
import br.com.norrorex.makaduevento.data.model.backendDTO.request.SocialLoginDTO
import br.com.norrorex.makaduevento.data.model.enum_.SocialNetworkType
import br.com.norrorex.makaduevento.data.repository.user.socialLogin.FacebookLoginConnection
import br.com.norrorex.makaduevento.data.repository.user.socialLogin.SocialLoginNetwork
import br.com.norrorex.makaduevento.ui.screen.login.LoginActivity
import br.com.norrorex.makaduevento.utils.emptyGUID

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult

class SocialLoginPresenter(override var context: Context, val socialLoginView: SocialLoginActivityViewContract) : SocialLoginPresenterContract {
    /**
     * Casts context to BaseActivity, so it throws ClassCastException if the presenter was built
     * with any other Context.
     */
    override fun callEmailScreen() {
        context.startActivity(BaseIntent(socialLoginView.returnContext(),
                                        LoginActivity::class.java,
                                        context as BaseActivity))
    }

    override fun onFinish() {

    }

    // ready before onResume: a recreated screen gets the Facebook result first, and hands it to this callback
    override var callbackManager: CallbackManager = CallbackManager.Factory.create()
    override lateinit var googleApiClient: GoogleSignInClient

    init {
        LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginConnection(context, socialLoginView))
    }

    override fun onStart() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestProfile()
                .build()

        googleApiClient = GoogleSignIn.getClient(context , gso)
        callbackManager = CallbackManager.Factory.create()
    }

    override fun socialLoginGoogle(signInGoogleResult: GoogleSignInResult?) {
        // A null result or a failed one shows the Google error; only a successful result reaches
        // the network.
        if(signInGoogleResult != null && signInGoogleResult.isSuccess){
            val account = signInGoogleResult.signInAccount
            // Missing account fields fall back: the id to emptyGUID, and the name, email and photo
            // URL to empty text, so an account without a photo still produces a complete request.
            val socialLoginDTO = SocialLoginDTO(account?.id ?: emptyGUID,
                    account?.displayName ?: "",
                    account?.email ?: "",
                    SocialNetworkType.GOOGLE.id,
                    account?.photoUrl?.toString() ?: "")


            SocialLoginNetwork(viewGroup = socialLoginView.root,
                    context = socialLoginView.returnContext()).socialLogin(socialLoginDTO)
        }else{
            socialLoginView.showGoogleLoginError()
        }
    }

    override fun loginWithFacebook() {
        val loginManager = LoginManager.getInstance()
        val permissions = ArrayList<String>()
        permissions.add("public_profile")
        permissions.add("email")
        // Requests the public_profile and email read permissions. The login UI needs an activity,
        // so context must be a BaseActivity here too, and the outcome comes back through the
        // activity's onActivityResult to callbackManager.
        loginManager.logInWithReadPermissions(context as BaseActivity, permissions)
        loginManager.registerCallback(callbackManager,
                FacebookLoginConnection(context,socialLoginView))
    }
}
