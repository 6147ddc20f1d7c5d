/*
 * Fills one chat row with a message body, writing into the sent or received text view by the same
 * sentByMe flag the adapter used to pick the layout, so each id exists in its own layout.
 */
package br.com.norrorex.makaduevento.ui.screen.chat.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatMessageDTOLocal

class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(chatMessageDTOLocal: ChatMessageDTOLocal) {

        if (chatMessageDTOLocal.sentByMe) itemView.findViewById<TextView>(R.id.tv_message_sent).text =
            chatMessageDTOLocal.messageBody
        else itemView.findViewById<TextView>(R.id.tv_message_received).text =
            chatMessageDTOLocal.messageBody
    }
}
