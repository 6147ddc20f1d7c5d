/*
 * Tests each option of the quick menu that the floating button opens on the main screen, against a
 * local backend that is started and signed in to before each test. choose opens the menu, taps one
 * option and settles. The tests then check that the menu is gone and see which fragment and tab
 * are shown or which activity was started. The option is tapped only after the first tap has been
 * settled, so the menu's views have been laid out.
 */
package br.com.norrorex.makaduevento

import android.content.Intent
import android.support.v4.view.ViewPager
import android.view.View
import backend.BackendServer
import br.com.norrorex.makaduevento.ui.screen.interactiveList.InteractiveVotingListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.talkQuestionList.TalkQuestionListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuickMenuTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    // MainActivity with the quick menu opened from the floating button; then taps the option with this id
    private fun choose(optionId: Int): MainActivity {
        val activity = Host.startMainActivity()
        activity.findViewById<View>(R.id.fab_fast_menu).performClick()
        Host.settle()
        activity.findViewById<View>(optionId).performClick()
        Host.settle()
        return activity
    }

    /**
     * The menu counts as closed when its fragment tag is no longer found in the fragment manager
     * and the floating button is visible again.
     */
    private fun menuClosed(activity: MainActivity) {
        assertNull(activity.supportFragmentManager.findFragmentByTag("frag_floating_button_menu_view"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fab_fast_menu).visibility)
    }

    @Test fun supportOpensTheSupportLink() {   // J22
        // Support starts a VIEW intent on the configured support address rather than a screen
        // inside the app.
        val intent = shadowOf(choose(R.id.ll_hit_box_my_support)).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://links.example/support", intent.dataString)
    }

    @Test fun myScheduleOpensTheBookmarksTab() {   // J23
        val activity = choose(R.id.ll_hit_box_my_schedule)
        menuClosed(activity)
        assertEquals("frag_schedule_view", Host.shownFragment(activity).tag)
        assertEquals("Programação", activity.title)
        // Page 1 of the category pager is the second tab, so the shortcut does not land on the
        // first tab.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.vp_schedule_category).currentItem)
    }

    @Test fun myLibraryOpensTheFavouritesTab() {   // J24
        val activity = choose(R.id.ll_hit_box_my_library)
        menuClosed(activity)
        assertEquals("frag_content_view", Host.shownFragment(activity).tag)
        assertEquals("Conteúdo", activity.title)
        assertEquals(1, activity.findViewById<ViewPager>(R.id.vp_content_category).currentItem)
    }

    @Test fun interactiveVotingOpensTheEventVotings() {   // J25
        val activity = choose(R.id.ll_hit_box_my_interactive_voting)
        menuClosed(activity)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(InteractiveVotingListActivity::class.java.name, intent.component!!.className)
        // The voting list is given the event the user is signed in to, which here is Host.E1.
        assertEquals(Host.E1, intent.getStringExtra("eventId"))
    }

    @Test fun askTheSpeakerOpensTheTalksHappeningNow() {   // J26
        val activity = choose(R.id.ll_hit_box_ask_to_speaker)
        menuClosed(activity)
        assertEquals(TalkQuestionListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test fun closeHidesTheQuickMenu() {   // J27
        val activity = choose(R.id.fab_close_modal)
        menuClosed(activity)
        // Closing without choosing leaves the timeline fragment shown.
        assertEquals("frag_timeline_view", Host.shownFragment(activity).tag)
    }
}
