/*
 * Robolectric tests of the forum inside the talk page, run against a fresh BackendServer with the
 * default user signed in, with each talk opened through Host.openTalk. Posts are found by their
 * text, and post menu entries are picked by title from the popup list. The tests cover liking,
 * keeping a forum cached offline, opening comments and the author's profile, reporting, and
 * deleting an own post. Each checks both the screen and the server's stores.
 */
package br.com.norrorex.makaduevento

import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.view.MenuItem
import android.view.View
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

    private val talk1 = "7a000000-0000-4000-8000-000000000001"
    private val talk2 = "7a000000-0000-4000-8000-000000000002"
    private val post4 = "b0000000-0000-4000-8000-000000000004"
    private val brunosPost = "Como a pesquisa chegou às políticas municipais?"

    private fun post(activity: TalkDetailActivity, text: String) = Host.listRow(activity.findViewById(R.id.rv_discussion_forum), text)

    // Picks `title` in the post's "⋮" menu
    private fun menu(post: View, title: String) {
        post.findViewById<View>(R.id.iv_post_menu).performClick()
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        // Matching by title keeps the helper independent of item order, and first throws if no
        // item has the title.
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == title }, 0)
        Host.settle()
    }

    @Test fun forumListsThePostsAndLikesOne() {
        val activity = Host.openTalk(talk2)
        post(activity, brunosPost).findViewById<View>(R.id.ll_like_hitbox).performClick()
        Host.settle()
        // The like is stored on the server, and the row's count shows 1.
        assertTrue((Host.ANA to post4) in server.store.postLikes)
        assertEquals("1", post(activity, brunosPost).findViewById<TextView>(R.id.tv_cip_like_count).text.toString())
    }

    @Test fun aForumKeepsItsPostsCachedWhenAnotherForumLoads() {
        Host.openTalk(talk2)
        Host.openTalk(talk1)
        // With the server stopped, reopening talk2 can only be served from the cache, so loading
        // talk1's forum must not have dropped talk2's posts.
        server.stop()
        assertTrue(Host.texts(Host.openTalk(talk2)).contains(brunosPost))   // offline, from the cache
    }

    @Test fun postOpensItsCommentsAndItsAuthor() {
        val activity = Host.openTalk(talk2)
        post(activity, brunosPost).findViewById<View>(R.id.ll_comment_hitbox).performClick()
        Host.nextStartedActivity().let {
            assertEquals(CommentActivity::class.java.name, it.component!!.className)
            assertEquals(post4, it.getStringExtra("postId"))
            // The comment screen receives the talk id as discussionId.
            assertEquals(talk2, it.getStringExtra("discussionId"))
        }
        post(activity, brunosPost).findViewById<View>(R.id.civ_user_picture).performClick()
        Host.nextStartedActivity().let {
            assertEquals(UserProfileActivity::class.java.name, it.component!!.className)
            assertEquals(Host.BRUNO, it.getStringExtra("userId"))
        }
    }

    @Test fun reportSendsTheFirstReason() {
        val activity = Host.openTalk(talk2)
        // The report dialog lists reasons, and the first one is picked.
        menu(post(activity, brunosPost), "Denunciar")
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        Host.settle()
        // single() fails unless exactly one report was stored, and that report must name post4.
        assertEquals(post4, server.store.reports.single().str("postId"))
        assertTrue(Host.texts(activity).contains("Denúncia enviada"))
    }

    @Test fun ownPostIsDeleted() {
        val activity = Host.openTalk(talk2)
        activity.findViewById<EditText>(R.id.et_post_to_forum).apply { requestFocus(); setText("Minha pergunta") }
        activity.findViewById<View>(R.id.iv_post_question_talk_detail).performClick()
        Host.settle()
        // The post deleted here is one the signed-in user created earlier in this test.
        menu(post(activity, "Minha pergunta"), "Excluir")
        // Deletion goes through the confirmation dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.settle()
        assertFalse(server.store.posts.any { it.str("text") == "Minha pergunta" })
        // The text must be absent from the forum list as well as from the server's posts, and the
        // deletion message must be shown.
        assertNull(Host.findTextView(activity.findViewById(R.id.rv_discussion_forum), "Minha pergunta"))
        assertTrue(Host.texts(activity).contains("Publicação excluída"))
    }
}
