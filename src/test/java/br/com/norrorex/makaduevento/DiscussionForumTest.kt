package br.com.norrorex.makaduevento

import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import backend.BackendServer
import backend.str
import br.com.norrorex.makaduevento.ui.screen.commentList.CommentActivity
import br.com.norrorex.makaduevento.ui.screen.talkDetail.TalkDetailActivity
import br.com.norrorex.makaduevento.ui.screen.userProfile.UserProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

// The forum embedded in the talk page (DiscussionForumFragment): talk 2's forum holds Bruno's post b...4
@RunWith(RobolectricTestRunner::class)
class DiscussionForumTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    private val talk2 = "7a000000-0000-4000-8000-000000000002"
    private val post4 = "b0000000-0000-4000-8000-000000000004"
    private val brunosPost = "Como a pesquisa chegou às políticas municipais?"

    private fun open(): TalkDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TalkDetailActivity::class.java).putExtra("talkId", talk2)
        return Robolectric.buildActivity(TalkDetailActivity::class.java, intent).setup().get().also { Host.settle() }
    }

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun post(activity: TalkDetailActivity, text: String): View {
        var v = find(activity.findViewById(R.id.rv_discussion_forum), text)!!
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    // Picks `title` in the post's "⋮" menu
    private fun menu(post: View, title: String) {
        post.findViewById<View>(R.id.iv_post_menu).performClick()
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == title }, 0)
        Host.settle()
    }

    private fun next() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test fun forumListsThePostsAndLikesOne() {
        val activity = open()
        post(activity, brunosPost).findViewById<View>(R.id.ll_like_hitbox).performClick()
        Host.settle()
        assertTrue((Host.ANA to post4) in server.store.postLikes)
        assertEquals("1", post(activity, brunosPost).findViewById<TextView>(R.id.tv_cip_like_count).text.toString())
    }

    @Test fun postOpensItsCommentsAndItsAuthor() {
        val activity = open()
        post(activity, brunosPost).findViewById<View>(R.id.ll_comment_hitbox).performClick()
        next().let {
            assertEquals(CommentActivity::class.java.name, it.component!!.className)
            assertEquals(post4, it.getStringExtra("postId"))
            assertEquals(talk2, it.getStringExtra("discussionId"))
        }
        post(activity, brunosPost).findViewById<View>(R.id.civ_user_picture).performClick()
        next().let {
            assertEquals(UserProfileActivity::class.java.name, it.component!!.className)
            assertEquals(Host.BRUNO, it.getStringExtra("userId"))
        }
    }

    @Test fun reportSendsTheFirstReason() {
        val activity = open()
        menu(post(activity, brunosPost), "Denunciar")
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        Host.settle()
        assertEquals(post4, server.store.reports.single().str("postId"))
        assertTrue(Host.texts(activity).contains("Denúncia enviada"))
    }

    @Test fun ownPostIsDeleted() {
        val activity = open()
        activity.findViewById<EditText>(R.id.et_post_to_forum).apply { requestFocus(); setText("Minha pergunta") }
        activity.findViewById<View>(R.id.iv_post_question_talk_detail).performClick()
        Host.settle()
        menu(post(activity, "Minha pergunta"), "Excluir")
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.settle()
        assertFalse(server.store.posts.any { it.str("text") == "Minha pergunta" })
        assertNull(find(activity.findViewById(R.id.rv_discussion_forum), "Minha pergunta"))
        assertTrue(Host.texts(activity).contains("Publicação excluída"))
    }
}
