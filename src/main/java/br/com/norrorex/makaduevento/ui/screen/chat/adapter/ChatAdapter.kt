/*
 * Shows chat messages in a RecyclerView, using a sent or received row layout for each message
 * based on its sentByMe flag. getItemViewType maps the flag to a view-type constant,
 * onCreateViewHolder inflates the matching layout, and ChatViewHolder fills it. setItems replaces
 * the backing list with the given messages and redraws every row.
 */
package br.com.norrorex.makaduevento.ui.screen.chat.adapter

import android.view.ViewGroup
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatMessageDTOLocal
import br.com.norrorex.makaduevento.utils.inflate

class ChatAdapter(var messageList: MutableList<ChatMessageDTOLocal>) : BaseAdapter<ChatViewHolder>() {

    /**
     * These numbers only need to differ from each other; they are not layout ids.
     */
    companion object {
        private const val VIEW_TYPE_SENT = 1
        private const val VIEW_TYPE_RECEIVED = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val layoutToInflate =
                when(viewType) {
                    VIEW_TYPE_SENT -> R.layout.row_chat_message_sent
                    VIEW_TYPE_RECEIVED -> R.layout.row_chat_message_received
                    else -> null
                }
        return ChatViewHolder(parent.inflate(layoutToInflate!!))
    }

    override fun getItemCount(): Int = messageList.size

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) = holder.bind(messageList[position])

    override fun getItemViewType(position: Int): Int =
        if(messageList[position].sentByMe) VIEW_TYPE_SENT else VIEW_TYPE_RECEIVED

    fun setItems(data: List<ChatMessageDTOLocal>) {
        // copy first, in case data is the adapter's own list
        val list = data.toList()
        messageList.clear()
        // Sorting is ascending by messageDate, so messages dated 3, 1, 2 are stored as 1, 2, 3
        // whatever order the caller passed.
        messageList.addAll(list.sortedBy { it.messageDate })
        notifyDataSetChanged()
    }
}
