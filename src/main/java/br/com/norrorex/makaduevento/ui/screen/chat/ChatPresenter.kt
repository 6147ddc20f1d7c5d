/*
 * Loads one chat's messages from Realm, keeps the view in step through a Realm change listener,
 * and hands network work to ChatRepositoryNetwork: fetching, sending and marking messages seen.
 * realm is opened in onStart, must be open before loadMessages runs, and is closed in onFinish.
 */
package br.com.norrorex.makaduevento.ui.screen.chat

import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatMessageDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.MessageSeenDTO
import br.com.norrorex.makaduevento.data.repository.chat.ChatRepositoryNetwork
import br.com.norrorex.makaduevento.data.repository.user.profile.UserProfileRepository
import br.com.norrorex.makaduevento.services.providers.getUserToken

import io.realm.Realm
import io.realm.RealmResults

class ChatPresenter(val chatViewContract: ChatViewContract) : ChatPresenterContract {

    lateinit var realm: Realm

    /**
     * Shows the local copy at once, then asks the network for the chat, passing whether nothing
     * was stored locally.
     */
    override fun loadMessages(userId: String) {
        val listLocalStorage = subscribeLocalStorage(userId)
        chatViewContract.setData(listLocalStorage.toMutableList())
        ChatRepositoryNetwork(chatViewContract.returnContext()).listMessagesChat(chatViewContract , userId, listLocalStorage.isEmpty())
    }

    override fun loadImageUserMessage() {
        val currentUser = UserProfileRepository(chatViewContract.getRoot(), chatViewContract.returnContext()).getUser()
        currentUser?.let {
            chatViewContract.fillNewQuestionImage(it.profilePicture)
        }
    }

    /**
     * Reports only messages not sent by the current user: for 3 messages of which 2 were received,
     * 2 MessageSeenDTO ids are sent; an empty list sends no request.
     */
    override fun seeMessages(userChatTarget: String, list: List<ChatMessageDTOLocal>) {
        if (list.isNotEmpty()) {
            ChatRepositoryNetwork(chatViewContract.returnContext()).seeMessages(userChatTarget, list.filter { !it.sentByMe }.map { MessageSeenDTO(it.id) } )
        }
    }

    /**
     * Matches on the other user's id and the getUserToken value as sender and receiver, in both
     * orders joined by or().
     */
    fun subscribeLocalStorage(userId: String): List<ChatMessageDTOLocal> {
        val userLoggedId = chatViewContract.returnContext().getUserToken()

        val query = realm.where(ChatMessageDTOLocal::class.java)
        val listResult = query.equalTo("userSenderId", userId).equalTo("userReceiverId", userLoggedId).or().equalTo("userSenderId", userLoggedId).equalTo("userReceiverId", userId).findAll()


        // The results are live, so every later change is sent to setData again.
        listResult.addChangeListener { l: RealmResults<ChatMessageDTOLocal> ->
            chatViewContract.setData(l)
        }

        return listResult
    }

    override fun sendMessage(message: String, userTargetId: String, userSenderId: String) {
        ChatRepositoryNetwork(chatViewContract.returnContext()).sendMessage(message, userTargetId, chatViewContract, true)
    }

    override fun onStart() {
        realm = Realm.getDefaultInstance()

    }

    /**
     * Closes the Realm opened in onStart; calling this before onStart would hit the uninitialized
     * realm.
     */
    override fun onFinish() {
        realm.removeAllChangeListeners()
        realm.close()
    }
}
