package br.com.norrorex.makaduevento

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import backend.BackendServer
import backend.int
import backend.objs
import backend.str
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.mediaViewer.MediaViewerActivity
import br.com.norrorex.makaduevento.ui.screen.speakerDetail.SpeakerDetailActivity
import br.com.norrorex.makaduevento.ui.screen.talkDetail.TalkDetailActivity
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
class TalkDetailTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    private val talk2 = "7a000000-0000-4000-8000-000000000002"
    private val slides = "c0000000-0000-4000-8000-000000000001"

    // The page of talk 2, with the extra the schedule puts
    private fun open(): TalkDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TalkDetailActivity::class.java).putExtra("talkId", talk2)
        return Robolectric.buildActivity(TalkDetailActivity::class.java, intent).setup().get().also { Host.settle() }
    }

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    // The list row (RecyclerView child) showing `text` under `root`
    private fun row(root: View, text: String): View {
        var v = find(root, text)!!
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun next() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun tapRight(stars: RatingBar, times: Int) = repeat(times) {
        stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        Host.settle()
    }

    @Test fun talkPageShowsItsDetailsSpeakersAndContentsAndOpensThem() {   // J81
        val activity = open()
        assertTrue(Host.texts(activity).containsAll(listOf("Psicologia social e políticas públicas", "Sala 1",
                "Como a pesquisa chega às políticas municipais.", "Paulo", "Vídeo: conferência de abertura")))

        row(activity.findViewById(R.id.rv_speakers_talk), "Paulo").performClick()
        next().let {
            assertEquals(SpeakerDetailActivity::class.java.name, it.component!!.className)
            assertEquals("5b000000-0000-4000-8000-000000000002", it.getStringExtra("speakerId"))
        }
        row(activity.findViewById(R.id.rv_content_talk_detail), "Slides: psicologia social e políticas públicas").performClick()
        next().let {
            assertEquals(MediaViewerActivity::class.java.name, it.component!!.className)
            assertEquals(slides, it.getStringExtra("contentId"))
        }
    }

    @Test fun heartFavouritesTheTalk() {   // J81
        // opened from the schedule, which keeps the event's talks
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.settle()
        find(main.window.decorView, "Programação")!!.performClick()
        Host.settle()
        open().findViewById<View>(R.id.iv_talk_favorited).performClick()
        Host.settle()
        assertTrue((Host.ANA to talk2) in server.store.talkFavorites)
    }

    @Test fun starsAndRatingQuestionsAreSent() {   // J81
        val activity = open()
        tapRight(activity.findViewById(R.id.rb_general_rating_talk_detail), 4)
        assertEquals(4, server.store.talkRatings.single().int("rating"))

        val questions = activity.findViewById<RecyclerView>(R.id.rv_rating_questions_talk_detail)
        tapRight(questions.getChildAt(0).findViewById(R.id.rb_row_rating_question_item), 5)
        tapRight(questions.getChildAt(1).findViewById(R.id.rb_row_rating_question_item), 3)
        activity.findViewById<EditText>(R.id.et_rating_comment_talk_detail).setText("Muito boa")
        activity.findViewById<View>(R.id.inc_submit_button).performClick()
        Host.settle()
        val answer = server.store.talkRatingAnswers.single()
        assertEquals("Muito boa", answer.str("comment"))
        assertEquals(listOf(5, 3), answer.objs("questions").map { it.int("rating") })
        assertTrue(Host.texts(activity).contains("Avaliação enviada"))
    }

    @Test fun questionIsPostedAndShownInTheForum() {   // J81
        val activity = open()
        activity.findViewById<EditText>(R.id.et_post_to_forum).apply { requestFocus(); setText("Há dados de outros estados?") }
        activity.findViewById<View>(R.id.iv_post_question_talk_detail).performClick()
        Host.settle()
        assertTrue(server.store.posts.any { it.str("discussionId") == talk2 && it.str("userId") == Host.ANA && it.str("text") == "Há dados de outros estados?" })
        assertTrue(Host.texts(activity).contains("Há dados de outros estados?"))
    }

    @Test fun blankQuestionIsNotSent() {
        val activity = open()
        activity.findViewById<View>(R.id.iv_post_question_talk_detail).performClick()
        Host.settle()
        assertTrue(Host.texts(activity).contains("Campo obrigatório"))
        assertEquals(1, server.store.posts.count { it.str("discussionId") == talk2 })
    }

    @Test fun contentHeartAddsItToTheLibrary() {   // J81
        val activity = open()
        row(activity.findViewById(R.id.rv_content_talk_detail), "Slides: psicologia social e políticas públicas")
                .findViewById<View>(R.id.iv_toggle_like_content).performClick()
        Host.settle()
        assertTrue((Host.ANA to slides) in server.store.library)
    }
}
