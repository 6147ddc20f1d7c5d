/*
 * Robolectric tests of the page for paper p1: its shown details, favouriting, opening its poster,
 * posting to its forum, and the evaluate button. Each test has a fresh BackendServer with a
 * signed-in user, and openPaper opens the page with the paper id and settles before anything is
 * asserted. Changes are checked in server.store collections that hold pairs of user id and item
 * id, and the screens the page starts are read from the application's shadow.
 */
package br.com.norrorex.makaduevento

import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.BackendServer
import backend.str
import br.com.norrorex.makaduevento.ui.screen.mediaViewer.MediaViewerActivity
import br.com.norrorex.makaduevento.ui.screen.paperDetail.PaperDetailActivity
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaperDetailTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    private val p1 = "9a000000-0000-4000-8000-000000000001"
    /**
     * The poster's content id, which the page hands to the media viewer and the heart adds to the
     * library.
     */
    private val poster = "c0000000-0000-4000-8000-000000000003"
    /**
     * Read when JUnit builds the class, which it does for each test, so this is that test's
     * application.
     */
    private val app = RuntimeEnvironment.getApplication()

    // The page as a paper row opens it
    private fun openPaper(): PaperDetailActivity =
            Robolectric.buildActivity(PaperDetailActivity::class.java, Intent(app, PaperDetailActivity::class.java).putExtra("paperId", p1))
                    .setup().get().also { Host.settle() }

    @Test fun paperPageShowsDetailsAndAuthorsAndFavouritesThePaper() {   // J82
        val paper = openPaper()
        assertTrue(Host.texts(paper).containsAll(listOf("Redes de apoio comunitário em periferias urbanas", "TR-001", "Sala de pôsteres",
                "Estudo sobre redes de apoio mútuo em três bairros.", "Lúcia Ferreira", "Rafael Souza", "Universidade Federal Fluminense",
                "Qual foi o tamanho da amostra?")))
        paper.findViewById<View>(R.id.iv_paper_favorited).performClick()
        Host.settle()
        // The pair of user and paper is compared by value.
        assertTrue((Host.ANA to p1) in server.store.paperFavorites)
    }

    @Test fun posterOpensTheMediaViewerAndItsHeartAddsItToTheLibrary() {   // J82
        val paper = openPaper()
        paper.findViewById<View>(R.id.iv_paper_poster).performClick()
        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(MediaViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals(poster, viewer.getStringExtra("contentId"))
        // The heart on the page adds the poster, not the paper, to the user's library.
        paper.findViewById<View>(R.id.cus_iv_like).performClick()
        Host.settle()
        assertTrue((Host.ANA to poster) in server.store.library)
    }

    @Test fun postToTheForumShowsThePostAndClearsTheBox() {   // J82
        val paper = openPaper()
        val box = paper.findViewById<EditText>(R.id.et_post_to_forum)
        // Focus is given to the box before typing, as a tap on it would.
        box.requestFocus()
        box.setText("O pôster estará exposto amanhã?")
        paper.findViewById<View>(R.id.iv_post_question_talk_detail).performClick()
        Host.settle()
        assertTrue(server.store.posts.any { it.str("discussionId") == p1 && it.str("userId") == Host.ANA && it.str("text") == "O pôster estará exposto amanhã?" })
        assertTrue(Host.texts(paper).contains("O pôster estará exposto amanhã?"))
        // After a post, the box is emptied.
        assertEquals("", box.text.toString())
    }

    /**
     * The default user evaluates p1, so the button shows and opens the first set along with the
     * paper id. After signing in as Host.BRUNO, the reopened page hides the button.
     */
    @Test fun evaluateButtonOpensTheFirstSetForAnEvaluatorOnly() {   // J82
        paperWithEvaluateButton(View.VISIBLE).findViewById<View>(R.id.inc_btn_start_evaluation).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PaperEvaluationSetActivity::class.java.name, next.component!!.className)
        assertEquals("5e000000-0000-4000-8000-000000000001", next.getStringExtra("currentEvaluationSet"))
        assertEquals(p1, next.getStringExtra("paperId"))

        Host.signIn(server, userId = Host.BRUNO)
        paperWithEvaluateButton(View.GONE)
    }

    /**
     * Opens the page and asserts the evaluate button's visibility before returning the page.
     */
    private fun paperWithEvaluateButton(visibility: Int) =
            openPaper().also { assertEquals(visibility, it.findViewById<View>(R.id.inc_btn_start_evaluation).visibility) }
}
