/*
 * Offers sign-in through Google or Facebook, an email screen and a terms link, and hands the
 * account work to a SocialLoginPresenterContract. onCreate builds a Google API client, wires the
 * clickable views to the activity and then installs a SocialLoginPresenter, which must exist
 * before onResume calls its onStart. Clicks are dispatched by view id in callOnclick, and the
 * Google button launches the sign-in intent. onActivityResult routes the Google result to the
 * presenter and sends any other request code to the presenter's Facebook callback manager.
 */
package br.com.norrorex.makaduevento.ui.screen.socialLogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.utils.requestGoogleSignIn
import br.com.norrorex.makaduevento.utils.logE
import br.com.norrorex.makaduevento.utils.snack

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.analytics.FirebaseAnalytics

import org.jetbrains.anko.browse

class SocialLoginActivity : BaseActivity(),
        SocialLoginActivityViewContract,
        ClickTracked,
        GoogleApiClient.OnConnectionFailedListener{

    override lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var googleApiClient : GoogleApiClient
    lateinit var socialLoginPresenterContract: SocialLoginPresenterContract

    override fun activityName(): String {
        return SocialLoginActivity::class.java.simpleName
    }

    /**
     * Looked up on each access rather than cached; showGoogleLoginError anchors its snackbar here
     * and the presenter hands it to SocialLoginNetwork.
     */
    override val root: ViewGroup get() {
        return findViewById<LinearLayout>(R.id.ll_root_social_login)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_login)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Asks Google for email, account id and basic profile, the fields socialLoginGoogle copies
        // into the login request.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestProfile()
                .build()

        // enableAutoManage ties the client's connection to this activity's lifecycle and makes the
        // activity its failure listener, so a failed connection lands in onConnectionFailed.
        googleApiClient = GoogleApiClient.Builder(this)
                .enableAutoManage(this,
                        this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build()

        with(findViewById<Button>(R.id.btn_facebook_social_login)){
            setOnClickListener(this@SocialLoginActivity)
        }
        with(findViewById<Button>(R.id.btn_google_social_login)){
            setOnClickListener(this@SocialLoginActivity)
        }
        with(findViewById<TextView>(R.id.tv_enter_with_email_social_login)){
            setOnClickListener(this@SocialLoginActivity)
        }
        with(findViewById<TextView>(R.id.tv_user_terms)){
            setOnClickListener(this@SocialLoginActivity)
        }
        // Set last, but the Facebook and email clicks, onResume, onDestroy and onActivityResult
        // all dereference this lateinit presenter, so it must be assigned before any of them run.
        setPresenter(SocialLoginPresenter(this, this))
    }

    override fun onResume() {
        super.onResume()
        socialLoginPresenterContract.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        socialLoginPresenterContract.onFinish()
    }

    override fun showGoogleLoginError() {
        root.snack(getString(R.string.str_message_error_login_with_google))
    }

    override fun setPresenter(presenter: SocialLoginPresenterContract) {
        this.socialLoginPresenterContract = presenter
    }

    /**
     * The Google branch is matched by request code; every other result, Facebook's included, is
     * passed to whatever CallbackManager the presenter currently holds.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == requestGoogleSignIn) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            socialLoginPresenterContract.socialLoginGoogle(result)
        }else{
            socialLoginPresenterContract.callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Reached through enableAutoManage when the Google client cannot connect; the user sees the
     * same message as for a failed sign-in.
     */
    override fun onConnectionFailed(p0: ConnectionResult) {
        showGoogleLoginError()
        logE(p0.errorMessage)
    }

    override fun returnContext(): Context {
        return this
    }

    /**
     * Each branch compares the clicked view's id with the id of a view found in this layout; a
     * null view matches no branch.
     */
    override fun callOnclick(v: View?) {
        when(v?.id){
            findViewById<Button>(R.id.btn_facebook_social_login).id -> {
                socialLoginPresenterContract.loginWithFacebook()
            }
            findViewById<Button>(R.id.btn_google_social_login).id -> {
                val signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient)
                startActivityForResult(signInIntent, requestGoogleSignIn)
            }
            findViewById<Button>(R.id.btn_linkedin_social_login).id -> {
                // LinkedIn login is not handled
            }
            findViewById<TextView>(R.id.tv_enter_with_email_social_login).id -> {
                socialLoginPresenterContract.callEmailScreen()
            }
            findViewById<TextView>(R.id.tv_user_terms).id -> {
                browse("https://links.example/terms ")
            }
        }
    }

    override fun hasBackButton(): Boolean {
        return false
    }
}
