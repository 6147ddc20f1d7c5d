/*
 * Robolectric tests of the interactive voting flow, run against a BackendServer that is started
 * and signed in before each test and stopped after it. The list screen opens the waiting screen,
 * and the waiting screen opens the running screen, where a vote is sent. The helpers build each
 * screen from an intent that carries an event, carousel or group id, then call Host.settle so the
 * screen has loaded before anything is asserted. Each next screen is built from the intent the
 * previous screen started, read from that screen's shadow. Sent votes are checked in
 * server.store.votes.
 */
package br.com.norrorex.makaduevento

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import backend.BackendServer
import backend.str
import br.com.norrorex.makaduevento.ui.screen.interactiveList.InteractiveVotingListActivity
import br.com.norrorex.makaduevento.ui.screen.interactiveRunning.InteractiveRunningActivity
import br.com.norrorex.makaduevento.ui.screen.interactiveWaiting.InteractiveWaitingActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InteractiveVotingTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    /**
     * The group id that the carousel in the last test must pass on to the waiting screen.
     */
    private val g1 = "16000000-0000-4000-8000-000000000001"

    /**
     * The extra key varies, for example "eventId" or "carouselId", so one helper opens the list
     * from an event or from a carousel.
     */
    private fun list(extra: String, id: String) = Robolectric.buildActivity(InteractiveVotingListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), InteractiveVotingListActivity::class.java).putExtra(extra, id)).setup().get().also { Host.settle() }

    /**
     * Builds any activity from a prepared intent, usually one taken from a shadow's
     * nextStartedActivity, and settles before returning it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get().also { Host.settle(100) }

    private fun waiting(groupId: String) = open(InteractiveWaitingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), InteractiveWaitingActivity::class.java).putExtra("currentInteractiveGroup", groupId))

    /**
     * The !! fails the test at once if the row at that adapter position has not been laid out.
     */
    private fun row(rv: RecyclerView, position: Int) = rv.findViewHolderForAdapterPosition(position)!!.itemView

    @Test fun quickMenuVotingSendsTheChosenOption() {   // J83
        val list = list("eventId", Host.E1)
        assertTrue(Host.texts(list).containsAll(listOf("Votação da plenária", "Enquete de encerramento")))
        row(list.findViewById(R.id.rv_interactives), 0).performClick()
        val waiting = open(InteractiveWaitingActivity::class.java, shadowOf(list).nextStartedActivity)
        // This drains the intent the waiting screen starts when it opens, so the read after the
        // enter button returns the intent that the button started.
        shadowOf(waiting).nextStartedActivity   // the check made on opening
        waiting.findViewById<View>(R.id.inc_enter_to_vote).performClick()
        Host.settle()
        val running = open(InteractiveRunningActivity::class.java, shadowOf(waiting).nextStartedActivity)
        Host.settle(1000)
        assertTrue(Host.texts(running).contains("Qual tema deve abrir a próxima plenária?"))
        assertTrue(Host.texts(running).any { it.startsWith("Termina em 59:") })   // the time left: the vote opened 10 min ago, closes in 60
        // Position 1 is the second option, and its id is the last value expected in the vote
        // below.
        row(running.findViewById(R.id.rv_interactive_question_answer_options), 1).performClick()
        running.findViewById<View>(R.id.inc_send_interactive).performClick()
        Host.settle()
        // single() also fails if the send produced no vote or more than one.
        val vote = server.store.votes.single()
        assertEquals(listOf("17000000-0000-4000-8000-000000000001", Host.ANA, "0b000000-0000-4000-8000-000000000002"),
                listOf(vote.str("interactiveId"), vote.str("userId"), vote.str("AnswerOptionId")))
        assertEquals("Resposta enviada", ShadowToast.getTextOfLatestToast())
        assertTrue(running.isFinishing)
    }

    /**
     * For this group the waiting screen starts the running screen without the enter button, so its
     * first started intent is used directly and the answer is typed.
     */
    @Test fun aTypedAnswerIsSent() {   // J83, question without options
        val waiting = waiting("16000000-0000-4000-8000-000000000003")
        val running = open(InteractiveRunningActivity::class.java, shadowOf(waiting).nextStartedActivity)
        running.findViewById<EditText>(R.id.et_interactive_answer_text).setText("Haverá anais?")
        running.findViewById<View>(R.id.inc_send_interactive).performClick()
        Host.settle()
        assertEquals("Haverá anais?", server.store.votes.single().str("answerText"))
        assertTrue(running.isFinishing)
    }

    /**
     * For this group the enter button shows a closed message instead of starting a screen.
     */
    @Test fun aClosedGroupSaysSoAndOpensNothing() {
        val waiting = waiting("16000000-0000-4000-8000-000000000002")
        waiting.findViewById<View>(R.id.inc_enter_to_vote).performClick()
        Host.settle()
        assertTrue(Host.texts(waiting).contains("Votação fechada no momento"))
        // Null means the button queued no intent at all.
        assertNull(shadowOf(waiting).nextStartedActivity)
    }

    /**
     * An event with no groups makes the list toast and finish. This carousel id skips the list and
     * starts the waiting screen for g1.
     */
    @Test fun noGroupsClosesTheListAndASingleGroupOpensByItself() {
        val empty = list("eventId", Host.E2)
        assertEquals("Não há votações disponíveis", ShadowToast.getTextOfLatestToast())
        assertTrue(empty.isFinishing)
        val carousel = list("carouselId", "ca000000-0000-4000-8000-000000000003")
        val started = shadowOf(carousel).nextStartedActivity
        assertEquals(InteractiveWaitingActivity::class.java.name, started.component!!.className)
        assertEquals(g1, started.getStringExtra("currentInteractiveGroup"))
    }
}
