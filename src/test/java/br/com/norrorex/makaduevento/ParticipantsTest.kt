/*
 * Tests the participants screen and its search against a local backend that is started and signed
 * in to before each test and stopped after it. Tests open the screen through the drawer, fire
 * toolbar menu items, type into the search view or tap list rows. They then check the texts shown
 * or the intent of the next activity started. The helpers act on a view and then read
 * Host.nextStartedActivity, so a test must act before it reads that intent.
 */
package br.com.norrorex.makaduevento

import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import br.com.norrorex.makaduevento.ui.custom.components.toolbarCounter.CountDrawable
import br.com.norrorex.makaduevento.ui.screen.chat.ChatActivity
import br.com.norrorex.makaduevento.ui.screen.chatList.ChatListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.participants.ParticipantsSearchActivity
import br.com.norrorex.makaduevento.ui.screen.userProfile.UserProfileActivity
import com.miguelcatalan.materialsearchview.MaterialSearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParticipantsTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    /**
     * Fires the toolbar menu item with this id as if it were tapped, with flags 0. It returns the
     * intent of the activity this started, and callers check that intent's component to see which
     * screen opens.
     */
    private fun menuAction(activity: MainActivity, id: Int): Intent {
        activity.findViewById<Toolbar>(R.id.t_timeline).menu.performIdentifierAction(id, 0)
        return Host.nextStartedActivity()
    }

    private fun search(query: String) =
        Host.openSearch(Host.openFromDrawer("Participantes"), ParticipantsSearchActivity::class.java, R.id.msv_speaker_search, query)

    /**
     * Only rows that the RecyclerView has attached as children are searched, so a row scrolled out
     * of view is not found. first throws NoSuchElementException when no row's name text equals
     * name exactly.
     */
    private fun row(search: ParticipantsSearchActivity, name: String): View {
        val rv = search.findViewById<RecyclerView>(R.id.rv_speaker_search)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_participant_name).text == name }
    }

    @Test fun participantsAreListedWithTheUnreadChatBadge() {   // J64
        val activity = Host.openFromDrawer("Participantes")
        assertTrue(Host.texts(activity).containsAll(listOf("Ana Souza", "Pesquisadora", "Bruno Lima", "Estudante")))
        val icon = activity.findViewById<Toolbar>(R.id.t_timeline).menu.findItem(R.id.action_chat_list).icon as LayerDrawable
        val badge = icon.findDrawableByLayerId(R.id.ic_chat_count) as CountDrawable
        // count is private in CountDrawable, so it is read by reflection once the field is made
        // accessible. The expected value is the string "1", compared with whatever object the
        // field holds.
        assertEquals("1", CountDrawable::class.java.getDeclaredField("count").apply { isAccessible = true }.get(badge))   // Bruno's unread message
    }

    @Test fun searchOpensTheParticipantsSearch() {   // J65
        assertEquals(ParticipantsSearchActivity::class.java.name, menuAction(Host.openFromDrawer("Participantes"), R.id.action_search).component!!.className)
    }

    @Test fun chatIconOpensTheChatList() {   // J66
        assertEquals(ChatListActivity::class.java.name, menuAction(Host.openFromDrawer("Participantes"), R.id.action_chat_list).component!!.className)
    }

    @Test fun searchFindsParticipantsByNameEmailOrSurname() {   // J67
        val search = search("brun")
        assertTrue(Host.texts(search).contains("Bruno Lima"))
        assertFalse(Host.texts(search).contains("Ana Souza"))
        for ((query, found, other) in listOf(Triple("ana@makadu", "Ana Souza", "Bruno Lima"), Triple("lima", "Bruno Lima", "Ana Souza"))) {
            (search.findViewById<MaterialSearchView>(R.id.msv_speaker_search).getChildAt(0) as EditText).setText(query)
            Host.settle()
            // The query is the assertion message, so a failure names which of the two searches
            // went wrong.
            assertTrue(query, Host.texts(search).contains(found))
            assertFalse(query, Host.texts(search).contains(other))
        }
    }

    @Test fun aParticipantOpensTheirProfile() {   // J68
        val search = search("lima")
        row(search, "Bruno Lima").performClick()
        val intent = Host.nextStartedActivity()
        assertEquals(UserProfileActivity::class.java.name, intent.component!!.className)
        assertEquals(Host.BRUNO, intent.getStringExtra("userId"))
    }

    @Test fun theChatIconStartsAChatWithTheParticipant() {   // J69
        val search = search("lima")
        // Taps the chat icon inside the row rather than the row itself, which is what opens the
        // profile in the test above.
        row(search, "Bruno Lima").findViewById<View>(R.id.iv_chat_participant_row_item).performClick()
        val intent = Host.nextStartedActivity()
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        assertEquals(Host.BRUNO, intent.getStringExtra("userIdChat"))
        // The chat name extra holds only the first name, while the row shows the full name.
        assertEquals("Bruno", intent.getStringExtra("userNameChat"))
    }
}
