package br.com.norrorex.makaduevento.ui.screen.chatList

import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatItemDTOLocal
import io.realm.Realm

class ChatListPresenterClearUnreadMessagesFromClosure(val item: ChatItemDTOLocal) : Realm.Transaction {

    override fun execute(realm: Realm) {
        item.qntyUnreadMessages = 0
    }
}
