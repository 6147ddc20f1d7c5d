/*
 * Checks where the launcher-started splash screen leads: it loads the white label and then opens
 * the social login, the event list or the main screen, and it shows a connection error without a
 * backend. Each test gets a fresh backend from Host.start in setUp, which tearDown stops. launch
 * builds the splash from the package's launch intent and then collects every activity it asked to
 * start. The order and count of those starts are what the assertions compare.
 */
package br.com.norrorex.makaduevento

import backend.BackendServer
import br.com.norrorex.makaduevento.ui.screen.eventList.EventListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.socialLogin.SocialLoginActivity
import br.com.norrorex.makaduevento.ui.screen.splashScreen.SplashScreenActivity
import br.com.norrorex.makaduevento.utils.getWhiteLabel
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    private lateinit var server: BackendServer
    /**
     * A getter, so each use reads the current Robolectric application rather than a value captured
     * when the test object is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() { server = Host.start() }
    @After fun tearDown() = server.stop()

    // As the launcher starts it; returns the activities it started
    private fun launch(): Pair<SplashScreenActivity, List<String>> {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        Host.settle(1000)
        // Pops recorded start intents until nextStartedActivity returns null. A second start of
        // the same screen would show up as a duplicate entry, and the one-element lists in the
        // tests would then fail.
        return splash to generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
    }

    @Test fun loadsTheWhiteLabelThenOpensTheLoginOnce() {   // J01, J02 no user
        val (_, started) = launch()
        assertEquals("Makadu Evento", getWhiteLabel()!!.title)
        // An exact one-element list, so with no user signed in the login must be started once and
        // nothing else may be started.
        assertEquals(listOf(SocialLoginActivity::class.java.name), started)
    }

    @Test fun signedInUserGoesToTheEventsOrToTheInstitution() {   // J02
        Host.signIn(server)
        assertEquals(listOf(EventListActivity::class.java.name), launch().second)
        // Changes only the backend's white label. The same signed-in user then lands on
        // MainActivity instead of EventListActivity, so typeId 2 is what picks the other
        // destination.
        server.store.whiteLabel.addProperty("typeId", 2)
        assertEquals(listOf(MainActivity::class.java.name), launch().second)
    }

    @Test fun withoutTheBackendItShowsTheConnectionErrorAndStays() {   // J02 no white label
        // The backend is stopped before launch, so the white-label request cannot succeed. No
        // white label is stored, nothing is started and the splash stays on screen with the error
        // text.
        server.stop()
        val (splash, started) = launch()
        assertNull(getWhiteLabel())
        assertTrue(started.isEmpty())
        assertTrue(Host.texts(splash).contains(app.getString(R.string.str_message_connection_error_default)))
    }
}
