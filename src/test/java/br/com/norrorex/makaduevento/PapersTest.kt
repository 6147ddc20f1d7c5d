/*
 * Robolectric tests of the papers section of the main screen and of paper search: category tabs, a
 * day tab per date, favouriting from the list and from the favourites tab, opening a paper, and
 * search by author. page returns the view of the category page the pager shows. search opens the
 * drawer's papers section, then the search screen with a query. Rows are found by title with
 * Host.listRow, and the screens they start are read from the application's shadow.
 */
package br.com.norrorex.makaduevento

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.byId
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.PaperFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.search.PaperSearchActivity
import br.com.norrorex.makaduevento.ui.screen.paperDetail.PaperDetailActivity
import com.google.gson.JsonNull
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PapersTest {
    private lateinit var server: BackendServer
    /**
     * PaperFragment.selectedSubPages belongs to the class rather than to one fragment, so it is
     * cleared to keep a day tab chosen in one test from carrying into the next.
     */
    @Before fun setUp() { server = Host.start(); Host.signIn(server); PaperFragment.selectedSubPages.clear() }   // a new process remembers no day tab
    @After fun tearDown() = server.stop()

    private val p1 = "9a000000-0000-4000-8000-000000000001"
    private val p2 = "9a000000-0000-4000-8000-000000000002"
    private val p1Title = "Redes de apoio comunitário em periferias urbanas"
    private val app = RuntimeEnvironment.getApplication()

    // The category page shown
    private fun page(activity: MainActivity): View {
        val papers = activity.supportFragmentManager.findFragmentByTag("frag_papers_view") as PaperFragment
        // The pager's current index picks the adapter's fragment, and view!! fails if that
        // fragment has no view yet.
        return papers.papersPagerCategoryAdapter.getItem(activity.findViewById<ViewPager>(R.id.vp_papers_category).currentItem).view!!
    }

    @Test fun papersShowCategoryTabsAndADayTabEach() {   // J50
        val activity = Host.openFromDrawer("Trabalhos")
        // Host.ANA evaluates a paper, so an Avaliar tab sits between Favoritos and the categories.
        assertEquals(listOf("Geral", "Favoritos", "Avaliar", "Psicologia Social Comunitária", "Políticas Públicas"),
                Host.tabTexts(activity.findViewById(R.id.tl_paper_category), R.id.tv_tab_category))
        val days = page(activity).findViewById<TabLayout>(R.id.tl_paper_sub_category)
        // The day tabs show today's and tomorrow's day of the month as two digits, for example 05
        // and 06, and the first tab is selected.
        assertEquals(listOf(DateTime().toString("dd"), DateTime().plusDays(1).toString("dd")), Host.tabTexts(days, R.id.tv_day_tab_sub_category))
        assertEquals(0, days.selectedTabPosition)
        assertTrue(Host.texts(activity).containsAll(listOf("TR-001", p1Title)))
    }

    @Test fun aUserWhoEvaluatesNoPaperHasNoEvaluateTab() {
        // Signed in as Host.BRUNO, the same tabs appear without Avaliar.
        Host.signIn(server, userId = Host.BRUNO)
        val activity = Host.openFromDrawer("Trabalhos")
        assertEquals(listOf("Geral", "Favoritos", "Psicologia Social Comunitária", "Políticas Públicas"),
                Host.tabTexts(activity.findViewById(R.id.tl_paper_category), R.id.tv_tab_category))
    }

    @Test fun heartFavouritesAPaperAndTheBookmarksTabFollows() {   // J51
        val activity = Host.openFromDrawer("Trabalhos")
        Host.listRow(page(activity), p1Title).findViewById<View>(R.id.iv_row_paper_like).performClick()
        Host.settle()
        assertTrue((Host.ANA to p1) in server.store.paperFavorites)
        // Tab 1 is Favoritos, where the same heart removes the favourite.
        activity.findViewById<TabLayout>(R.id.tl_paper_category).getTabAt(1)!!.select()
        Host.settle()
        Host.listRow(page(activity), p1Title).findViewById<View>(R.id.iv_row_paper_like).performClick()
        Host.settle()
        assertFalse((Host.ANA to p1) in server.store.paperFavorites)
    }

    @Test fun tappingAPaperOpensItsPage() {   // J52
        val activity = Host.openFromDrawer("Trabalhos")
        Host.listRow(page(activity), p1Title).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PaperDetailActivity::class.java.name, next.component!!.className)
        assertEquals(p1, next.getStringExtra("paperId"))
    }

    /**
     * Opens the papers section, then the search screen through its search bar with the query.
     */
    private fun search(query: String) = Host.openSearch(Host.openFromDrawer("Trabalhos"), PaperSearchActivity::class.java, R.id.searchbar, query)

    @Test fun searchFindsAPaperByAuthorAndOpensIt() {   // J53
        // This query matches the second paper, and the first paper is not listed.
        val search = search("nunes")
        assertTrue(Host.texts(search).contains("Juventudes e participação política"))
        assertFalse(Host.texts(search).contains(p1Title))
        Host.listRow(search.window.decorView, "Juventudes e participação política").performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PaperDetailActivity::class.java.name, next.component!!.className)
        assertEquals(p2, next.getStringExtra("paperId"))
    }

    @Test fun aPaperWithoutADateShowsNoDayInTheRowThatShowedOne() {   // J53
        // Setting presentationDateStart to JSON null before the search loads leaves p2 without a
        // date.
        server.store.papers.byId(p2).add("presentationDateStart", JsonNull.INSTANCE)
        val search = search("redes")
        // Reads the day text shown in the row that has the given title.
        val dayOf = { title: String -> Host.listRow(search.window.decorView, title).findViewById<TextView>(R.id.tv_row_paper_list_week_day).text.toString() }
        assertTrue(dayOf(p1Title).startsWith("Dia "))
        (search.findViewById<MaterialSearchView>(R.id.searchbar).getChildAt(0) as EditText).setText("nunes")
        // Retyping in the search bar's first child, its text field, narrows the list to p2. The
        // empty day text shows that the row no longer keeps the day it showed for p1.
        Host.settle()
        assertEquals("", dayOf("Juventudes e participação política"))
    }

    @Test fun searchHeartFavouritesThePaperInsteadOfOpeningIt() {
        val search = search("redes")
        Host.listRow(search.window.decorView, p1Title).findViewById<View>(R.id.iv_row_paper_like).performClick()
        Host.settle()
        assertTrue((Host.ANA to p1) in server.store.paperFavorites)
        // The heart tap started no screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
