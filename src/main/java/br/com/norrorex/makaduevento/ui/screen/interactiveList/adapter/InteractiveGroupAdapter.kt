/*
 * Feeds a RecyclerView with interactive groups, one row per list entry, each built from a shared
 * row layout and given to an InteractiveViewHolder along with the analytics instance and the
 * row-click callback. The adapter keeps the backing list, binds the entry at each position, and
 * lets callers read one back by position or swap in a whole new set.
 */
package br.com.norrorex.makaduevento.ui.screen.interactiveList.adapter

import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive.InteractiveGroupDTO
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

class InteractiveGroupAdapter(
    var interactives: MutableList<InteractiveGroupDTO>,
    val context: Context,
    val onItemClick: OnRowClick
) : BaseAdapter<InteractiveViewHolder>() {

    /**
     * Each new holder gets the analytics instance for this context and the same click callback, so
     * every row reports to one listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InteractiveViewHolder =
        InteractiveViewHolder(
            inflate(parent, R.layout.row_generic_talk_interactive_item),
            FirebaseAnalytics.getInstance(context), onItemClick
        )

    override fun getItemCount(): Int = this.interactives.size

    override fun onBindViewHolder(holder: InteractiveViewHolder, position: Int) {
        holder.bind(this.interactives[position])
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until size, including
     * RecyclerView.NO_POSITION (-1).
     */
    fun getItemAt(position: Int): InteractiveGroupDTO {
        return this.interactives[position]
    }

    /**
     * Refills the existing list object in place rather than reassigning it; passing the adapter's
     * own list as items would clear it before addAll and leave it empty.
     */
    fun setItems(items: List<InteractiveGroupDTO>) {
        this.interactives.clear()
        this.interactives.addAll(items)
        this.notifyDataSetChanged()
    }

}
