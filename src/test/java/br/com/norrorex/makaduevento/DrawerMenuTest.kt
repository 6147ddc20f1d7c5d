/*
 * Checks the main screen's navigation drawer under Robolectric against a local BackendServer. Each
 * test starts a fresh backend and signs Ana into event E1 through Host, then opens MainActivity
 * with the drawer slid fully open. It then reads the drawer's rows, its header texts or the intent
 * that the next tap starts. Rows come from Host.drawerRows, which scrolls to each position so that
 * its view exists, and Host.settle runs the main looper until the pending Rx work is done. Intents
 * are read from the activity's shadow queue, one per started call, in the order of the taps.
 */
package br.com.norrorex.makaduevento

import android.content.Intent
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.view.View
import android.widget.TextView
import backend.BackendServer
import backend.int
import backend.str
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.ui.screen.chat.ChatActivity
import br.com.norrorex.makaduevento.ui.screen.eventList.EventListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.splashScreen.SplashScreenActivity
import br.com.norrorex.makaduevento.ui.screen.userProfile.UserProfileActivity
import br.com.norrorex.makaduevento.ui.screen.webView.WebViewActivity
import io.realm.Realm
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DrawerMenuTest {
    /**
     * Set in setUp before every test and stopped in tearDown, so each test gets its own store.
     */
    private lateinit var server: BackendServer
    /**
     * The order matters: start resets Realm and points the app at the new server before signIn
     * writes the white label, the user and the events into that Realm and the preferences.
     */
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    private val app get() = RuntimeEnvironment.getApplication()

    // MainActivity with the drawer opened by the toolbar's menu button; Robolectric draws no frames, so each frame's scroll of the slide is run here
    private fun open(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        // A click on android.R.id.home is what the toolbar's hamburger button sends.
        shadowOf(it).clickMenuItem(android.R.id.home)
        val drawer = it.findViewById<DrawerLayout>(R.id.dl_timeline_root_view)
        // This runs 50 rounds of computeScroll, each followed by 16 ms of looper time, about 800
        // ms in all. The assertion below fails the test if the slide has not ended by then.
        repeat(50) { drawer.computeScroll(); Host.settle(16) }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
    }

    /**
     * A badge or label that is not VISIBLE reads as "", so hidden badges drop out of the filter in
     * the badge test.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }

    /**
     * Each call takes the oldest started intent not yet read, so successive calls follow the order
     * of the taps.
     */
    private fun started(activity: MainActivity): Intent = shadowOf(activity).nextStartedActivity

    @Test fun drawerLoadsTheEventMenuInOrderWithBadges() {   // J17
        // Pairs each row's label with its badge text, in adapter order.
        val rows = Host.drawerRows(open()).map { it.text(R.id.tv_hamburguer_item_text) to it.text(R.id.tv_hamburguer_count) }.toList()
        // The expected order comes from the store's menu entries for E1 sorted by their "order"
        // field, not from a fixed list.
        val menu = server.store.menu.filter { it.str("eventId") == Host.E1 }.sortedBy { it.int("order") }
        assertEquals(menu.map { it.str("label") }, rows.map { it.first })
        // Only two rows may show a badge: Participantes with 2 and Suporte with 1. Every other
        // row's badge must be hidden.
        assertEquals(listOf("Participantes" to "2", "Suporte" to "1"), rows.filter { it.second != "" })
    }

    @Test fun drawerHeaderShowsTheUserAndTheEvent() {   // J18
        val texts = Host.texts(open())
        // containsAll ignores order and extra texts, and Host.texts collects only visible,
        // non-blank TextViews.
        assertTrue(texts.containsAll(listOf("Ana", "Pesquisadora", "Encontro Nacional de Psicologia Social")))
    }

    @Test fun pictureOpensTheOwnProfile() {   // J19
        val activity = open()
        activity.findViewById<View>(R.id.iv_user_picture_hamburguer).performClick()
        val intent = started(activity)
        assertEquals(UserProfileActivity::class.java.name, intent.component!!.className)
        // The profile must open for the signed-in user, passed as the "userId" extra.
        assertEquals(Host.ANA, intent.getStringExtra("userId"))
    }

    @Test fun subscribeOpensTheEventSubscriptionPage() {   // J20
        val activity = open()
        activity.findViewById<View>(R.id.inc_btn_subscribe_navigation).performClick()
        val intent = started(activity)
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // The page address travels in the "webViewUrl" extra.
        assertEquals("https://inscricoes.makadu.example/encontro-nacional", intent.getStringExtra("webViewUrl"))
    }

    @Test fun subscribeIsHiddenWhenTheEventHasNoLink() {   // J20 branch
        // Signing in a second time switches the selected event to E2 before the activity is built,
        // so the drawer is built for E2.
        Host.signIn(server, eventId = Host.E2)
        assertEquals(View.GONE, open().findViewById<View>(R.id.inc_btn_subscribe_navigation).visibility)
    }

    @Test fun menuItemsOpenTheirScreens() {   // J21: the screens shown in MainActivity
        val activity = open()
        val expected = listOf(
            "Programação" to "frag_schedule_view", "Palestrantes" to "frag_speakers_view", "Trabalhos" to "frag_papers_view",
            "Conteúdos" to "frag_content_view", "Patrocinadores" to "SponsorFragment", "Participantes" to "frag_participants_view",
            "Credenciamento" to "frag_accreditation_view",
            "Informações gerais" to "frag_general_info_view21a8d7bf-697f-459c-ab9d-2424a13aedbe",
            "Perguntas frequentes" to "frag_general_info_view684f2716-09c2-4086-8274-33cd1a620309",
            "Mapa do evento" to "frag_general_info_viewe1c65555-5f70-411a-85dd-ca885ca0ab0f",
            "Regulamento" to "frag_general_info_view5f4ca956-73bc-44c4-a3a5-f5ceecdc3f0b",
            "Linha do tempo" to "frag_timeline_view")
        // All taps happen in one activity, one after another, so each step also checks that the
        // previous screen is replaced. The four general-info items share one tag prefix and differ
        // by the id appended to it, which GeneralInfoTest uses as generalInfoTypeId.
        for ((label, tag) in expected) {
            Host.tapDrawerItem(activity, label)
            // The label is the assertion message, so a failure names the item.
            assertEquals(label, tag, Host.shownFragment(activity).tag)
            assertEquals(label, activity.title)
        }
    }

    @Test fun menuItemsOpenTheirActivities() {   // J21: support chat, change event, logout
        val activity = open()
        Host.tapDrawerItem(activity, "Suporte")
        var intent = started(activity)
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        // The support chat opens with a fixed chat user id and the name "Suporte" as extras.
        assertEquals("6f3452e9-2b81-4e4a-b9ea-1a48a83fb50d", intent.getStringExtra("userIdChat"))
        assertEquals("Suporte", intent.getStringExtra("userNameChat"))

        Host.tapDrawerItem(activity, "Trocar de evento")
        intent = started(activity)
        assertEquals(EventListActivity::class.java.name, intent.component!!.className)
        // CLEAR_TASK must be set, so the event list replaces the whole back stack.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        Host.tapDrawerItem(activity, "Sair")
        intent = started(activity)
        assertEquals(SplashScreenActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Logging out must empty both the token and the selected event in the preferences.
        assertEquals("", app.getUserToken())
        assertEquals("", app.getSelectedEventId())
    }

    @Test fun homeInAnEventAppKeepsTheEvent() {   // J21 Home, typeId 1 (the mended slip)
        val activity = open()
        Host.tapDrawerItem(activity, "Início")
        // With the white label as signIn stores it, Início only shows the hamb_no_entity toast and
        // the selected event stays E1.
        assertEquals(app.getString(R.string.hamb_no_entity), ShadowToast.getTextOfLatestToast())
        assertEquals(Host.E1, app.getSelectedEventId())
    }

    @Test fun homeInAnInstitutionAppLeavesTheEventForTheInstitution() {   // J21 Home, typeId 2
        // Sets the stored white label's typeId to 2 before the activity is built, so the drawer
        // reads the changed value.
        Realm.getDefaultInstance().executeTransaction { it.where(WhiteLabelDTO::class.java).findFirst()!!.typeId = 2 }
        val activity = open()
        Host.tapDrawerItem(activity, "Início")
        val intent = started(activity)
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // The selected event must be cleared before MainActivity starts again.
        assertEquals("", app.getSelectedEventId())
    }
}
