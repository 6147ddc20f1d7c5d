/*
 * Robolectric tests of the main screen's quick-menu button and of its back-press handling, with a
 * BackendServer started and a user signed in before each test. setWhiteLabelType edits the cached
 * WhiteLabelDTO in Realm, and updateSelectedEvent changes the selected event. Both run before
 * Host.startMainActivity, so the button's visibility reflects them on the screen started
 * afterwards. The back tests walk from a fragment opened through the quick menu back to the
 * timeline, then check that closing the app takes two presses close together.
 */
package br.com.norrorex.makaduevento

import android.support.design.widget.FloatingActionButton
import android.view.View
import backend.BackendServer
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.services.providers.updateSelectedEvent
import br.com.norrorex.makaduevento.ui.custom.components.floatingButtonMenu.MenuFloatingButtonFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.TimelineFragment
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    private fun fab(activity: MainActivity) = activity.findViewById<FloatingActionButton>(R.id.fab_fast_menu)

    /**
     * findFirst()!! fails if no white label is cached, and the change is written inside a
     * transaction as Realm requires.
     */
    private fun setWhiteLabelType(typeId: Int) = Realm.getDefaultInstance().executeTransaction { realm ->
        realm.where(WhiteLabelDTO::class.java).findFirst()!!.typeId = typeId
    }

    /**
     * Tapping the visible button shows the menu fragment under its tag, with its "Minha
     * programação" entry, and hides the button.
     */
    @Test fun fabOpensTheQuickMenu() {   // J15
        val activity = Host.startMainActivity()
        assertEquals(View.VISIBLE, fab(activity).visibility)
        fab(activity).performClick()
        Host.settle()
        val menu = activity.supportFragmentManager.findFragmentByTag("frag_floating_button_menu_view")
        assertTrue(menu is MenuFloatingButtonFragment && menu.isVisible)
        assertTrue(Host.texts(activity).contains("Minha programação"))
        assertEquals(View.GONE, fab(activity).visibility)
    }

    @Test fun fabIsHiddenForAnInstitutionWithoutEventAndForTypeThree() {   // J15 branches
        // Type 2 with no selected event, and type 3 with an event, both leave the button hidden.
        setWhiteLabelType(2)
        updateSelectedEvent(RuntimeEnvironment.getApplication(), "")
        assertEquals(View.GONE, fab(Host.startMainActivity()).visibility)
        setWhiteLabelType(3)
        updateSelectedEvent(RuntimeEnvironment.getApplication(), Host.E1)
        assertEquals(View.GONE, fab(Host.startMainActivity()).visibility)
    }

    @Test fun backGoesToTheTimelineThenNeedsASecondPress() {   // J16
        val activity = Host.startMainActivity()
        fab(activity).performClick()
        Host.settle()
        activity.findViewById<View>(R.id.ll_hit_box_my_schedule).performClick()
        Host.settle()
        assertEquals("frag_schedule_view", Host.shownFragment(activity).tag)

        // The first back press from a fragment other than the timeline returns to the timeline and
        // does not finish.
        activity.onBackPressed()
        Host.settle()
        assertTrue(Host.shownFragment(activity) is TimelineFragment)
        assertFalse(activity.isFinishing)

        // From the timeline, one press only shows the toast, and the next press finishes the
        // activity.
        activity.onBackPressed()
        assertEquals("Para fechar o app aperte voltar novamente", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * With Host.settle(3600) between the presses, the second press does not finish, so the window
     * for a second press has passed by then.
     */
    @Test fun theSecondPressMustComeWithinTheInterval() {   // J16 timing
        val activity = Host.startMainActivity()
        activity.onBackPressed()
        Host.settle(3600)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }
}
