package br.com.norrorex.makaduevento

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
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

@RunWith(RobolectricTestRunner::class)
class SponsorsTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    private val app = RuntimeEnvironment.getApplication()

    // As the user: the drawer's "Patrocinadores" item
    private fun openSponsors(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.settle()
        find(activity.window.decorView, "Patrocinadores")!!.performClick()
        Host.settle()
        return activity
    }

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test fun sponsorsListShowsTheEventSponsors() {   // J48
        val texts = Host.texts(openSponsors())
        assertTrue(texts.containsAll(listOf("Editora Saber", "Ouro", "Café Central", "Prata")))
        assertFalse(texts.contains("Fundação Apoio"))
    }

    @Test fun sponsorPageShowsItsTextsAndLinksOpenTheirPages() {   // J49
        var row = find(openSponsors().window.decorView, "Editora Saber")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        val detail = Robolectric.buildActivity(SponsorDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Host.settle()
        assertTrue(Host.texts(detail).containsAll(listOf("Editora Saber", "Ouro", "Livros de psicologia e ciências humanas.")))
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE),
                listOf(R.id.iv_sponsor_facebook_link, R.id.iv_sponsor_google_plus_link, R.id.iv_sponsor_instagram_link,
                        R.id.iv_sponsor_twitter_link, R.id.iv_sponsor_linkedin_link, R.id.iv_sponsor_generic_link)
                        .map { detail.findViewById<View>(it).visibility })

        detail.findViewById<View>(R.id.iv_sponsor_instagram_link).performClick()
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://instagram.com/editorasaber", link.dataString)
    }
}
