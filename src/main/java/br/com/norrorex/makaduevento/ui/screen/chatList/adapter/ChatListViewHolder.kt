/*
 * Binds one chat summary to a row: picture, name and an unread badge. Row taps are forwarded by
 * adapter position to the OnRowClick the holder was built with.
 */
package br.com.norrorex.makaduevento.ui.screen.chatList.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatItemDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.loadImage
import br.com.norrorex.makaduevento.utils.show

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.row_chat_list_item.view.*

import java.lang.ref.WeakReference

class ChatListViewHolder(itemView: View, onItemClicked: OnRowClick,
                         override val firebaseAnalytics: FirebaseAnalytics) : RecyclerView.ViewHolder(itemView), ClickTracked {
    /**
     * The holder itself is registered as the click listener, so ClickTracked has to be a
     * View.OnClickListener.
     */
    init {
        itemView.setOnClickListener(this)
    }

    /**
     * Held weakly, so the row does not keep the callback's owner alive. Once it is collected,
     * get() returns null and taps are ignored.
     */
    val onItemClicked = WeakReference(onItemClicked)

    fun bind(chat: ChatItemDTOLocal) {
        with(itemView) {
            // An empty URL falls back to the placeholder drawable instead of loading.
            if (chat.profilePictureUrl.isNotEmpty()) {
                chat.profilePictureUrl.loadImage(civ_chat_list_picture, context)
            } else {
                civ_chat_list_picture.setImageDrawable(resources.getDrawable(R.drawable.ic_placeholder_picture))
            }
            tv_chat_list_name.text = chat.name
            tv_chat_list_unread_count.text = chat.qntyUnreadMessages.toString()
            // The text is set for every count, but only counts above 0 keep the badge visible.
            if (chat.qntyUnreadMessages > 0) tv_chat_list_unread_count.show() else tv_chat_list_unread_count.hide()
        }
    }

    override fun callOnclick(v: View?) {
        onItemClicked.get()?.onPositionClicked(adapterPosition)
    }
}
