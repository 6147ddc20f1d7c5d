/*
 * Runs the chat network calls: listing conversations, loading one conversation's messages, sending
 * a message and marking messages as seen. The Retrofit service and a single ProgressDialog are
 * built from the constructor's context and reused by every call. The first three methods share one
 * pattern. The request runs on the IO scheduler and results arrive on the main thread. A
 * screen-specific consumer gets the response and DefaultConsumerOnError gets failures, and both
 * receive the shared dialog and the caller's lockScreen flag.
 */
package br.com.norrorex.makaduevento.data.repository.chat

import android.app.ProgressDialog
import android.content.Context

import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.MessageSeenDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultConsumerOnError
import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance
import br.com.norrorex.makaduevento.data.repository.chat.remote.ChatRetrofitInterface
import br.com.norrorex.makaduevento.data.repository.chat.remote.getChatList.GetChatListConsumer
import br.com.norrorex.makaduevento.data.repository.chat.remote.listMessagesChat.ListMessagesChatConsumer
import br.com.norrorex.makaduevento.data.repository.chat.remote.sendMessage.SendMessageConsumer
import br.com.norrorex.makaduevento.ui.screen.chat.ChatViewContract
import br.com.norrorex.makaduevento.ui.screen.chatList.ChatListViewContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class ChatRepositoryNetwork(context: Context) {

    val api: ChatRetrofitInterface = buildRetrofitServiceInstance(context, ChatRetrofitInterface::class.java)
    val progressDialog = ProgressDialog(context)

    /**
     * eventId is not sent to the backend; it only reaches GetChatListConsumer along with the
     * result.
     */
    fun listChats(eventId: String, lockScreen: Boolean, viewContract: ChatListViewContract) {
        api.listChats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GetChatListConsumer(
                        viewContract = viewContract,
                        progressDialog = progressDialog,
                        eventId = eventId,
                        lockScreen = lockScreen
                ), DefaultConsumerOnError(
                        root = viewContract.getRoot(),
                        progressDialog = progressDialog,
                        lockScreen = lockScreen
                ))
    }

    /**
     * userId fills the {id} path segment of users/{id}/message.
     */
    fun listMessagesChat(viewContract: ChatViewContract, userId: String, lockScreen: Boolean) {
        api.listMessagesChat(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ListMessagesChatConsumer(
                        viewContract = viewContract,
                        progressDialog = progressDialog,
                        lockScreen = lockScreen
                ), DefaultConsumerOnError(
                        root = viewContract.getRoot(),
                        progressDialog = progressDialog,
                        lockScreen = lockScreen
                ))
    }

    fun sendMessage(message: String, userTargetId: String, viewContract: ChatViewContract, lockScreen: Boolean) {
        // The body is a one-entry map, so Gson writes it as a JSON object whose only field is
        // messageBody.
        val map: HashMap<String, String> = HashMap()
        map["messageBody"] = message
        api.sendMessage(userTargetId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SendMessageConsumer(
                        viewContract = viewContract,
                        progressDialog = progressDialog,
                        lockScreen = lockScreen
                ), DefaultConsumerOnError(
                        root = viewContract.getRoot(),
                        progressDialog = progressDialog,
                        lockScreen = lockScreen
                ))
    }

    /**
     * Both handlers are empty, so the returned count and any error are discarded, and no dialog or
     * view is involved.
     */
    fun seeMessages(userChatId: String, messagesSeen: List<MessageSeenDTO>) {
        api.seeMessages(userChatId, messagesSeen)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
    }
}
