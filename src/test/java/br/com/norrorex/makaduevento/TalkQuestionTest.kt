/*
 * Tests the question-to-speaker flow started with no extras. The list shows only talks happening
 * now for the signed-in event. Tapping one starts NewQuestionActivity for a result carrying the
 * talk's discussionId. Sending the question posts it, and the result handed back makes the list
 * show a toast and finish. For an event with no talk happening now, the list shows its empty
 * screen, and a blank question is refused.
 */
package br.com.norrorex.makaduevento

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.BackendServer
import backend.str
import br.com.norrorex.makaduevento.ui.screen.newQuestion.NewQuestionActivity
import br.com.norrorex.makaduevento.ui.screen.talkQuestionList.TalkQuestionListActivity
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
import org.robolectric.shadows.ShadowToast

// "Ask the speaker", as the quick menu starts it (no extras)
@RunWith(RobolectricTestRunner::class)
class TalkQuestionTest {
    private lateinit var server: BackendServer
    @After fun tearDown() = server.stop()

    /**
     * Starts the backend and signs in for the given event before building the list with a plain
     * intent and no extras, so the screen must find its talks by itself.
     */
    private fun start(eventId: String): TalkQuestionListActivity {
        server = Host.start()
        Host.signIn(server, eventId = eventId)
        val intent = Intent(RuntimeEnvironment.getApplication(), TalkQuestionListActivity::class.java)
        return Robolectric.buildActivity(TalkQuestionListActivity::class.java, intent).setup().get().also { Host.settle() }
    }

    @Test fun questionGoesToATalkHappeningNow() {   // J26
        val list = start(Host.E1)
        val texts = Host.texts(list)
        assertTrue(texts.contains("Psicologia social e políticas públicas"))
        // Both titles are fixture talks of E1, but only the first is happening now, so only it is
        // listed.
        assertFalse(texts.contains("Mesa-redonda: juventudes"))

        // findViewById returns the first matching row, which is the only talk listed for E1.
        list.findViewById<View>(R.id.ll_root_shortcut_generic_list).performClick()
        val request = shadowOf(list).nextStartedActivityForResult
        assertEquals("7a000000-0000-4000-8000-000000000002", request.intent.getStringExtra("discussionId"))
        val ask = Robolectric.buildActivity(NewQuestionActivity::class.java, request.intent).setup().get()
        ask.findViewById<EditText>(R.id.et_post_body_ask_question).setText("Quais municípios participaram?")
        ask.findViewById<View>(R.id.iv_create_post_ask_question).performClick()
        Host.settle()
        assertTrue(server.store.posts.any { it.str("discussionId") == "7a000000-0000-4000-8000-000000000002" && it.str("text") == "Quais municípios participaram?" })
        assertEquals(Activity.RESULT_OK, shadowOf(ask).resultCode)

        // The list's result handler must see RESULT_OK from the question screen before it toasts
        // and finishes.
        shadowOf(list).receiveResult(request.intent, shadowOf(ask).resultCode, shadowOf(ask).resultIntent)
        assertEquals("Pergunta enviada", ShadowToast.getTextOfLatestToast())
        assertTrue(list.isFinishing)
    }

    @Test fun blankQuestionIsNotSentAndNoTalkNowShowsTheEmptyScreen() {
        val list = start(Host.E2)
        assertTrue(list.findViewById<View>(R.id.ll_screen_no_content).visibility == View.VISIBLE)
        assertFalse(list.findViewById<View>(R.id.ll_screen_content).visibility == View.VISIBLE)

        // E2 lists no talk to tap, so the question screen gets a hand-built intent with a
        // discussionId.
        val intent = Intent(list, NewQuestionActivity::class.java).putExtra("discussionId", "7a000000-0000-4000-8000-000000000006")
        val ask = Robolectric.buildActivity(NewQuestionActivity::class.java, intent).setup().get()
        ask.findViewById<View>(R.id.iv_create_post_ask_question).performClick()
        Host.settle()
        assertTrue(Host.texts(ask).contains("Campo obrigatório"))
        // The blank send must leave that discussion with no post at all.
        assertFalse(server.store.posts.any { it.str("discussionId") == "7a000000-0000-4000-8000-000000000006" })
    }
}
