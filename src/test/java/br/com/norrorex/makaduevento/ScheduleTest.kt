package br.com.norrorex.makaduevento

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.ScheduleFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.search.ScheduleSearchActivity
import br.com.norrorex.makaduevento.ui.screen.talkDetail.TalkDetailActivity
import com.miguelcatalan.materialsearchview.MaterialSearchView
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

    private val talk3 = "7a000000-0000-4000-8000-000000000003"
    private val talk5 = "7a000000-0000-4000-8000-000000000005"

    // As the user: the drawer's "Programação" item
    private fun openSchedule(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.settle()
        find(activity.window.decorView, "Programação")!!.performClick()
        Host.settle()
        return activity
    }

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    // The category page shown, and the list row of the talk titled `title` in it (or in `root`)
    private fun page(activity: MainActivity): View {
        val schedule = activity.supportFragmentManager.findFragmentByTag("frag_schedule_view") as ScheduleFragment
        return schedule.categoryAdapter.getItem(activity.findViewById<ViewPager>(R.id.vp_schedule_category).currentItem).view!!
    }

    private fun row(root: View, title: String): View {
        var v = find(root, title)!!
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun tabTexts(tabs: TabLayout, id: Int) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(id).text.toString() }

    @Test fun scheduleShowsCategoryTabsAndTodaysTalksFirst() {   // J41
        val activity = openSchedule()
        assertEquals(listOf("Geral", "Favoritos", "Conferências", "Oficinas"),
                tabTexts(activity.findViewById(R.id.tl_schedule_category), R.id.tv_tab_category))
        val days = page(activity).findViewById<TabLayout>(R.id.tl_schedule_days_sub_category)
        assertEquals(DateTime().plusDays(1).toString("dd"), tabTexts(days, R.id.tv_day_tab_sub_category).last())
        assertEquals(DateTime().toString("dd"), tabTexts(days, R.id.tv_day_tab_sub_category)[days.selectedTabPosition])
        row(page(activity), "Conferência de abertura")
    }

    @Test fun heartFavouritesATalkAndTheBookmarksTabFollows() {   // J42
        val activity = openSchedule()
        row(page(activity), "Oficina de metodologias participativas").findViewById<View>(R.id.iv_row_talk_list_like).performClick()
        Host.settle()
        assertTrue((Host.ANA to talk3) in server.store.talkFavorites)

        activity.findViewById<TabLayout>(R.id.tl_schedule_category).getTabAt(1)!!.select()
        Host.settle()
        row(page(activity), "Oficina de metodologias participativas").findViewById<View>(R.id.iv_row_talk_list_like).performClick()
        Host.settle(1000)
        assertFalse((Host.ANA to talk3) in server.store.talkFavorites)
        assertNull(find(page(activity), "Oficina de metodologias participativas"))
    }

    @Test fun tappingATalkOpensItsPage() {   // J43
        val activity = openSchedule()
        row(page(activity), "Conferência de abertura").findViewById<View>(R.id.ll_talk_content).performClick()
        val detail = Robolectric.buildActivity(TalkDetailActivity::class.java,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        Host.settle()
        assertTrue(Host.texts(detail).contains("Abertura oficial do encontro."))
    }

    private fun search(query: String): ScheduleSearchActivity {
        val activity = openSchedule()
        activity.findViewById<Toolbar>(R.id.t_timeline).menu.performIdentifierAction(R.id.action_search, 0)
        val search = Robolectric.buildActivity(ScheduleSearchActivity::class.java,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        (search.findViewById<MaterialSearchView>(R.id.searchbar).getChildAt(0) as EditText).setText(query)
        Host.settle()
        return search
    }

    @Test fun searchFiltersTheTalksAndOpensOne() {   // J44
        val search = search("oficina")
        val found = Host.texts(search)
        assertTrue(found.containsAll(listOf("Oficina de metodologias participativas", "Oficina de escrita acadêmica")))
        assertFalse(found.contains("Conferência de abertura"))
        row(search.window.decorView, "Oficina de escrita acadêmica").findViewById<View>(R.id.ll_talk_content).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TalkDetailActivity::class.java.name, next.component!!.className)
        assertEquals(talk5, next.getStringExtra("talkId"))
    }

    @Test fun searchHeartFavouritesTheTalkInsteadOfOpeningIt() {
        val search = search("escrita")
        row(search.window.decorView, "Oficina de escrita acadêmica").findViewById<View>(R.id.iv_row_talk_list_like).performClick()
        Host.settle()
        assertTrue((Host.ANA to talk5) in server.store.talkFavorites)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
