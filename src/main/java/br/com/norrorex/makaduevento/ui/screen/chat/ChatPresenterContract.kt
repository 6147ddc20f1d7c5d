/*
 * Declares what the chat screen needs from its presenter beyond the base lifecycle: sending and
 * loading messages, loading the user's avatar and marking received messages as seen.
 */
package br.com.norrorex.makaduevento.ui.screen.chat

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatMessageDTOLocal

interface ChatPresenterContract : BasePresenterContract {

    fun sendMessage(message: String, userTargetId: String, userSenderId: String)

    fun loadMessages(userId: String)

    fun loadImageUserMessage()

    fun seeMessages(userChatTarget: String, list: List<ChatMessageDTOLocal>)
}
