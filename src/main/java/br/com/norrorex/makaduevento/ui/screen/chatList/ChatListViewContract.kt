/*
 * Callbacks through which the presenter and network layer reach the chat list screen: its root
 * view and each new list of chat items.
 */
package br.com.norrorex.makaduevento.ui.screen.chatList

import android.view.ViewGroup
import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatItemDTOLocal

interface ChatListViewContract: BaseActivityViewContract<ChatListPresenter> {

    fun getRoot(): ViewGroup

    fun setItens(items: List<ChatItemDTOLocal>)
}
