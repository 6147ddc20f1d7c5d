/*
 * Robolectric tests of the login screen as it is reached from the social login screen. An e-mail
 * check decides which fields appear, and login, account creation, password recovery and back are
 * then tried against a BackendServer. Every test starts with checkEmail, which opens the screen,
 * types an address and presses the shared continue button. The extension helpers then type into
 * fields, test visibility and submit again. Results are read from the stored user token, Realm,
 * server.store and the next screen started.
 */
package br.com.norrorex.makaduevento

import android.content.Intent
import android.support.design.widget.TextInputLayout
import android.view.View
import android.widget.TextView
import backend.BackendServer
import backend.gson
import backend.str
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.ui.screen.eventList.EventListActivity
import br.com.norrorex.makaduevento.ui.screen.login.LoginActivity
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var server: BackendServer
    /**
     * A getter, so each use reads the current application instead of one captured when the class
     * is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // The white label as the splash caches it
    @Before fun setUp() {
        server = Host.start()
        // The server's white label JSON is parsed with gson and written inside a transaction, as
        // Realm requires for writes. insertOrUpdate replaces any row with the same primary key.
        Realm.getDefaultInstance().executeTransaction { it.insertOrUpdate(gson.fromJson(server.store.whiteLabel, WhiteLabelDTO::class.java)) }
    }
    @After fun tearDown() = server.stop()

    // Opens the screen as SocialLoginActivity does, types the e-mail and taps "continue"
    private fun checkEmail(email: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java,
                Intent(app, LoginActivity::class.java).putExtra("ParamOriginScreen", "SocialLoginActivity")).setup().get()
        activity.findViewById<TextView>(R.id.tiet_email_login).text = email
        // The same button first checks the e-mail and later submits login or account creation, as
        // submit() shows.
        activity.findViewById<View>(R.id.btn_create_account_and_verify_login).performClick()
        Host.settle()
        return activity
    }

    private fun LoginActivity.type(id: Int, text: String) { findViewById<TextView>(id).text = text }
    /**
     * True only for VISIBLE, so GONE and INVISIBLE both count as not shown.
     */
    private fun LoginActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Settles after the click so the backend's reply is handled before the test asserts.
     */
    private fun LoginActivity.submit() { findViewById<View>(R.id.btn_create_account_and_verify_login).performClick(); Host.settle() }

    /**
     * A known address shows the password field and the forgot link but no name field. An unknown
     * address also shows the name field, for a new account.
     */
    @Test fun emailCheckShowsThePasswordAndForANewAddressTheName() {   // J07
        val known = checkEmail("ana@makadu.example")
        assertTrue(known.shown(R.id.tiet_password_login) && known.shown(R.id.tv_forget_password_login) && !known.shown(R.id.tiet_name_login))
        val unknown = checkEmail("nova@makadu.example")
        assertTrue(unknown.shown(R.id.tiet_password_login) && unknown.shown(R.id.tiet_name_login))
    }

    @Test fun logInStoresTheUserAndOpensTheEvents() {   // J08
        val activity = checkEmail("ana@makadu.example")
        // The e-mail is retyped with surrounding spaces and capitals, and the checks below show
        // the login still resolves to Host.ANA.
        activity.type(R.id.tiet_email_login, " Ana@Makadu.example ")
        activity.type(R.id.tiet_password_login, "senha123")
        activity.submit()
        // The stored user token is the signed-in user's id.
        assertEquals(Host.ANA, app.getUserToken())
        assertEquals("Ana", Realm.getDefaultInstance().where(UserLocal::class.java).equalTo("id", Host.ANA).findFirst()!!.name)
        assertEquals(EventListActivity::class.java.name, Host.nextScreenClassName())
    }

    /**
     * A first submit with no password sets the required-field error on the password
     * TextInputLayout. A wrong password then gives the incorrect-password toast, no token is
     * stored and no screen is started.
     */
    @Test fun blankOrWrongPasswordShowsTheMessageAndStays() {   // J08 error paths
        val activity = checkEmail("ana@makadu.example")
        activity.submit()
        assertEquals(app.getString(R.string.str_message_required_field), activity.findViewById<TextInputLayout>(R.id.til_password_login).error)
        activity.type(R.id.tiet_password_login, "senha999")
        activity.submit()
        assertEquals(app.getString(R.string.str_error_message_password_incorrect), ShadowToast.getTextOfLatestToast())
        assertEquals("", app.getUserToken())
        assertNull(Host.nextScreenClassName())
    }

    @Test fun createAccountStoresTheNewUserAndOpensTheEvents() {   // J09
        val activity = checkEmail("nova@makadu.example")
        activity.type(R.id.tiet_name_login, "Nova Pessoa")
        activity.type(R.id.tiet_password_login, "segredo1")
        activity.submit()
        // The !! fails if the server created no user for the address.
        val user = server.store.userByEmail("nova@makadu.example")!!
        assertEquals("Nova Pessoa", user.str("name"))
        assertEquals(user.str("id"), app.getUserToken())
        assertEquals(EventListActivity::class.java.name, Host.nextScreenClassName())
    }

    @Test fun forgotPasswordTellsToCheckTheEmail() {   // J10
        val activity = checkEmail("ana@makadu.example")
        activity.findViewById<View>(R.id.tv_forget_password_login).performClick()
        Host.settle()
        assertTrue(Host.texts(activity).contains(app.getString(R.string.str_message_info_recover_password)))
    }

    /**
     * No settle is needed because the back tap marks the activity finishing within the click.
     */
    @Test fun backLeavesTheScreen() {   // J11
        val activity = checkEmail("ana@makadu.example")
        activity.findViewById<View>(R.id.tv_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
