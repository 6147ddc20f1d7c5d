/*
 * Tests the event rating screen, started with no extras while Ana is signed in to E1. The
 * questions load from the backend into a RecyclerView. rate presses DPAD right on a row's
 * RatingBar, and send clicks the button and settles so the answers reach the store. The last test
 * checks that the questions still show from a cached copy once the server is stopped.
 */
package br.com.norrorex.makaduevento

import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import backend.BackendServer
import backend.int
import backend.str
import br.com.norrorex.makaduevento.ui.screen.eventRating.EventRatingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EventRatingTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    /**
     * The three questions, in row order.
     */
    private val questions = listOf("Como você avalia a organização?", "Como você avalia a programação?", "Como você avalia o local?")

    // As the timeline's "rate the event" row starts it: no extras
    private fun start() = Robolectric.buildActivity(EventRatingActivity::class.java).setup().get().also { Host.settle(100) }

    /**
     * findViewHolderForAdapterPosition finds only rows that are laid out, so `!!` fails for a row
     * that is not.
     */
    private fun row(a: EventRatingActivity, position: Int) =
            a.findViewById<RecyclerView>(R.id.rv_event_rating).findViewHolderForAdapterPosition(position)!!.itemView

    // The user moves the stars with the keys, one star a press
    private fun rate(a: EventRatingActivity, position: Int, stars: Int) {
        val bar = row(a, position).findViewById<RatingBar>(R.id.rb_rating_value)
        // Each press raises the bar one step from zero, so rate(a, 0, 5) aims at five stars on the
        // first question.
        repeat(stars) { bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
    }

    private fun send(a: EventRatingActivity) {
        a.findViewById<View>(R.id.inc_send_event_rating_button).performClick()
        Host.settle()
    }

    @Test fun ratingTheEventSendsTheAnswersAndCloses() {   // J40's screen
        val activity = start()
        assertTrue(Host.texts(activity).containsAll(questions))
        rate(activity, 0, 5); rate(activity, 1, 4); rate(activity, 2, 3)
        row(activity, 1).findViewById<EditText>(R.id.et_event_rating_comment_item).setText("Faltou tempo para debates")
        send(activity)
        // Answers are sorted by their id and expected in question order.
        val answers = server.store.eventRatingAnswers.sortedBy { it.str("id") }
        assertEquals(listOf(5, 4, 3), answers.map { it.int("rating") })
        // A comment left empty must be sent as "".
        assertEquals(listOf("", "Faltou tempo para debates", ""), answers.map { it.str("textAnswer") })
        assertTrue(answers.all { it.str("userId") == Host.ANA && it.str("eventId") == Host.E1 })
        assertEquals("Avaliação enviada. Obrigado!", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test fun sendRefusesWhileAQuestionIsUnrated() {
        val activity = start()
        rate(activity, 0, 5); rate(activity, 2, 2)
        send(activity)
        // The refusal is read from the screen's visible texts, not from a toast.
        assertTrue(Host.texts(activity).contains("Avalie todos os critérios"))
        // Nothing may reach the store while the second question is unrated.
        assertTrue(server.store.eventRatingAnswers.isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test fun questionsShowFromTheCacheWhenTheBackendIsOut() {
        // The first start loads the questions and is finished. After the server stops, a second
        // start must still show them.
        start().finish()
        server.stop()
        assertTrue(Host.texts(start()).containsAll(questions))
    }
}
