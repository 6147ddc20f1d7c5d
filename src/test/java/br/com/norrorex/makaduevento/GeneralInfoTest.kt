/*
 * Tests the general-info screens in MainActivity. Four drawer items open a GeneralInfoFragment,
 * each listing the infos of one type in order. rows and titles read the RecyclerView's attached
 * children and take the title from whichever of the two row layouts the row has. Tests change the
 * server store's generalInfos before opening or before a refresh. They then click rows to expand
 * them and check the body text, the links and the intents for the media viewer and the support
 * chat.
 */
package br.com.norrorex.makaduevento

import android.support.v7.widget.RecyclerView
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import backend.BackendServer
import backend.byId
import backend.obj
import br.com.norrorex.makaduevento.ui.screen.chat.ChatActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.generalInfo.GeneralInfoFragment
import br.com.norrorex.makaduevento.ui.screen.mediaViewer.MediaViewerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GeneralInfoTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    /**
     * Only attached children are returned, so a row scrolled off the screen is missing.
     */
    private fun rows(activity: MainActivity): List<View> =
        activity.findViewById<RecyclerView>(R.id.rv_general_info).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    private fun titles(activity: MainActivity) =
        rows(activity).map { (it.findViewById<TextView>(R.id.tv_row_general_info_title) ?: it.findViewById(R.id.tv_faq_title_row_item)).text.toString() }

    @Test fun eachKindOfInfoLoadsInOrderAndRefreshes() {   // J58
        val activity = Host.startMainActivity()
        mapOf("Informações gerais" to listOf("Sobre o encontro", "Como chegar"),
            "Perguntas frequentes" to listOf("Onde retiro meu crachá?", "Haverá certificado?"),
            "Mapa do evento" to listOf("Mapa do campus"),
            "Regulamento" to listOf("Regulamento do encontro")).forEach { (item, expected) ->
            Host.tapDrawerItem(activity, item)
            // All four items are tapped in one activity, so each tap must replace the previous
            // list.
            assertEquals(expected, titles(activity))
        }
        // A new info of the Regulamento type with order 0, added after the screen has loaded, so
        // only a refresh can show it.
        server.store.generalInfos += obj("id" to "61000000-0000-4000-8000-000000000099", "eventId" to Host.E1,
            "generalInfoTypeId" to "5f4ca956-73bc-44c4-a3a5-f5ceecdc3f0b", "order" to 0, "title" to "Código de conduta",
            "description" to "Respeito acima de tudo.", "formatDescriptionAsHtml" to false, "imageUrl" to "")
        (activity.supportFragmentManager.findFragmentById(R.id.fl_main_activity_container) as GeneralInfoFragment).onRefresh()   // what a pull calls
        Host.settle()
        // Order 0 must sort the new info ahead of the existing one.
        assertEquals(listOf("Código de conduta", "Regulamento do encontro"), titles(activity))
    }

    @Test fun anExpandedHtmlTextKeepsItsLinksBesideTheAddressesFoundInIt() {   // J58, J59
        // Two infos get descriptions with one anchor and one bare e-mail address. The second one
        // is also flagged formatDescriptionAsHtml.
        server.store.generalInfos.byId("61000000-0000-4000-8000-000000000002").addProperty("description",
            "<p>Veja o <a href=\"https://mapa.example/campus\">mapa</a> ou escreva para contato@makadu.example.</p>")
        server.store.generalInfos.byId("61000000-0000-4000-8000-000000000003").apply {
            addProperty("description", "<p>Na <a href=\"https://mapa.example/recepcao\">recepção</a>; dúvidas: contato@makadu.example.</p>")
            addProperty("formatDescriptionAsHtml", true)
        }
        // Each Triple holds the row index, the body TextView id and the anchor URL expected in
        // that body.
        mapOf("Informações gerais" to Triple(1, R.id.tv_row_general_info_body, "https://mapa.example/campus"),
            "Perguntas frequentes" to Triple(0, R.id.tv_faq_body_row_item, "https://mapa.example/recepcao")).forEach { (item, row) ->
            val (index, bodyId, url) = row
            // Each item gets a fresh MainActivity.
            val activity = Host.openFromDrawer(item)
            rows(activity)[index].performClick()
            Host.settle()
            // rows is read again after settle rather than reusing the clicked view.
            val body = rows(activity)[index].findViewById<TextView>(bodyId)
            // The links must be exactly the anchor's URL and a mailto for the bare address. A
            // missing or extra link fails the set comparison.
            assertEquals(setOf(url, "mailto:contato@makadu.example"), (body.text as Spanned).getSpans(0, body.text.length, URLSpan::class.java).map { it.url }.toSet())
        }
    }

    @Test fun aQuestionExpandsAndCollapses() {   // J59
        val activity = Host.openFromDrawer("Perguntas frequentes")
        // The lambda finds the answer view again on each call, after each click and settle.
        val answer = { rows(activity)[0].findViewById<TextView>(R.id.tv_faq_body_row_item) }
        rows(activity)[0].performClick()
        Host.settle()
        assertEquals(View.VISIBLE, answer().visibility)
        assertEquals("Na recepção do prédio principal, a partir das 8h.", answer().text.toString())
        rows(activity)[0].performClick()
        Host.settle()
        // A second click must collapse the answer to GONE, not just INVISIBLE.
        assertEquals(View.GONE, answer().visibility)
    }

    @Test fun theImageOfAnExpandedRowOpensTheMediaViewer() {   // J60
        val activity = Host.openFromDrawer("Mapa do evento")
        rows(activity)[0].performClick()
        Host.settle()
        // The row is expanded first, then its image is clicked.
        rows(activity)[0].findViewById<View>(R.id.iv_row_general_info_image).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MediaViewerActivity::class.java.name, intent.component!!.className)
        // The expected contentUrl is the server's base url followed by the file path.
        assertEquals(server.url + "files/mapa-campus.png", intent.getStringExtra("contentUrl"))
    }

    @Test fun callSupportOpensTheSupportChat() {   // J61
        val activity = Host.openFromDrawer("Informações gerais")
        activity.findViewById<View>(R.id.inc_call_support).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        // The extras are the same as those of the drawer's Suporte item.
        assertEquals("6f3452e9-2b81-4e4a-b9ea-1a48a83fb50d", intent.getStringExtra("userIdChat"))
        assertEquals("Suporte", intent.getStringExtra("userNameChat"))
    }
}
