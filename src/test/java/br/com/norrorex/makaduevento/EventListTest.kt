/*
 * Tests the event list screen. Ana is signed in to E1 through Host, then each test edits the
 * server store or Realm, builds EventListActivity and reads the visible row titles. open lets 100
 * ms of posted delays pass after setup so that the list fetched from the backend is drawn. tap
 * settles after its click so that dialogs, follow requests and the next screen have happened
 * before the checks. Results are checked in three places: the next started intent, the server's
 * follows set and the EventDTOLocal rows in Realm.
 */
package br.com.norrorex.makaduevento

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.byId
import backend.str
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.screen.eventList.EventListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import com.miguelcatalan.materialsearchview.MaterialSearchView
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EventListTest {
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * These are the expected row titles. titles() keeps only texts starting with "Encontro", and
     * both of these do.
     */
    private val national = "Encontro Nacional de Psicologia Social"
    private val regional = "Encontro Regional Sudeste"

    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    // As the login opens it
    private fun open(): EventListActivity {
        // An explicit intent with no extras.
        val activity = Robolectric.buildActivity(EventListActivity::class.java, Intent(app, EventListActivity::class.java)).setup().get()
        // settle(100) drains pending work, lets 100 ms of delayed posts run, then drains again.
        Host.settle(100)
        return activity
    }

    /**
     * The "Encontro" prefix drops the toolbar and other labels. A title without that prefix would
     * not be counted.
     */
    private fun EventListActivity.titles() = Host.texts(this).filter { it.startsWith("Encontro") }

    private fun EventListActivity.tap(title: String) {
        val rv = findViewById<RecyclerView>(R.id.rv_event_list)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_event_title).text == title }.performClick()
        Host.settle()
    }


    @Test fun listsTheBackendsEventsFollowedFirst() {   // J12
        // Ana now follows E2 and not E1, so the expected list puts the regional event first.
        server.store.follows.remove(Host.ANA to Host.E1)
        server.store.follows.add(Host.ANA to Host.E2)
        // A cached event that the backend does not return. After loading it must be gone from
        // Realm.
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(EventDTOLocal("e-old", "Encontro de 2018")) }
        val activity = open()
        assertEquals(listOf(regional, national), activity.titles())
        assertNull(Realm.getDefaultInstance().where(EventDTOLocal::class.java).equalTo("id", "e-old").findFirst())
    }

    @Test fun aSingleEventOpensByItself() {   // J12: one event from the backend
        // Leaves only E1 in the store.
        server.store.events.removeIf { it.str("id") == Host.E2 }
        open()
        // With a single event, MainActivity must start without any tap.
        assertEquals(MainActivity::class.java.name, Host.nextScreenClassName())
    }

    @Test fun searchFindsTitlesWithoutAccents() {   // J13
        server.store.events.byId(Host.E2).addProperty("title", "Encontro Regional de São Paulo")
        val activity = open()
        (activity.findViewById<MaterialSearchView>(R.id.msv_event_search).getChildAt(0) as EditText).setText("sao paulo")
        Host.settle(100)
        // "sao paulo" must match "São Paulo" despite the accent and case, and the other event must
        // drop out.
        assertEquals(listOf("Encontro Regional de São Paulo"), activity.titles())
    }

    @Test fun protectedEventAsksThePasswordThenOpens() {   // J14
        val activity = open()
        activity.tap(regional)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // A wrong password first: the toast must show and no screen may start, while the same
        // dialog stays usable.
        dialog.findViewById<EditText>(R.id.et_psw).setText("4321")
        dialog.findViewById<Button>(R.id.btn_ok).performClick()
        assertEquals("A senha não é válida.", ShadowToast.getTextOfLatestToast())
        assertNull(Host.nextScreenClassName())
        dialog.findViewById<EditText>(R.id.et_psw).setText("1234")
        dialog.findViewById<Button>(R.id.btn_ok).performClick()
        // The follow request runs as scheduled work, so the looper must settle before the checks.
        Host.settle()
        assertEquals(Host.E2, app.getSelectedEventId())
        assertTrue((Host.ANA to Host.E2) in server.store.follows)
        assertTrue(Realm.getDefaultInstance().where(EventDTOLocal::class.java).equalTo("id", Host.E2).findFirst()!!.followedEvent)
        assertEquals(MainActivity::class.java.name, Host.nextScreenClassName())
    }

    @Test fun openEventOpensWithoutPassword() {   // J14, no password
        // With no follows left, only the tap can create Ana's follow of E1.
        server.store.follows.clear()
        val activity = open()
        activity.tap(national)
        // No password dialog may appear for an open event.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertTrue((Host.ANA to Host.E1) in server.store.follows)
        assertEquals(MainActivity::class.java.name, Host.nextScreenClassName())
    }
}
