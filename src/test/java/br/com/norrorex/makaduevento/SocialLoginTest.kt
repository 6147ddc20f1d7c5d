/*
 * Tests the social login screen's Facebook, Google, e-mail and terms actions against a local
 * backend, without reaching the real providers. ShadowGraphRequest replaces Facebook's profile
 * request with a fixed answer. The tests build the result intents that the providers' screens
 * would return and feed them to the activity. They then check the stored user token, the user
 * saved in Realm and the next screen. setUp reaches the login screen through the splash with no
 * one signed in, and each test taps a button before it reads or answers the activity that tap
 * started.
 */
package br.com.norrorex.makaduevento

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.widget.TextView
import backend.BackendServer
import backend.str
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.ui.screen.eventList.EventListActivity
import br.com.norrorex.makaduevento.ui.screen.login.LoginActivity
import br.com.norrorex.makaduevento.ui.screen.socialLogin.SocialLoginActivity
import br.com.norrorex.makaduevento.ui.screen.splashScreen.SplashScreenActivity
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphResponse
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import io.realm.Realm
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.net.HttpURLConnection

// Stands in for Facebook's Graph service: answers the "me" request with Carla's profile.
@Implements(GraphRequest::class)
class ShadowGraphRequest {
    /**
     * Robolectric injects the GraphRequest instance whose call is being replaced.
     */
    @RealObject private lateinit var request: GraphRequest

    /**
     * GraphResponse's constructor is not public, so it is called by reflection with no connection
     * and with the fixed JSON both as raw text and as an object.
     */
    @Implementation
    fun executeAsync(): GraphRequestAsyncTask? {
        val me = JSONObject("""{"id":"fb-77","name":"Carla Dias","email":"carla@makadu.example","picture":{"data":{"url":"https://graph.example/carla.jpg"}}}""")
        val response = GraphResponse::class.java.getDeclaredConstructor(GraphRequest::class.java, HttpURLConnection::class.java, String::class.java, JSONObject::class.java)
                .apply { isAccessible = true }.newInstance(request, null, me.toString(), me)
        // The callback runs synchronously inside executeAsync, so the profile is handled before
        // the call returns, and no task is created, which is why null is returned.
        request.callback.onCompleted(response)
        return null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGraphRequest::class])
