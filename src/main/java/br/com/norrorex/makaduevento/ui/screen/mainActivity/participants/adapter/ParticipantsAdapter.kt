/*
 * Shows a list of UserLocal participants in a RecyclerView, building one ParticipantViewHolder per
 * row that shares the same item and chat callbacks. setData replaces the list contents, and
 * getItemAt lets callers map a clicked position back to its user.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.participants.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

class ParticipantsAdapter(var items: MutableList<UserLocal>, val onItemClick: OnRowClick,
                          val onChatClick: OnRowClick,
                          val context: Context): RecyclerView.Adapter<ParticipantViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        return ParticipantViewHolder(parent.inflate(R.layout.row_participant_item), onItemClick, onChatClick,
                FirebaseAnalytics.getInstance(context))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Sorts the incoming list in place by name using plain string order, so uppercase comes before
     * lowercase: "ana", "Bruno" becomes "Bruno", "ana". Lists of zero or one item skip sorting.
     */
    fun setData(items: MutableList<UserLocal>){
        if(items.size >1) {
            items.sortBy { it.name }
        }
        // The existing list object is kept and refilled, then every row is redrawn.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside the list.
     */
    fun getItemAt(index: Int) = items[index]
}
