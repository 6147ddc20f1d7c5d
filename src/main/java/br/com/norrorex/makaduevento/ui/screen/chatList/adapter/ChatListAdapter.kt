/*
 * Feeds a RecyclerView with chat rows. Each row is inflated from row_chat_list_item and bound by
 * ChatListViewHolder, which reports taps by position through the shared OnRowClick. Callers
 * resolve that position with getItemAt.
 */
package br.com.norrorex.makaduevento.ui.screen.chatList.adapter

import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatItemDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

class ChatListAdapter(val items: MutableList<ChatItemDTOLocal>,
                      val onItemClick: OnRowClick,
                      val context: Context) : BaseAdapter<ChatListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatListViewHolder {
        return ChatListViewHolder(parent.inflate(R.layout.row_chat_list_item), onItemClick,
                FirebaseAnalytics.getInstance(context))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChatListViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Replaces the contents of the list given to the constructor in place, so any holder of that
     * reference sees the change, then redraws every row.
     */
    fun setItems(items: List<ChatItemDTOLocal>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getItemAt(index: Int) = items[index]
}
