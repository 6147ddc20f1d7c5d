/*
 * Robolectric tests of the comment screen for one post, run against a fresh BackendServer with the
 * default user signed in. Each screen is opened with the post id and Host.E1 as discussionId. The
 * fixture posts and comments set the starting counts and likes that the assertions depend on. Rows
 * are read through findViewHolderForAdapterPosition and hearts through the drawable resource id
 * Robolectric records. Each action is checked both on screen and in the server's comment, like or
 * post-like stores.
 */
package br.com.norrorex.makaduevento

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import backend.BackendServer
import backend.str
import br.com.norrorex.makaduevento.ui.screen.commentList.CommentActivity
import br.com.norrorex.makaduevento.ui.screen.userProfile.UserProfileActivity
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

@RunWith(RobolectricTestRunner::class)
class CommentTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    private val b2 = "b0000000-0000-4000-8000-000000000002"   // Ana's post, with Bruno's comment cc2
    private val b3 = "b0000000-0000-4000-8000-000000000003"   // Bruno's post, liked by Ana, with Ana's comment cc1 (liked by Bruno)
    private val cc1 = "cc000000-0000-4000-8000-000000000001"

    // As the timeline's comment icon starts it
    private fun open(postId: String): CommentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentActivity::class.java).putExtra("postId", postId).putExtra("discussionId", Host.E1)
        return Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get().also { Host.settle() }
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, and the
     * !! then fails the test.
     */
    private fun comment(activity: CommentActivity, position: Int = 0) =
            activity.findViewById<RecyclerView>(R.id.rv_comment_list).findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * createdFromResId is the resource id the drawable was loaded from, which lets the test tell
     * ic_heart_red from ic_heart_gray.
     */
    private fun heart(view: View) = shadowOf(view.findViewById<ImageView>(R.id.iv_cip_like_post).drawable).createdFromResId

    @Test fun showsThePostAndItsComments() {   // J78
        val texts = Host.texts(open(b3))
        assertTrue(texts.containsAll(listOf("Alguém vai almoçar no restaurante universitário?", "Bruno Lima", "Eu vou! Encontro você na entrada.", "Ana Souza")))
    }

    @Test fun addACommentAndTheCountGoesUp() {   // J79
        val activity = open(b3)
        activity.findViewById<EditText>(R.id.et_post_to_forum).setText("Guardem um lugar para mim.")
        activity.findViewById<View>(R.id.iv_post_question_talk_detail).performClick()
        Host.settle()
        // b3 starts with one comment, so the count goes from 1 to "2" and the new comment lands at
        // position 1, after cc1.
        assertEquals("2", text(activity.window.decorView, R.id.tv_cip_comment_count))
        assertEquals("Guardem um lugar para mim.", text(comment(activity, 1), R.id.tv_comment_body))
        assertTrue(server.store.comments.any { it.str("postId") == b3 && it.str("userId") == Host.ANA && it.str("text") == "Guardem um lugar para mim." })
    }

    @Test fun anEmptyCommentIsNotSent() {   // J79
        val activity = open(b3)
        activity.findViewById<View>(R.id.iv_post_question_talk_detail).performClick()
        Host.settle()
        assertTrue(Host.texts(activity).contains("Campo obrigatório"))
        // An empty body adds nothing, so b3 still has exactly one stored comment.
        assertEquals(1, server.store.comments.count { it.str("postId") == b3 })
    }

    @Test fun unlikeAndLikeThePost() {   // J80
        val activity = open(b3)
        val post = activity.findViewById<View>(R.id.inc_post_comment_list)
        // b3 starts liked by the signed-in user. The first tap unlikes it (count 1 to 0, gray
        // heart), and the second likes it again (back to 1, red heart).
        activity.findViewById<View>(R.id.ll_like_hitbox).performClick()
        Host.settle()
        assertEquals("0", text(post, R.id.tv_cip_like_count))
        assertEquals(R.drawable.ic_heart_gray, heart(post))
        assertFalse((Host.ANA to b3) in server.store.postLikes)
        activity.findViewById<View>(R.id.ll_like_hitbox).performClick()
        Host.settle()
        assertEquals("1", text(post, R.id.tv_cip_like_count))
        assertEquals(R.drawable.ic_heart_red, heart(post))
        assertTrue((Host.ANA to b3) in server.store.postLikes)
    }

    @Test fun likeAndUnlikeAComment() {   // J80
        val activity = open(b3)
        // cc1 starts with one like from the other user. The tap raises it to 2 and turns the heart
        // red, and the second tap brings it back to 1.
        comment(activity).findViewById<View>(R.id.ll_like_hitbox).performClick()
        Host.settle(100)
        assertEquals("2", text(comment(activity), R.id.tv_cip_like_count))
        assertEquals(R.drawable.ic_heart_red, heart(comment(activity)))
        assertTrue((Host.ANA to cc1) in server.store.commentLikes)
        comment(activity).findViewById<View>(R.id.ll_like_hitbox).performClick()
        Host.settle(100)
        assertEquals("1", text(comment(activity), R.id.tv_cip_like_count))
        assertFalse((Host.ANA to cc1) in server.store.commentLikes)
    }

    @Test fun deleteOwnComment() {   // J80
        val activity = open(b3)
        // The first entry of the popup opened from the row's menu icon is the one tapped.
        comment(activity).findViewById<View>(R.id.iv_post_menu).performClick()
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView).performItemClick(null, 0, 0)
        Host.settle(100)
        assertFalse(Host.texts(activity).contains("Eu vou! Encontro você na entrada."))
        // The comment must be gone from both the screen and the server store.
        assertTrue(server.store.comments.none { it.str("id") == cc1 })
    }

    @Test fun ownCommentGetsItsMenuInARowThatShowedAnothersComment() {   // J80, Bruno is not verified
        Host.signIn(server, userId = Host.BRUNO)
        val activity = open(b3)
        assertEquals(View.GONE, comment(activity).findViewById<View>(R.id.iv_post_menu).visibility)   // Ana's comment
        // cc1 is removed straight from the store, so the next reload puts the new comment in the
        // row that first showed cc1.
        server.store.comments.removeIf { it.str("id") == cc1 }   // Ana deletes it meanwhile
        activity.findViewById<EditText>(R.id.et_post_to_forum).setText("Estarei lá.")
        activity.findViewById<View>(R.id.iv_post_question_talk_detail).performClick()
        Host.settle()
        assertEquals("Estarei lá.", text(comment(activity), R.id.tv_comment_body))
        // The menu's visibility must follow the comment now bound in that reused row, not the
        // comment shown there before.
        assertEquals(View.VISIBLE, comment(activity).findViewById<View>(R.id.iv_post_menu).visibility)
    }

    @Test fun commenterPictureOpensTheirProfile() {   // J80
        val activity = open(b2)
        comment(activity).findViewById<View>(R.id.civ_user_picture).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, intent.component!!.className)
        // b2's comment cc2 is by the other user, so the profile opens with Host.BRUNO in the
        // userId extra, the same key ParticipantsFragment uses.
        assertEquals(Host.BRUNO, intent.getStringExtra("userId"))
    }
}
