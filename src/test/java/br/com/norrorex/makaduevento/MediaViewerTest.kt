/*
 * Robolectric tests of how items in the content library open the media viewer: a poster as a
 * zoomable image, a presentation as horizontal pages, and a featured video in a player.
 * tapInLibrary opens the library from the drawer, clicks a view in the general tab's fragment and
 * captures the intent the app starts. viewer then builds MediaViewerActivity from that intent and
 * settles. Image checks compare the URL reported by Host.shownUrl with the server's url plus a
 * file path.
 */
package br.com.norrorex.makaduevento

import android.content.Intent
import android.content.pm.ActivityInfo
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import backend.BackendServer
import br.com.norrorex.makaduevento.ui.custom.components.videoViewer.VideoViewerFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.content.ContentFragment
import br.com.norrorex.makaduevento.ui.screen.mediaViewer.MediaViewerActivity
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaViewerTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    // Opens the library from the drawer, taps `clickId` in its general tab (in the first row of `list`, if given)
    // and returns the intent the app starts
    private fun tapInLibrary(clickId: Int, list: Int? = null): Intent {
        val activity = Host.openFromDrawer("Conteúdos")
        // getItem(0) is the general tab, and view!! fails if that fragment has no view yet.
        val general = (activity.supportFragmentManager.findFragmentByTag("frag_content_view") as ContentFragment).contentTypeAdapter.getItem(0).view!!
        (if (list == null) general else general.findViewById<RecyclerView>(list).getChildAt(0)).findViewById<View>(clickId).performClick()
        // Read right after the click, so this is the intent that the tap started.
        return Host.nextStartedActivity()
    }

    private fun viewer(intent: Intent) = Robolectric.buildActivity(MediaViewerActivity::class.java, intent).setup().get().also { Host.settle() }

    @Test fun posterOpensInTheZoomableImage() {   // J55
        val intent = tapInLibrary(R.id.cl_slide_root, R.id.rv_poster)
        assertEquals("c0000000-0000-4000-8000-000000000003", intent.getStringExtra("contentId"))
        assertEquals(server.url + "files/poster-redes.png", Host.shownUrl(viewer(intent).findViewById(R.id.iv_image_viewer)))
    }

    @Test fun presentationShowsItsPagesSideBySideAndATapOpensThePage() {   // J55
        // Presentation rows live in rv_slides_content.
        val slides = viewer(tapInLibrary(R.id.cl_slide_root, R.id.rv_slides_content))
        // The slides viewer asks for landscape and lists its pages horizontally.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, slides.requestedOrientation)
        val pages = slides.findViewById<RecyclerView>(R.id.rv_slide_viewer)
        assertEquals(LinearLayoutManager.HORIZONTAL, (pages.layoutManager as LinearLayoutManager).orientation)
        // The seeded presentation has two pages.
        assertEquals(2, pages.adapter!!.itemCount)
        // Tapping a page starts a further viewer for that page alone, read from the slides
        // screen's shadow.
        pages.getChildAt(0).performClick()
        val page = viewer(shadowOf(slides).nextStartedActivity)
        assertEquals(server.url + "files/slides-politicas-1.png", Host.shownUrl(page.findViewById(R.id.iv_image_viewer)))
    }

    @Test fun featuredVideoPlaysInTheVideoViewer() {   // J55
        val video = viewer(tapInLibrary(R.id.iv_featured_video))
        assertTrue(video.supportFragmentManager.findFragmentById(R.id.fl_container_media_viewer) is VideoViewerFragment)
        // playWhenReady true means the player starts as soon as it has loaded.
        assertTrue(video.findViewById<SimpleExoPlayerView>(R.id.sepv_media_video_player).player.playWhenReady)
    }
}
