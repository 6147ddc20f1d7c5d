/*
 * A two-stage sign-in screen: a first tap checks whether the typed email is known, then later taps
 * either sign in or create an account. onCreate builds a LoginPresenter around this activity and
 * registers the three clickable views, and callOnclick dispatches them by view id. The activity
 * and presenter share state through the view contract: the presenter writes whiteLabel on every
 * resume, and hasLogin decides which fields are shown and which request a tap sends.
 */
package br.com.norrorex.makaduevento.ui.screen.login

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.request.LoginDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.request.UserDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.utils.fieldsAreFilled
import br.com.norrorex.makaduevento.utils.hashSHA256
import br.com.norrorex.makaduevento.utils.slideUp
import br.com.norrorex.makaduevento.utils.snack

import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity(), LoginActivityViewContract, ClickTracked {

    lateinit var loginPresenter: LoginPresenterContract

    // Three states drive the flow: null means the email is not yet checked, true leads to
    // emailLogin, and false leads to createAccount.
    override var hasLogin: Boolean? = null

    override lateinit var firebaseAnalytics: FirebaseAnalytics

    // Set by the presenter in onStart on each resume and passed as-is with login and
    // account-creation requests, so it may still be null.
    override var whiteLabel: WhiteLabelDTO? = null

    override fun activityName(): String = LoginActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // This must run before onResume, because loginPresenter is lateinit and onResume calls
        // onStart on it.
        setPresenter(LoginPresenter(this))

        btn_create_account_and_verify_login.setOnClickListener(this)
        tv_back.setOnClickListener(this)
        tv_forget_password_login.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        loginPresenter.onStart()
    }

    // Does nothing while hasLogin is null. The password field appears in both cases, the
    // forgot-password link only for a known email, and the name field only for a new account.
    override fun handleHiddenFields() {
        hasLogin?.let {
            til_password_login.slideUp(this)
            tiet_password_login.slideUp(this)
            if (it)
                tv_forget_password_login.slideUp(this)
            else {
                til_name_login.slideUp(this)
                tiet_name_login.slideUp(this)
            }
        }
    }

    // The login and account branches pass the password through hashSHA256 before building the DTO,
    // so the raw password text is not placed in the request object.
    override fun handleClick() {
        if (fieldsAreFilled(rootView, returnContext()))
            // hasLogin stays null until the email has been checked
            if (hasLogin == null)
                loginPresenter.verifyExistsEmail(tiet_email_login.text.toString())
            else {
                val email = tiet_email_login.text?.trim().toString().toLowerCase()
                // The non-null assertion relies on the null check just above.
                if (hasLogin!!) {
                    val password = tiet_password_login.text.toString().hashSHA256()
                    loginPresenter.emailLogin(LoginDTO(email, password), whiteLabel)
                } else {
                    val name = tiet_name_login.text.toString()
                    val password = tiet_password_login.text.toString().hashSHA256()
                    loginPresenter.createAccount(UserDTO(email, name, password), whiteLabel)
                }
            }
    }

    override fun callOnclick(v: View?) {
        when(v?.id) {
            R.id.tv_back -> onBackPressed()

            R.id.btn_create_account_and_verify_login -> handleClick()

            R.id.tv_forget_password_login -> {
                // Only the email field is validated here, so password recovery works before the
                // other fields are shown. The snack appears as soon as the request is started, not
                // when it ends.
                if (fieldsAreFilled(til_email_login, returnContext())) {
                    loginPresenter.forgetPassword(tiet_email_login.text.toString())
                    rootView.snack(getString(R.string.str_message_info_recover_password))
                }
            }
        }
    }

    override fun setPresenter(presenter: LoginPresenterContract) {
        this.loginPresenter = presenter
    }

    override val rootView: ViewGroup
        get() = cl_root_login

    override fun returnContext(): Context = this

    override fun hasBackButton() = false
}
