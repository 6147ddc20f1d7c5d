/*
 * Robolectric tests of the content library reached from the drawer, run against a fresh
 * BackendServer with the default user signed in. Pages are reached through ContentFragment's
 * contentTypeAdapter, and their visible text is gathered by a recursive walk, so assertions see
 * only what is on screen. The tests cover the per-type tabs and what each lists, and adding and
 * removing a content in the user's library with the featured heart. They also cover the search
 * screen's rows and the MediaViewerActivity it opens.
 */
package br.com.norrorex.makaduevento

import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import backend.byId
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.content.ContentFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentSearch.ContentSearchActivity
import br.com.norrorex.makaduevento.ui.screen.mediaViewer.MediaViewerActivity
import com.miguelcatalan.materialsearchview.MaterialSearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    private val slides = "c0000000-0000-4000-8000-000000000001"

    /**
     * Looks the fragment up by the tag it is added with and takes page i's view. The !! fails the
     * test if that page has no view yet.
     */
    private fun tab(activity: MainActivity, i: Int): View =
        (activity.supportFragmentManager.findFragmentByTag("frag_content_view") as ContentFragment).contentTypeAdapter.getItem(i).view!!

    /**
     * Walks depth-first in child order, and a view that is not visible prunes its whole subtree.
     * For example, a visible layout holding a visible TextView "a" and a gone TextView "b" yields
     * ["a"]. Blank texts are dropped too.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun libraryShowsATabPerMediaTypeWithItsContents() {   // J54
        val activity = Host.openFromDrawer("Conteúdos")
        val tabs = activity.findViewById<TabLayout>(R.id.tl_content_category)
        assertEquals(listOf("Geral", "Favoritos", "Apresentações", "Vídeos", "Pôsteres"), Host.tabTexts(tabs, R.id.tv_tab_category))
        val general = texts(tab(activity, 0))
        assertTrue(general.containsAll(listOf("Slides: psicologia social e políticas públicas", "2 slides", "Vídeo: conferência de abertura",
            "Slides: oficina de metodologias participativas", "Pôster: redes de apoio comunitário")))
        assertFalse(general.contains("Página 1"))   // a presentation's pages are not presentations of their own
        val library = texts(tab(activity, 1))   // Ana's library holds the video only
        assertTrue(library.contains("Vídeo: conferência de abertura") && !library.contains("Pôster: redes de apoio comunitário"))
        tabs.getTabAt(4)!!.select()
        Host.settle()
        // The posters page shows exactly one item: its title followed by its speaker's name.
        assertEquals(listOf("Pôster: redes de apoio comunitário", "Paulo Mendes"), texts(tab(activity, 4)))
    }

    @Test fun featuredHeartAddsAndRemovesTheContentFromMyLibrary() {   // J56
        val activity = Host.openFromDrawer("Conteúdos")
        val bar = tab(activity, 0).findViewById<View>(R.id.inc_share_like_content_fragment)
        // A lambda, so each call reads the heart's current drawable.
        val heart = { shadowOf(bar.findViewById<ImageView>(R.id.cus_iv_like).drawable).createdFromResId }
        bar.performClick()
        Host.settle()
        // Tapping the bar stores the (user, content) pair in the server library and turns the
        // heart red.
        assertTrue((Host.ANA to slides) in server.store.library)
        assertEquals(R.drawable.ic_heart_red, heart())
        activity.findViewById<TabLayout>(R.id.tl_content_category).getTabAt(1)!!.select()
        Host.settle()
        // The favorites tab then lists the newly added content.
        assertTrue(texts(tab(activity, 1)).contains("Slides: psicologia social e políticas públicas"))
        bar.performClick()
        Host.settle()
        assertFalse((Host.ANA to slides) in server.store.library)
        // Once the content is removed, the heart goes back to white, not the gray used for posts
        // and comments.
        assertEquals(R.drawable.ic_heart_white, heart())
    }

    @Test fun searchRowsShowEachContentsOwnThumbnailAndSpeaker() {   // J57
        // The speaker name of content ...4 is blanked in the store before the app loads it, so
        // that row must later show an empty owner.
        server.store.contents.byId("c0000000-0000-4000-8000-000000000004").getAsJsonObject("speaker").addProperty("name", "")
        val activity = Host.openFromDrawer("Conteúdos")
        val search = Host.openSearch(activity, ContentSearchActivity::class.java, R.id.msv_content_search, "vídeo")
        // The row is read afresh on each call because the first child is rebound after the query
        // changes.
        val row = { search.findViewById<RecyclerView>(R.id.rv_content_search).getChildAt(0) }
        assertEquals(server.url + "files/conferencia-abertura-capa.png", Host.shownUrl(row().findViewById(R.id.iv_slide_content_thumbnail_content)))
        assertEquals("Marina Costa", row().findViewById<TextView>(R.id.tv_slide_content_owner_item).text.toString())
        (search.findViewById<MaterialSearchView>(R.id.msv_content_search).getChildAt(0) as EditText).setText("oficina")
        // Typing into the search view's first child refilters the list.
        Host.settle()
        assertEquals("Slides: oficina de metodologias participativas", row().findViewById<TextView>(R.id.tv_slide_content_description_item).text.toString())
        // The empty owner shows that the row takes its own content's speaker instead of keeping
        // the name the previous result showed.
        assertEquals("", row().findViewById<TextView>(R.id.tv_slide_content_owner_item).text.toString())
    }

    @Test fun searchFiltersTheContentsAndOpensOne() {   // J57
        val activity = Host.openFromDrawer("Conteúdos")
        val search = Host.openSearch(activity, ContentSearchActivity::class.java, R.id.msv_content_search, "oficina")
        val rows = search.findViewById<RecyclerView>(R.id.rv_content_search)
        // Only one content matches the query.
        assertEquals(1, rows.childCount)
        rows.getChildAt(0).findViewById<View>(R.id.cl_slide_root).performClick()
        val open = shadowOf(search).nextStartedActivity
        assertEquals(MediaViewerActivity::class.java.name, open.component!!.className)
        // The viewer is started with the single match's id as contentId.
        assertEquals("c0000000-0000-4000-8000-000000000004", open.getStringExtra("contentId"))
    }
}
