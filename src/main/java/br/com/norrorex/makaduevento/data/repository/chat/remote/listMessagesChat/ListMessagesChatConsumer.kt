package br.com.norrorex.makaduevento.data.repository.chat.remote.listMessagesChat

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatMessageDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.chat.ChatViewContract

import io.realm.Realm

/**
 * Consumer of list of messages request
 *
 * @property viewContract implementation of view interface. Used for call view actions from
 * response accepted
 * @property progressDialog default implementation of lib of progress dialog.
 * @param lockScreen Used for specific lock screen of main screen while call request using fullscreen
 * progress dialog.
 * @param resMessage Used for define which message will be showed while lockscreen is true.
 * If is not informed will be showed [R.string.str_message_loading_default]
 */
class ListMessagesChatConsumer<T : DefaultWrapperGET<List<ChatMessageDTOLocal>>>(
    val viewContract: ChatViewContract,
    progressDialog: ProgressDialog,
    lockScreen: Boolean = false,
    resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    /**
     * Receives list with [ChatMessageDTOLocal] codables and saves response on cache system
     */
    override fun onAccept(t: T) {
        val instance = Realm.getDefaultInstance()
        // The scroll is requested before the new messages are written to the cache.
        viewContract.scrollBottom()
        // Messages already cached under the same primary key are overwritten, so reloading the
        // same page adds no duplicates.
        instance.executeTransaction { it.copyToRealmOrUpdate(t.response) }
        // Releases the instance opened above.
        instance.close()
    }
}
