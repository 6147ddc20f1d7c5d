/*
 * Adds the unread-counter reset the chat list screen calls on row taps to the base presenter
 * contract.
 */
package br.com.norrorex.makaduevento.ui.screen.chatList

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatItemDTOLocal

interface ChatListPresenterContract : BasePresenterContract {

    fun clearUnreadMessagesFrom(item: ChatItemDTOLocal)
}
