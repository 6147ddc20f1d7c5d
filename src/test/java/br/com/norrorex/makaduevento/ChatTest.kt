/*
 * Robolectric tests of the chat list and of a single conversation, each run against a fresh
 * BackendServer with the default user signed in. Both screens are built directly with Robolectric.
 * List rows are located by name among the RecyclerView's current children, and the conversation
 * gets the userIdChat and userNameChat extras. Assertions check both what the screen shows and
 * what the server's message store holds after Host.settle().
 */
package br.com.norrorex.makaduevento

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.bool
import backend.str
import br.com.norrorex.makaduevento.ui.screen.chat.ChatActivity
import br.com.norrorex.makaduevento.ui.screen.chatList.ChatListActivity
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

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    /**
     * A getter, so each use reads the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // As the participants' chat icon starts it
    private fun openList(): ChatListActivity =
        Robolectric.buildActivity(ChatListActivity::class.java, Intent(app, ChatListActivity::class.java)).setup().get().also { Host.settle() }

    // The row of the conversation with this name: (the row, its unread badge as shown or "")
    private fun row(list: ChatListActivity, name: String): Pair<View, String> {
        val rv = list.findViewById<RecyclerView>(R.id.rv_chat_list)
        // Only laid-out children are searched. first throws NoSuchElementException if no row
        // carries the name, which fails the test.
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_chat_list_name).text == name }
        val badge = row.findViewById<TextView>(R.id.tv_chat_list_unread_count)
        // A hidden badge reads as "", which matches ChatListViewHolder hiding the badge for a zero
        // count.
        return row to (if (badge.visibility == View.VISIBLE) badge.text.toString() else "")
    }

    // As the participants search and the profile start it
    private fun openChat(): ChatActivity = Robolectric.buildActivity(ChatActivity::class.java,
        Intent(app, ChatActivity::class.java).putExtra("userIdChat", Host.BRUNO).putExtra("userNameChat", "Bruno")).setup().get().also { Host.settle() }

    private fun send(chat: ChatActivity, text: String) {
        chat.findViewById<EditText>(R.id.et_post_to_forum).setText(text)
        chat.findViewById<View>(R.id.iv_post_question_talk_detail).performClick()
        Host.settle()
    }

    @Test fun chatListShowsTheConversationsWithUnreadCounts() {   // J70
        val list = openList()
        assertEquals("1", row(list, "Bruno").second)
        assertEquals("1", row(list, "Suporte").second)
    }

    @Test fun aConversationOpensTitledAndItsUnreadCountIsCleared() {   // J71
        val list = openList()
        row(list, "Bruno").first.performClick()
        Host.settle()
        // Robolectric records the started activity instead of running it, so the list remains
        // inspectable afterwards.
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        assertEquals(Host.BRUNO, intent.getStringExtra("userIdChat"))
        assertEquals("Bruno", intent.getStringExtra("userNameChat"))
        // After the conversation is opened, its row's badge is hidden while the other row keeps
        // its count of 1.
        assertEquals("", row(list, "Bruno").second)
        assertEquals("1", row(list, "Suporte").second)
    }

    @Test fun theConversationShowsTheMessagesAndMarksReceivedOnesSeen() {   // J72
        val texts = Host.texts(openChat())
        assertTrue(texts.containsAll(listOf("Bruno", "Oi Ana, tudo bem?", "Tudo ótimo! Vamos à conferência?", "Vamos sim, te encontro lá.")))
        // Opening the conversation marks this received message seen on the server, while the
        // message from the other listed sender id stays unseen.
        assertTrue(server.store.messages.first { it.str("messageBody") == "Vamos sim, te encontro lá." }.bool("seen"))
        assertFalse(server.store.messages.first { it.str("userSenderId") == "6f3452e9-2b81-4e4a-b9ea-1a48a83fb50d" }.bool("seen"))
    }

    @Test fun aMessageIsSentAndShown() {   // J73
        val chat = openChat()
        send(chat, "Até amanhã!")
        val sent = server.store.messages.last()
        // The last stored message must go from the signed-in user to the opened user, with the
        // typed body.
        assertEquals(listOf(Host.ANA, Host.BRUNO, "Até amanhã!"), listOf(sent.str("userSenderId"), sent.str("userReceiverId"), sent.str("messageBody")))
        assertTrue(Host.texts(chat).contains("Até amanhã!"))
        // The input is emptied after a successful send.
        assertEquals("", chat.findViewById<EditText>(R.id.et_post_to_forum).text.toString())
    }

    @Test fun aBlankMessageIsNotSent() {
        val chat = openChat()
        send(chat, "   ")
        // For a whitespace-only body the store still holds 4 messages, so nothing was added, and
        // the required-field error is shown.
        assertEquals(4, server.store.messages.size)
        assertTrue(Host.texts(chat).contains("Campo obrigatório"))
    }
}
