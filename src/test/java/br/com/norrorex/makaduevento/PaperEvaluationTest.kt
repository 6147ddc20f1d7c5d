/*
 * Robolectric tests of the paper evaluation screen, which shows one rating set at a time for paper
 * p1 and sends that set's answers when next is pressed. openEvaluation starts the screen as the
 * paper page does, choose clicks the row that shows a choice's text, and next presses the button
 * and settles. Answers land in server.store.paperAnswers, keyed by ratingSetQuestionId. Finishing
 * the last set records the pair of user and paper in paperEvaluations and shows a closing dialog.
 */
package br.com.norrorex.makaduevento

import android.content.DialogInterface
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import backend.BackendServer
import backend.objs
import backend.str
import backend.with
import br.com.norrorex.makaduevento.ui.screen.paperEvaluation.PaperEvaluationSetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaperEvaluationTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    private val p1 = "9a000000-0000-4000-8000-000000000001"
    /**
     * The text of the numeric question, which is also used in the missing-grade message.
     */
    private val scale = "Nota para a relevância do tema (0 a 10)"

    // As the paper page's "Avaliar trabalho" button opens it
    private fun openEvaluation(): PaperEvaluationSetActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaperEvaluationSetActivity::class.java)
                .putExtra("currentEvaluationSet", "5e000000-0000-4000-8000-000000000001").putExtra("paperId", p1)
        return Robolectric.buildActivity(PaperEvaluationSetActivity::class.java, intent).setup().get().also { Host.settle() }
    }

    /**
     * Finds the row by its text anywhere in the window.
     */
    private fun choose(activity: PaperEvaluationSetActivity, choice: String) = Host.listRow(activity.window.decorView, choice).performClick()

    private fun next(activity: PaperEvaluationSetActivity) {
        activity.findViewById<View>(R.id.inc_next_set_button).performClick()
        Host.settle()
    }

    @Test fun evaluatorAnswersEachSetAndFinishes() {   // J82
        val activity = openEvaluation()
        assertTrue(Host.texts(activity).containsAll(listOf("O trabalho apresenta metodologia adequada?", "Sim", "Parcialmente", "Não", scale)))
        choose(activity, "Parcialmente")
        // Progress 80 comes back below as rating 8.0, one tenth of the bar's progress on this 0 to
        // 10 scale.
        activity.findViewById<SeekBar>(R.id.csb_question_numerical).progress = 80
        next(activity)
        // associateBy keeps the last answer for each question id.
        val first = server.store.paperAnswers.associateBy { it.str("ratingSetQuestionId") }
        assertEquals("5f100000-0000-4000-8000-000000000002", first["5f000000-0000-4000-8000-000000000001"]!!.str("ratingSetQuestionChoiceId"))
        // A delta of 0.0 demands the exact value.
        assertEquals(8.0, first["5f000000-0000-4000-8000-000000000002"]!!.get("rating").asDouble, 0.0)

        // After the first set is sent, the second set's comment question is shown.
        assertTrue(Host.texts(activity).contains("Comentários para os autores"))
        activity.findViewById<EditText>(R.id.et_event_rating_comment_item).setText("Amostra pequena.")
        next(activity)
        assertEquals("Amostra pequena.", server.store.paperAnswers.first { it.str("ratingSetQuestionId") == "5f000000-0000-4000-8000-000000000003" }.str("commentary"))
        assertTrue((Host.ANA to p1) in server.store.paperEvaluations)

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()   // "OK"
        Host.settle()
        assertEquals("Avaliação finalizada", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test fun theNextSetShowsItsOwnQuestionsUnanswered() {   // J82
        // the first set also asks for a comment, the second also for a grade
        val (first, second) = server.store.evaluationSets
        first.getAsJsonArray("questions").add(second.objs("questions")[0].with("id" to "5f000000-0000-4000-8000-000000000013"))
        second.getAsJsonArray("questions").add(first.objs("questions")[1].with("id" to "5f000000-0000-4000-8000-000000000012"))
        val activity = openEvaluation()
        choose(activity, "Sim")
        activity.findViewById<SeekBar>(R.id.csb_question_numerical).progress = 80
        // Position 2 is the added comment question, and scrolling there lays out its EditText
        // before it is looked up.
        activity.findViewById<RecyclerView>(R.id.rv_set_questions).scrollToPosition(2)
        Host.settle()
        activity.findViewById<EditText>(R.id.et_event_rating_comment_item).setText("Bem escrito.")
        next(activity)
        assertEquals("Bem escrito.", server.store.paperAnswers.first { it.str("ratingSetQuestionId") == "5f000000-0000-4000-8000-000000000013" }.str("commentary"))
        assertTrue(Host.texts(activity).contains("Comentários para os autores"))
        // The second set's comment box and grade bar start blank instead of keeping the first
        // set's values.
        assertEquals("", activity.findViewById<EditText>(R.id.et_event_rating_comment_item).text.toString())
        assertEquals(0, activity.findViewById<SeekBar>(R.id.csb_question_numerical).progress)
    }

    /**
     * Only the choice is answered. With the grade left at zero, the set is refused with a message
     * naming that question, and nothing is sent.
     */
    @Test fun aSetWithAnUnansweredQuestionIsNotSent() {
        val activity = openEvaluation()
        choose(activity, "Sim")
        next(activity)
        assertTrue(Host.texts(activity).contains("Dê uma nota maior que zero para: $scale"))
        assertTrue(server.store.paperAnswers.isEmpty())
    }
}
