/*
 * Drives the talk detail screen for one fixture talk as the signed-in user. It opens the speaker
 * and content rows, favourites the talk, sends star ratings and rating questions, posts a forum
 * question, rejects a blank one and adds slides to the library. Every action is followed by
 * Host.settle before the backend store is inspected. Each test starts from a fresh backend, so the
 * counts it checks start from the fixture data.
 */
package br.com.norrorex.makaduevento

import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import backend.BackendServer
import backend.int
import backend.objs
import backend.str
import br.com.norrorex.makaduevento.ui.screen.mediaViewer.MediaViewerActivity
import br.com.norrorex.makaduevento.ui.screen.speakerDetail.SpeakerDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TalkDetailTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    /**
     * Id of the talk every test opens. slides is the id of a content item shown on that talk's
     * page.
     */
    private val talk2 = "7a000000-0000-4000-8000-000000000002"
    private val slides = "c0000000-0000-4000-8000-000000000001"

    /**
     * Sends one DPAD_RIGHT key-down per pass, and the tests rely on each press raising the bar by
     * one step. Four presses from empty give a rating of 4, which is what the store must then
     * hold.
     */
    private fun tapRight(stars: RatingBar, times: Int) = repeat(times) {
        stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        Host.settle()
    }

    @Test fun talkPageShowsItsDetailsSpeakersAndContentsAndOpensThem() {   // J81
        val activity = Host.openTalk(talk2)
        assertTrue(Host.texts(activity).containsAll(listOf("Psicologia social e políticas públicas", "Sala 1",
                "Como a pesquisa chega às políticas municipais.", "Paulo", "Vídeo: conferência de abertura")))

        Host.listRow(activity.findViewById(R.id.rv_speakers_talk), "Paulo").performClick()
        Host.nextStartedActivity().let {
            assertEquals(SpeakerDetailActivity::class.java.name, it.component!!.className)
            // The speaker row passes its speaker's id as the speakerId extra.
            assertEquals("5b000000-0000-4000-8000-000000000002", it.getStringExtra("speakerId"))
        }
        Host.listRow(activity.findViewById(R.id.rv_content_talk_detail), "Slides: psicologia social e políticas públicas").performClick()
        Host.nextStartedActivity().let {
            assertEquals(MediaViewerActivity::class.java.name, it.component!!.className)
            assertEquals(slides, it.getStringExtra("contentId"))
        }
    }

    @Test fun heartFavouritesTheTalk() {   // J81
        // opened from the schedule, which keeps the event's talks
        Host.openFromDrawer("Programação")
        Host.openTalk(talk2).findViewById<View>(R.id.iv_talk_favorited).performClick()
        Host.settle()
        // The favourite is stored as a (user, talk) pair.
        assertTrue((Host.ANA to talk2) in server.store.talkFavorites)
    }

    @Test fun starsAndRatingQuestionsAreSent() {   // J81
        val activity = Host.openTalk(talk2)
        tapRight(activity.findViewById(R.id.rb_general_rating_talk_detail), 4)
        // single() demands that exactly one rating was stored after the four presses, and that its
        // value is 4.
        assertEquals(4, server.store.talkRatings.single().int("rating"))

        val questions = activity.findViewById<RecyclerView>(R.id.rv_rating_questions_talk_detail)
        // The first two question rows, in display order, get 5 and 3 presses. The answer's
        // questions list must keep that order: [5, 3].
        tapRight(questions.getChildAt(0).findViewById(R.id.rb_row_rating_question_item), 5)
        tapRight(questions.getChildAt(1).findViewById(R.id.rb_row_rating_question_item), 3)
        activity.findViewById<EditText>(R.id.et_rating_comment_talk_detail).setText("Muito boa")
        activity.findViewById<View>(R.id.inc_submit_button).performClick()
        Host.settle()
        val answer = server.store.talkRatingAnswers.single()
        assertEquals("Muito boa", answer.str("comment"))
        assertEquals(listOf(5, 3), answer.objs("questions").map { it.int("rating") })
        // The comment and the question ratings go out together only when the submit button is
        // pressed.
        assertTrue(Host.texts(activity).contains("Avaliação enviada"))
    }

    @Test fun questionIsPostedAndShownInTheForum() {   // J81
        val activity = Host.openTalk(talk2)
        // The field is focused before text is entered, as a user typing into it would leave it.
        activity.findViewById<EditText>(R.id.et_post_to_forum).apply { requestFocus(); setText("Há dados de outros estados?") }
        activity.findViewById<View>(R.id.iv_post_question_talk_detail).performClick()
        Host.settle()
        assertTrue(server.store.posts.any { it.str("discussionId") == talk2 && it.str("userId") == Host.ANA && it.str("text") == "Há dados de outros estados?" })
        assertTrue(Host.texts(activity).contains("Há dados de outros estados?"))
    }

    @Test fun blankQuestionIsNotSent() {
        val activity = Host.openTalk(talk2)
        activity.findViewById<View>(R.id.iv_post_question_talk_detail).performClick()
        Host.settle()
        assertTrue(Host.texts(activity).contains("Campo obrigatório"))
        // This talk's discussion already holds one post in the fixture. A count that stays at 1
        // shows that the blank press sent nothing.
        assertEquals(1, server.store.posts.count { it.str("discussionId") == talk2 })
    }

    @Test fun contentHeartAddsItToTheLibrary() {   // J81
        val activity = Host.openTalk(talk2)
        // The heart inside the content row, not the talk's own heart.
        Host.listRow(activity.findViewById(R.id.rv_content_talk_detail), "Slides: psicologia social e políticas públicas")
                .findViewById<View>(R.id.iv_toggle_like_content).performClick()
        Host.settle()
        assertTrue((Host.ANA to slides) in server.store.library)
    }
}
