/*
 * Tests the schedule screen, covering its category and day tabs, the favourite heart, opening a
 * talk, search, and the separation of two events' talks. A local backend is started and signed in
 * to before each test. page finds the page fragment that the category pager shows, and rows are
 * looked up in it by title. Favourites are checked in the backend store's talkFavorites as pairs
 * of user and talk id, and the local cache is checked through Realm.
 */
package br.com.norrorex.makaduevento

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import backend.BackendServer
import backend.byId
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.ScheduleFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.search.ScheduleSearchActivity
import br.com.norrorex.makaduevento.ui.screen.talkDetail.TalkDetailActivity
import io.realm.Realm
import org.joda.time.DateTime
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

@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    /**
     * These are the backend ids of the talks the tests act on, matched against backend favourites
     * or the talkId extra.
     */
    private val talk1 = "7a000000-0000-4000-8000-000000000001"
    private val talk3 = "7a000000-0000-4000-8000-000000000003"
    private val talk5 = "7a000000-0000-4000-8000-000000000005"

    // The category page shown, and the list row of the talk titled `title` in it (or in `root`)
    private fun page(activity: MainActivity): View {
        // The category pager's current item picks the page fragment from the schedule's adapter.
        // Its view is null until that page is created, and !! then throws.
        val schedule = activity.supportFragmentManager.findFragmentByTag("frag_schedule_view") as ScheduleFragment
        return schedule.categoryAdapter.getItem(activity.findViewById<ViewPager>(R.id.vp_schedule_category).currentItem).view!!
    }

    @Test fun scheduleShowsCategoryTabsAndTodaysTalksFirst() {   // J41
        val activity = Host.openFromDrawer("Programação")
        assertEquals(listOf("Geral", "Favoritos", "Conferências", "Oficinas"),
                Host.tabTexts(activity.findViewById(R.id.tl_schedule_category), R.id.tv_tab_category))
        val days = page(activity).findViewById<TabLayout>(R.id.tl_schedule_days_sub_category)
        // The day tabs end with tomorrow and the selected tab is today, both compared as a
        // two-digit day of the month. On the 31st, for example, the last tab reads 01.
        assertEquals(DateTime().plusDays(1).toString("dd"), Host.tabTexts(days, R.id.tv_day_tab_sub_category).last())
        assertEquals(DateTime().toString("dd"), Host.tabTexts(days, R.id.tv_day_tab_sub_category)[days.selectedTabPosition])
        // Only the lookup of the row matters here, because its result is not used.
        Host.listRow(page(activity), "Conferência de abertura")
    }

    @Test fun heartFavouritesATalkAndTheBookmarksTabFollows() {   // J42
        val activity = Host.openFromDrawer("Programação")
        Host.listRow(page(activity), "Oficina de metodologias participativas").findViewById<View>(R.id.iv_row_talk_list_like).performClick()
        Host.settle()
        // The heart tap reaches the backend, and the pair of signed-in user and talk3 appears in
        // the store's favourites.
        assertTrue((Host.ANA to talk3) in server.store.talkFavorites)

        // Tab 1 is "Favoritos" in the tab list checked in the first test, so the favourited talk
        // is looked for among the bookmarks.
        activity.findViewById<TabLayout>(R.id.tl_schedule_category).getTabAt(1)!!.select()
        Host.settle()
        Host.listRow(page(activity), "Oficina de metodologias participativas").findViewById<View>(R.id.iv_row_talk_list_like).performClick()
        // This settle runs longer than the other steps before both the backend and the list are
        // checked.
        Host.settle(1000)
        assertFalse((Host.ANA to talk3) in server.store.talkFavorites)
        // After it is unfavourited, the bookmarks page no longer holds any view with that title.
        assertNull(Host.findTextView(page(activity), "Oficina de metodologias participativas"))
    }

    @Test fun tappingATalkOpensItsPage() {   // J43
        val activity = Host.openFromDrawer("Programação")
        Host.listRow(page(activity), "Conferência de abertura").findViewById<View>(R.id.ll_talk_content).performClick()
        // The detail screen is built from the intent the tap started and is settled before its
        // texts are read.
        val detail = Robolectric.buildActivity(TalkDetailActivity::class.java,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        Host.settle()
        assertTrue(Host.texts(detail).contains("Abertura oficial do encontro."))
    }

    @Test fun aCategoryShowsTheEventsOwnTalksAndTheOtherEventKeepsItsCache() {   // J41, two events
        val talk6 = "7a000000-0000-4000-8000-000000000006"
        val regional = server.store.talks.byId(talk6)   // the other event's, a "Conferências" talk
        // Gives the other event's talk the same start and end as talk1, so its dates cannot keep
        // it off the page and only its event can.
        server.store.talks.byId(talk1).let { regional.add("startDate", it.get("startDate")); regional.add("endDate", it.get("endDate")) }
        // Opening the schedule while signed in to E2 stores that event's talks locally, and
        // signing back in to the default event comes before the second opening.
        Host.signIn(server, eventId = Host.E2)
        Host.openFromDrawer("Programação")
        Host.signIn(server)
        val activity = Host.openFromDrawer("Programação")
        activity.findViewById<TabLayout>(R.id.tl_schedule_category).getTabAt(2)!!.select()   // "Conferências"
        Host.settle()
        Host.listRow(page(activity), "Conferência de abertura")
        assertNull(Host.findTextView(page(activity), "Abertura do encontro regional"))
        // Reading Realm directly shows that the E2 talk is still stored with its event id. The
        // page therefore leaves out the other event's talk while it stays in the cache.
        assertEquals(Host.E2, Realm.getDefaultInstance().where(TalkDTOLocal::class.java).equalTo("id", talk6).findFirst()?.eventId)   // still cached
    }

    /**
     * Opens the schedule from the drawer and then its search activity, with this query typed into
     * the searchbar view.
     */
    private fun search(query: String) = Host.openSearch(Host.openFromDrawer("Programação"), ScheduleSearchActivity::class.java, R.id.searchbar, query)

    @Test fun searchFiltersTheTalksAndOpensOne() {   // J44
        val search = search("oficina")
        val found = Host.texts(search)
        assertTrue(found.containsAll(listOf("Oficina de metodologias participativas", "Oficina de escrita acadêmica")))
        assertFalse(found.contains("Conferência de abertura"))
        // The row is looked for under the search activity's window decor view, because the results
        // live in that activity and not in a main activity page.
        Host.listRow(search.window.decorView, "Oficina de escrita acadêmica").findViewById<View>(R.id.ll_talk_content).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TalkDetailActivity::class.java.name, next.component!!.className)
        assertEquals(talk5, next.getStringExtra("talkId"))
    }

    @Test fun searchHeartFavouritesTheTalkInsteadOfOpeningIt() {
        val search = search("escrita")
        Host.listRow(search.window.decorView, "Oficina de escrita acadêmica").findViewById<View>(R.id.iv_row_talk_list_like).performClick()
        Host.settle()
        assertTrue((Host.ANA to talk5) in server.store.talkFavorites)
        // No activity was started, so the heart's click did not also trigger the row's open
        // action.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
