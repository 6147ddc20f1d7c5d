/*
 * Exercises the main activity's timeline for the signed-in user. It covers loading from the
 * backend and then from the cache, refresh, paging, carousel targets, new and edited posts, likes,
 * comments, media, profiles, delete, report and the event-rating row. The adapter holds a carousel
 * at position 0 and the rating row at 1, with posts from 2 on. row finds a post's position through
 * the adapter and scrolls to it so its view holder is bound. menu opens a post's popup and picks
 * an item by index. Screens started for a result are built by hand, and their result is passed
 * back with receiveResult.
 */
package br.com.norrorex.makaduevento

import android.app.Activity
import android.content.DialogInterface
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import backend.BackendServer
import backend.obj
import backend.str
import br.com.norrorex.makaduevento.ui.screen.commentList.CommentActivity
import br.com.norrorex.makaduevento.ui.screen.eventRating.EventRatingActivity
import br.com.norrorex.makaduevento.ui.screen.interactiveList.InteractiveVotingListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.TimelineFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.TimelineAdapter
import br.com.norrorex.makaduevento.ui.screen.mediaViewer.MediaViewerActivity
import br.com.norrorex.makaduevento.ui.screen.newPost.PostActivity
import br.com.norrorex.makaduevento.ui.screen.speakerDetail.SpeakerDetailActivity
import br.com.norrorex.makaduevento.ui.screen.sponsorDetail.SponsorDetailActivity
import br.com.norrorex.makaduevento.ui.screen.talkDetail.TalkDetailActivity
import br.com.norrorex.makaduevento.ui.screen.userProfile.UserProfileActivity
import br.com.norrorex.makaduevento.ui.screen.webView.WebViewActivity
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TimelineTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    private val lunch = "Alguém vai almoçar no restaurante universitário?"   // Bruno's post b3
    private val slides = "Os slides da minha oficina já estão na biblioteca."  // Ana's post b2, with a photo
    private val b2 = "b0000000-0000-4000-8000-000000000002"

    /**
     * The timeline's RecyclerView.
     */
    private fun timeline(a: MainActivity) = a.findViewById<RecyclerView>(R.id.rv_timeline)

    // The row of the post with this text, scrolled into view
    private fun row(a: MainActivity, text: String): View {
        val rv = timeline(a)
        val adapter = rv.adapter as TimelineAdapter
        // Posts start at adapter position 2, after the carousel and the rating row. first() throws
        // if no post has this exact text.
        val position = (2 until adapter.itemCount).first { adapter.getPostAt(it).text == text }
        rv.scrollToPosition(position)
        Host.settle(100)
        // A holder exists only for bound positions, which is why the scroll and settle come first.
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    // The post's "..." menu, then its item at `index`
    private fun menu(row: View, index: Int) {
        // The menu's items depend on who owns the post. For the signed-in user's own post, 0 edits
        // and 1 deletes. For another user's post, 0 reports.
        row.findViewById<View>(R.id.iv_post_menu).performClick()
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView).performItemClick(null, index, 0)
        Host.settle()
    }

    @Test fun timelineShowsThePostsFromTheBackendThenFromTheCache() {   // J28
        // The controller is kept so this first activity can be fully destroyed before the offline
        // one starts.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Host.settle()
        assertTrue(Host.texts(controller.get()).containsAll(listOf(lunch, slides)))
        controller.pause().stop().destroy()
        server.stop()
        // The backend is stopped, yet the new activity shows the same posts, so they must come
        // from what the first run stored locally.
        val offline = Host.startMainActivity()
        assertTrue(Host.texts(offline).containsAll(listOf(lunch, slides)))
    }

    @Test fun pullToRefreshShowsNewPosts() {   // J29
        val activity = Host.startMainActivity()
        // A post added straight to the backend store after the timeline has loaded, dated now, so
        // it can appear only through the refresh.
        server.store.posts += obj("id" to "b0000000-0000-4000-8000-0000000000f1", "discussionId" to Host.E1, "userId" to Host.BRUNO,
                "text" to "Começou a plenária!", "featuredColor" to "", "datePosted" to Date(), "postType" to 1, "medias" to listOf<Any>())
        val fragment = activity.supportFragmentManager.findFragmentByTag("frag_timeline_view") as TimelineFragment
        fragment.onRefresh()   // what the swipe-to-refresh layout calls at the end of a pull (its spinner animation needs drawing, which Robolectric skips)
        Host.settle()
        assertTrue(Host.texts(activity).contains("Começou a plenária!"))
        // The refresh must also switch the layout's spinner off.
        assertFalse(activity.findViewById<SwipeRefreshLayout>(R.id.srl_pull_to_refresh_timeline).isRefreshing)
    }

    @Test fun scrollingToTheEndLoadsTheNextPageFromTheFirstPostNotShown() {   // J30
        // Ten older posts with ids ending 0101 to 0110. Post i is dated 1 + i days back, so "Post
        // antigo 1" is 2 days old and "Post antigo 10" is 11 days old.
        for (i in 1..10) server.store.posts += obj("id" to "b0000000-0000-4000-8000-0000000001%02d".format(i), "discussionId" to Host.E1,
                "userId" to Host.BRUNO, "text" to "Post antigo $i", "featuredColor" to "", "datePosted" to Date(System.currentTimeMillis() - 86400000L * (1 + i)),
                "postType" to 1, "medias" to listOf<Any>())
        val activity = Host.startMainActivity()
        val rv = timeline(activity)
        // Reaching the last item is what asks for the next page.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        Host.settle(100)
        // 13 posts means the fixture's 3 plus the 10 added, each once, so the next page starts
        // after the last post already shown and repeats none.
        assertEquals(2 + 13, rv.adapter!!.itemCount)   // carousel, rating row and every post once
        // A second scroll brings the newly loaded oldest posts into view, so their texts can be
        // read.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        Host.settle(100)
        assertTrue(Host.texts(activity).containsAll(listOf("Post antigo 9", "Post antigo 10")))
    }

    @Test fun eachCarouselItemOpensItsScreen() {   // J31
        val activity = Host.startMainActivity()
        val carousel = timeline(activity).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_carousel)
        // The six carousel items in adapter order, each with the screen it must open, the extra
        // key and the value it must carry.
        listOf(Triple(MediaViewerActivity::class.java, "contentId", "c0000000-0000-4000-8000-000000000002"),
                Triple(TalkDetailActivity::class.java, "talkId", "7a000000-0000-4000-8000-000000000002"),
                Triple(InteractiveVotingListActivity::class.java, "carouselId", "ca000000-0000-4000-8000-000000000003"),
                Triple(SpeakerDetailActivity::class.java, "speakerId", "5b000000-0000-4000-8000-000000000001"),
                Triple(WebViewActivity::class.java, "webViewUrl", "https://abrapso.example"),
                Triple(SponsorDetailActivity::class.java, "sponsorId", "5c000000-0000-4000-8000-000000000001")
        ).forEachIndexed { i, (screen, key, value) ->
            carousel.scrollToPosition(i)
            Host.settle(100)
            carousel.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            // Pops one recorded start per item, so each click must start exactly the screen paired
            // with it.
            val intent = Host.nextStartedActivity()
            assertEquals(screen.name, intent.component!!.className)
            assertEquals(value, intent.getStringExtra(key))
        }
    }

    @Test fun newPostBoxOpensPostActivityAndTheSentPostShowsOnTheTimeline() {   // J32
        val activity = Host.startMainActivity()
        activity.findViewById<View>(R.id.cl_new_post_hit_box).performClick()
        // The new-post box starts PostActivity for a result. That result, passed back below, is
        // what makes the timeline show the new post.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PostActivity::class.java.name, request.component!!.className)
        val post = Robolectric.buildActivity(PostActivity::class.java, request).setup().get()
        post.findViewById<EditText>(R.id.et_post_body_ask_question).setText("Quem vai à oficina da tarde?")
        post.findViewById<View>(R.id.iv_create_post_ask_question).performClick()
        Host.settle()
        assertTrue(post.isFinishing)
        shadowOf(activity).receiveResult(request, shadowOf(post).resultCode, shadowOf(post).resultIntent)
        Host.settle()
        assertTrue(Host.texts(activity).contains("Quem vai à oficina da tarde?"))
    }

    @Test fun newPostBoxIsHiddenFromUsersNotAllowedToPost() {   // J32: E1 lets only verified users post
        // Signs in again as BRUNO, who is not verified, so the same event must hide the box.
        Host.signIn(server, Host.BRUNO)
        assertEquals(View.GONE, Host.startMainActivity().findViewById<View>(R.id.nsv_new_post_talk_detail).visibility)
    }

    @Test fun likeAndUnlikeAPost() {   // J33
        val activity = Host.startMainActivity()
        // The row is looked up again after each click, because the like can rebind or move its
        // holder.
        row(activity, slides).findViewById<View>(R.id.ll_like_hitbox).performClick()
        Host.settle(100)
        var row = row(activity, slides)
        // One more like takes the count from 1 to 2 and turns the heart red. Unliking brings it
        // back to 1 and gray.
        assertEquals("2", row.findViewById<TextView>(R.id.tv_cip_like_count).text.toString())
        assertEquals(R.drawable.ic_heart_red, shadowOf(row.findViewById<ImageView>(R.id.iv_cip_like_post).drawable).createdFromResId)
        assertTrue((Host.ANA to b2) in server.store.postLikes)
        row.findViewById<View>(R.id.ll_like_hitbox).performClick()
        Host.settle(100)
        row = row(activity, slides)
        assertEquals("1", row.findViewById<TextView>(R.id.tv_cip_like_count).text.toString())
        assertEquals(R.drawable.ic_heart_gray, shadowOf(row.findViewById<ImageView>(R.id.iv_cip_like_post).drawable).createdFromResId)
        assertFalse((Host.ANA to b2) in server.store.postLikes)
    }

    @Test fun commentIconOpensTheCommentsAndTheRowShowsTheNewCountOnReturn() {   // J34
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Host.settle()
        row(controller.get(), lunch).findViewById<View>(R.id.ll_comment_hitbox).performClick()
        val intent = Host.nextStartedActivity()
        assertEquals(CommentActivity::class.java.name, intent.component!!.className)
        assertEquals("b0000000-0000-4000-8000-000000000003", intent.getStringExtra("postId"))
        assertEquals(Host.E1, intent.getStringExtra("discussionId"))
        val comments = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        Host.settle()
        comments.findViewById<EditText>(R.id.et_post_to_forum).setText("Eu também!")
        comments.findViewById<View>(R.id.iv_post_question_talk_detail).performClick()
        Host.settle()
        // Pausing and resuming the timeline must reload the post's comment count, and the one new
        // comment makes it 2.
        controller.pause().resume()
        Host.settle(100)
        assertEquals("2", row(controller.get(), lunch).findViewById<TextView>(R.id.tv_cip_comment_count).text.toString())
    }

    @Test fun postImageOpensTheMediaViewer() {   // J35
        val activity = Host.startMainActivity()
        row(activity, slides).findViewById<View>(R.id.iv_post_image).performClick()
        val intent = Host.nextStartedActivity()
        assertEquals(MediaViewerActivity::class.java.name, intent.component!!.className)
        assertEquals(b2, intent.getStringExtra("postId"))
        assertEquals("b1000000-0000-4000-8000-000000000001", intent.getStringExtra("contentId"))
        // The media URL is the server's base url followed by the file path.
        assertEquals(server.url + "files/foto-oficina.jpg", intent.getStringExtra("contentUrl"))
    }

    @Test fun authorPictureOpensTheAuthorProfile() {   // J36
        val activity = Host.startMainActivity()
        row(activity, lunch).findViewById<View>(R.id.civ_user_picture).performClick()
        val intent = Host.nextStartedActivity()
        assertEquals(UserProfileActivity::class.java.name, intent.component!!.className)
        assertEquals(Host.BRUNO, intent.getStringExtra("userId"))
    }

    @Test fun editOwnPostFromTheMenu() {   // J37 (and J77's edit)
        val activity = Host.startMainActivity()
        // On Ana's own post, menu item 0 is edit. It starts PostActivity for a result with the
        // post id and its media URL.
        menu(row(activity, slides), 0)
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(b2, request.getStringExtra("postId"))
        assertEquals(server.url + "files/foto-oficina.jpg", request.getStringExtra("postMediaUrl"))
        val post = Robolectric.buildActivity(PostActivity::class.java, request).setup().get()
        Host.settle()
        val body = post.findViewById<EditText>(R.id.et_post_body_ask_question)
        // The editor opens prefilled with the post's current text.
        assertEquals(slides, body.text.toString())
        body.setText("Os slides e o vídeo já estão na biblioteca.")
        post.findViewById<View>(R.id.iv_create_post_ask_question).performClick()
        Host.settle()
        assertEquals(Activity.RESULT_OK, shadowOf(post).resultCode)
        shadowOf(activity).receiveResult(request, shadowOf(post).resultCode, shadowOf(post).resultIntent)
        Host.settle()
        assertTrue(Host.texts(activity).contains("Os slides e o vídeo já estão na biblioteca."))
        // The edit replaces the stored post's text rather than adding a post.
        assertEquals("Os slides e o vídeo já estão na biblioteca.", server.store.posts.first { it.str("id") == b2 }.str("text"))
    }

    @Test fun deletePostAfterConfirming() {   // J38
        val activity = Host.startMainActivity()
        // Item 1 on an own post asks for confirmation, and only the positive button deletes.
        menu(row(activity, slides), 1)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.settle()
        assertFalse(Host.texts(activity).contains(slides))
        assertTrue(Host.texts(activity).contains("Publicação excluída"))
        assertTrue(server.store.posts.none { it.str("id") == b2 })
    }

    @Test fun reportAnotherUsersPost() {   // J39
        // Now the post is another user's, so menu item 0 opens a list of report reasons, and the
        // first reason is picked.
        Host.signIn(server, Host.BRUNO)
        val activity = Host.startMainActivity()
        menu(row(activity, slides), 0)
        (ShadowDialog.getLatestDialog() as android.support.v7.app.AlertDialog).listView.performItemClick(null, 0, 0)
        Host.settle()
        assertTrue(Host.texts(activity).contains("Denúncia enviada"))
        val report = server.store.reports.single()
        assertEquals(b2, report.str("postId"))
        assertEquals(Host.BRUNO, report.str("userId"))
        // The stored report carries the id of the reason that was picked.
        assertEquals("27a963e7-5fa7-4893-ad01-91c4fe3ded8e", report.str("postReportOptionId"))
    }

    @Test fun rateTheEventRowOpensEventRating() {   // J40
        val activity = Host.startMainActivity()
        // Position 1 of the timeline is the event-rating row.
        timeline(activity).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_timeline_event_rating).performClick()
        assertEquals(EventRatingActivity::class.java.name, Host.nextStartedActivity().component!!.className)
    }
}
