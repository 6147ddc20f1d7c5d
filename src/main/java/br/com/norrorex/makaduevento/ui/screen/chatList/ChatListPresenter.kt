/*
 * Loads an event's chat list from Realm and keeps the view in step with it. subscribeLocalStorage
 * queries the event's items whose id differs from the given user value and registers a listener
 * that sends every later change to the view. loadChatList shows cached items at once, then asks
 * ChatRepositoryNetwork for the list, passing whether the cache was empty.
 */
package br.com.norrorex.makaduevento.ui.screen.chatList

import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatItemDTOLocal
import br.com.norrorex.makaduevento.data.repository.chat.ChatRepositoryNetwork
import io.realm.Realm
import io.realm.RealmChangeListener

class ChatListPresenter(val viewContract: ChatListViewContract): ChatListPresenterContract {

    lateinit var realm: Realm

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        realm.removeAllChangeListeners()
        realm.close()
    }

    override fun clearUnreadMessagesFrom(item: ChatItemDTOLocal) {
        // Realm allows edits to managed objects only inside a transaction; the write also fires
        // the list's change listener, so the row redraws with a zero count.
        realm.executeTransaction { item.qntyUnreadMessages = 0 }
    }

    fun loadChatList(eventId: String, userLoggedId: String) {
        val chatList = subscribeLocalStorage(eventId, userLoggedId)
        if (chatList.isNotEmpty()) viewContract.setItens(chatList.toMutableList())
        ChatRepositoryNetwork(viewContract.returnContext()).listChats(eventId, chatList.isEmpty(), viewContract)
    }

    fun subscribeLocalStorage(eventId: String, userLoggedId: String): List<ChatItemDTOLocal> {
        realm = Realm.getDefaultInstance()
        val chatItems =
            realm.where(ChatItemDTOLocal::class.java).equalTo("eventId", eventId).not().equalTo("id", userLoggedId).findAll()
        chatItems.addChangeListener(RealmChangeListener { results ->
            viewContract.setItens(results)
        })
        return chatItems
    }
}
