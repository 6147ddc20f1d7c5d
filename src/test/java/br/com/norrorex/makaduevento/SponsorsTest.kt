/*
 * Covers the sponsors screen opened from the drawer for a signed-in user. It checks the listed
 * names and tiers, the detail page's texts, which social link icons it shows, and the Instagram
 * link intent. It also checks the connection-error path. A row click only records an intent, so
 * the detail activity is built by hand from that recorded intent.
 */
package br.com.norrorex.makaduevento

import android.content.Intent
import android.view.View
import backend.BackendServer
import br.com.norrorex.makaduevento.ui.screen.sponsorDetail.SponsorDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SponsorsTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    /**
     * Read once, when the test object is built, and reused by every test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test fun sponsorsListShowsTheEventSponsors() {   // J48
        val texts = Host.texts(Host.openFromDrawer("Patrocinadores"))
        assertTrue(texts.containsAll(listOf("Editora Saber", "Ouro", "Café Central", "Prata")))
        // The list must not include this name, so at least one name is left out of what the screen
        // shows.
        assertFalse(texts.contains("Fundação Apoio"))
    }

    @Test fun sponsorPageShowsItsTextsAndLinksOpenTheirPages() {   // J49
        Host.listRow(Host.openFromDrawer("Patrocinadores").window.decorView, "Editora Saber").performClick()
        // Robolectric records the intent instead of launching it, so the detail screen is built
        // from the intent the row click produced.
        val detail = Robolectric.buildActivity(SponsorDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Host.settle()
        assertTrue(Host.texts(detail).containsAll(listOf("Editora Saber", "Ouro", "Livros de psicologia e ciências humanas.")))
        // Visibilities in the order of the ids below: Facebook, Instagram and the generic link are
        // shown, while Google Plus, Twitter and LinkedIn are hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE),
                listOf(R.id.iv_sponsor_facebook_link, R.id.iv_sponsor_google_plus_link, R.id.iv_sponsor_instagram_link,
                        R.id.iv_sponsor_twitter_link, R.id.iv_sponsor_linkedin_link, R.id.iv_sponsor_generic_link)
                        .map { detail.findViewById<View>(it).visibility })

        detail.findViewById<View>(R.id.iv_sponsor_instagram_link).performClick()
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://instagram.com/editorasaber", link.dataString)
    }

    @Test fun sponsorsWithTheBackendOutShowTheConnectionError() {   // J48 error path
        // The main activity is started while the backend is up, and the backend is stopped only
        // afterwards. That way only the sponsors request fails.
        val activity = Host.startMainActivity()
        server.stop()
        Host.tapDrawerItem(activity, "Patrocinadores")
        assertTrue(Host.texts(activity).contains(app.getString(R.string.str_message_connection_error_default)))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)   // the loading dialog is dismissed
    }
}
