/*
 * Declares the callbacks a presenter uses to drive the chat screen: pushing message lists,
 * scrolling, setting the avatar, showing a send error and reloading, plus the root view used for
 * snackbars and repositories.
 */
package br.com.norrorex.makaduevento.ui.screen.chat

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatMessageDTOLocal

interface ChatViewContract : BaseActivityViewContract<ChatPresenterContract> {

    fun setData(list: List<ChatMessageDTOLocal>)

    fun scrollBottom()

    fun getRoot(): ViewGroup

    fun fillNewQuestionImage(profilePicture: String)
    
    fun showSendingMessageError()

    fun triggerReload()
}
