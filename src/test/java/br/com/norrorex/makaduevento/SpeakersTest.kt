/*
 * Tests the speakers list, the speaker page and speaker search against a local backend that is
 * started and signed in to before each test. The tests change the backend store's talks, for
 * example by adding a speaker id to a talk, and then read the texts of list rows to check what the
 * screens show. On the speaker page, talks are grouped under event headers, and a header is tapped
 * to expand its talks before they are favourited or opened. Helpers build the speaker page from an
 * intent, and marinaAtBothEvents links one speaker to the second event's talk.
 */
package br.com.norrorex.makaduevento

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import backend.byId
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers.SpeakersFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers.speakersSearch.SpeakerSearchActivity
import br.com.norrorex.makaduevento.ui.screen.speakerDetail.SpeakerDetailActivity
import br.com.norrorex.makaduevento.ui.screen.talkDetail.TalkDetailActivity
import io.realm.Realm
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SpeakersTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    private val marina = "5b000000-0000-4000-8000-000000000001"
    private val paulo = "5b000000-0000-4000-8000-000000000002"
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Collects the text of each TextView that is a direct child of each attached row, in order.
     * Nested text views and rows not attached are skipped, and a row that is not a ViewGroup
     * throws ClassCastException.
     */
    private fun listTexts(activity: Activity, id: Int): List<String> {
        val list = activity.findViewById<RecyclerView>(id)
        return (0 until list.childCount).map { (list.getChildAt(it) as ViewGroup) }
                .flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) }.filterIsInstance<TextView>().map { it.text.toString() } }
    }

    /**
     * Builds the speaker page from the given intent and settles before returning it.
     */
    private fun openSpeaker(intent: Intent): SpeakerDetailActivity =
            Robolectric.buildActivity(SpeakerDetailActivity::class.java, intent).setup().get().also { Host.settle() }

    // Marina also speaks at the regional event
    private fun marinaAtBothEvents() = server.store.talks.byId("7a000000-0000-4000-8000-000000000006").getAsJsonArray("speakerIds").add(marina)

    @Test fun speakersListReplacesTheCacheWithTheBackendAndRefreshes() {   // J45
        // Seeds a local speaker for the default event that the backend does not have. The first
        // assertion shows that only the backend's speakers are listed.
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(SpeakerDTOLocal().apply { id = "5b000000-0000-4000-8000-000000000009"; name = "Antiga"; eventId = Host.E1 }) }
        val activity = Host.openFromDrawer("Palestrantes")
        assertEquals(listOf("Marina", "Paulo"), listTexts(activity, R.id.rv_speakers_list))

        // Adds a third speaker to talk1 in the backend, then calls the fragment's refresh directly
        // before three names are expected.
        server.store.talks.byId("7a000000-0000-4000-8000-000000000001").getAsJsonArray("speakerIds").add("5b000000-0000-4000-8000-000000000003")
        (activity.supportFragmentManager.findFragmentByTag("frag_speakers_view") as SpeakersFragment).onRefresh()   // what a pull calls
        Host.settle()
        assertEquals(listOf("Júlia", "Marina", "Paulo"), listTexts(activity, R.id.rv_speakers_list))
    }

    @Config(qualifiers = "w411dp-h891dp")   // a phone tall enough for the expanded group
    @Test fun speakerPageGroupsTalksByEventOpensAndFavouritesATalk() {   // J46
        marinaAtBothEvents()
        val list = Host.openFromDrawer("Palestrantes")
        Host.listRow(list.window.decorView, "Marina").performClick()
        val detail = openSpeaker(shadowOf(app).nextStartedActivity)
        assertTrue(Host.texts(detail).containsAll(listOf("Marina", "Professora de psicologia social e pesquisadora de políticas públicas.")))
        // The group headers are the event names, with the signed-in event first.
        assertEquals(listOf("Encontro Nacional de Psicologia Social", "Encontro Regional Sudeste"), listTexts(detail, R.id.rv_talk_list_speaker_detail))

        Host.listRow(detail.window.decorView, "Encontro Nacional de Psicologia Social").performClick()   // expands the group
        Host.settle()
        assertTrue(Host.texts(detail).containsAll(listOf("Conferência de abertura", "Oficina de metodologias participativas", "Mesa-redonda: juventudes")))
        // The expanded group holds only the national event's talks, and the regional talk stays
        // out of it.
        assertFalse(Host.texts(detail).contains("Abertura do encontro regional"))

        Host.listRow(detail.window.decorView, "Oficina de metodologias participativas").findViewById<View>(R.id.iv_row_talk_list_like).performClick()
        Host.settle()
        // The heart on a row inside the expanded group records the favourite in the backend for
        // the signed-in user.
        assertTrue((Host.ANA to "7a000000-0000-4000-8000-000000000003") in server.store.talkFavorites)

        Host.listRow(detail.window.decorView, "Conferência de abertura").findViewById<View>(R.id.ll_talk_content).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(TalkDetailActivity::class.java.name, next.component!!.className)
        assertEquals("7a000000-0000-4000-8000-000000000001", next.getStringExtra("talkId"))
    }

    @Test fun speakerPageListsTheChosenEventFirst() {
        marinaAtBothEvents()
        Host.signIn(server, eventId = Host.E2)
        // Opens the page directly by speaker id while signed in to E2, and the groups are then
        // ordered with E2's event first.
        val detail = openSpeaker(Intent(app, SpeakerDetailActivity::class.java).putExtra("speakerId", marina))
        assertEquals(listOf("Encontro Regional Sudeste", "Encontro Nacional de Psicologia Social"), listTexts(detail, R.id.rv_talk_list_speaker_detail))
    }

    @Test fun searchFindsASpeakerBySurnameAndOpensIt() {   // J47
        val activity = Host.openFromDrawer("Palestrantes")
        val search = Host.openSearch(activity, SpeakerSearchActivity::class.java, R.id.msv_speaker_search, "mendes")
        // The only row shows just the first name, so "mendes" matched on something the row does
        // not display.
        assertEquals(listOf("Paulo"), listTexts(search, R.id.rv_speaker_search))

        Host.listRow(search.window.decorView, "Paulo").performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SpeakerDetailActivity::class.java.name, next.component!!.className)
        assertEquals(paulo, next.getStringExtra("speakerId"))
    }
}