class SocialLoginTest {
    private lateinit var server: BackendServer
    private lateinit var activity: SocialLoginActivity
    /**
     * This is a getter, so the application is fetched on each use rather than stored when the test
     * is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // The login screen as the splash opens it
    @Before fun setUp() {
        server = Host.start()
        // The splash is run and settled first, and the intent it starts is used to build the login
        // screen. setUp therefore depends on the splash sending a signed-out user to this screen.
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        Host.settle(1000)
        activity = Robolectric.buildActivity(SocialLoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }
    @After fun tearDown() = server.stop()

    // The backend's user with that e-mail is the one signed in (token + Realm), and the event list is opened
    private fun assertSignedIn(email: String, name: String) {
        // single fails unless the backend has exactly one user with this e-mail.
        val user = server.store.users.single { it.str("email") == email }
        // The stored user token must equal the backend user's id.
        assertEquals(user.str("id"), app.getUserToken())
        assertEquals(name, Realm.getDefaultInstance().where(UserLocal::class.java).equalTo("id", user.str("id")).findFirst()!!.name)
        // Reading nextStartedActivity consumes it, so this check must follow every other read of
        // started activities in the test.
        assertEquals(EventListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    // Taps the Facebook button: the SDK's own login screen is started for result, with the SDK's request code
    private fun tapFacebook(): Intent {
        activity.findViewById<TextView>(R.id.btn_facebook_social_login).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, started.intent.component!!.className)
        // This is the request code the SDK uses for its login screen, and the recreated-screen
        // test passes the same code by hand.
        assertEquals(64206, started.requestCode)
        return started.intent
    }

    // What the SDK's login screen hands back: Carla's token
    private fun tokenResult(intent: Intent): Intent {
        // The login request that the SDK put into the started intent must be sent back inside the
        // result, so it is read from the intent's bundle.
        val request = intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")
        // This token is for the same user id that the shadowed profile request returns, with the
        // permissions public_profile and email, and the remaining constructor arguments are null.
        val token = AccessToken("fb-token", "fb-app", "fb-77", listOf("public_profile", "email"), null, null, null, null, null)
        // The SDK's result class and its factory are not public, so they are reached by reflection
        // with the request's runtime class as the parameter type. The factory is static, which is
        // why the receiver is null.
        val result = Class.forName("com.facebook.login.LoginClient\$Result").getDeclaredMethod("createTokenResult", request!!.javaClass, AccessToken::class.java)
                .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        return Intent().putExtra("com.facebook.LoginFragment:Result", result)
    }

    @Test fun facebookLoginSignsInTheUser() {   // J03, from the tap
        val intent = tapFacebook()
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, tokenResult(intent))
        Host.settle()
        assertSignedIn("carla@makadu.example", "Carla Dias")
    }

    @Test fun facebookLoginSignsInAfterTheScreenWasRecreated() {   // J03, e.g. rotated while Facebook's screen was open
        val intent = tapFacebook()
        // A new activity is built from the same intent and is only created and started, standing
        // in for one rebuilt while the Facebook screen was in front.
        val recreated = Robolectric.buildActivity(SocialLoginActivity::class.java, activity.intent).create().start()
        shadowOf(recreated.get()).callOnActivityResult(64206, Activity.RESULT_OK, tokenResult(intent))   // before onResume, as the system does
        recreated.resume()
        Host.settle()
        assertSignedIn("carla@makadu.example", "Carla Dias")
    }

    @Test fun cancelledFacebookLoginShowsTheMessage() {   // J03 error path
        // The cancelled result carries no data intent.
        shadowOf(activity).receiveResult(tapFacebook(), Activity.RESULT_CANCELED, null)
        Host.settle()
        assertTrue(Host.texts(activity).contains(app.getString(R.string.str_message_facebook_login_canceled)))
        assertEquals("", app.getUserToken())
    }

    @Test fun googleLoginSignsInTheUser() {   // J04, from the sign-in hub's result on
        activity.findViewById<TextView>(R.id.btn_google_social_login).performClick()
        // The account's expirationTime is one hour ahead, in seconds. With the clock at
        // 1,000,000,000,000 ms it becomes 1,000,003,600.
        val account = GoogleSignInAccount.zaa("""{"id":"g-88","email":"ana@makadu.example","displayName":"Ana Souza",
            "expirationTime":"${System.currentTimeMillis() / 1000 + 3600}","obfuscatedIdentifier":"g-88","grantedScopes":["email","profile"]}""")
        // The intent the Google button started is answered with the account and a success status,
        // under the keys the test supplies.
        shadowOf(activity).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK,
                Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        Host.settle()
        // The expected name differs from the account's displayName, so the stored name is not
        // taken from the Google account.
        assertSignedIn("ana@makadu.example", "Ana")
    }

    @Test fun cancelledGoogleSignInShowsTheError() {   // J04 error path
        activity.findViewById<TextView>(R.id.btn_google_social_login).performClick()
        shadowOf(activity).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_CANCELED, Intent())
        Host.settle()
        assertTrue(Host.texts(activity).contains(app.getString(R.string.str_message_error_login_with_google)))
        assertEquals("", app.getUserToken())
    }

    @Test fun emailLinkOpensTheLoginScreen() {   // J05
        activity.findViewById<TextView>(R.id.tv_enter_with_email_social_login).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The login screen is told which screen opened it through the ParamOriginScreen extra.
        assertEquals("SocialLoginActivity", next.getStringExtra("ParamOriginScreen"))
    }

    @Test fun termsLinkOpensTheBrowser() {   // J06
        activity.findViewById<TextView>(R.id.tv_user_terms).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals(Uri.parse("https://links.example/terms "), next.data)
    }
}
