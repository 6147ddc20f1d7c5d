/*
 * Feeds a RecyclerView with talk rows. The adapter owns a mutable list of TalkDTOLocal and
 * inflates row_talk_list_item for each holder. Every holder gets the select and like callbacks,
 * the showDay flag and FirebaseAnalytics. Callers replace the contents with setItens, which keeps
 * them ordered, or drop one row with removeItemAt; the callbacks report positions that getItemAt
 * maps back to talks.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory.TalkListAdapter

import android.content.Context
import android.view.ViewGroup
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate
import com.google.firebase.analytics.FirebaseAnalytics

class TalkListAdapter(
        var items: MutableList<TalkDTOLocal>,
        val selectItem: OnRowClick,
        val likeItem: OnRowClick,
        val context: Context,
        val showDay: Boolean
) : BaseAdapter<TalkListItemViewHolder>() {

    /**
     * Every holder gets the same callbacks and showDay value, which are fixed for the adapter's
     * lifetime.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TalkListItemViewHolder {
        val inflatedView = parent.inflate(R.layout.row_talk_list_item)
        return TalkListItemViewHolder(inflatedView, selectItem, likeItem, showDay, FirebaseAnalytics.getInstance(context))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TalkListItemViewHolder, position: Int) {
        return holder.bind(items[position])
    }

    /**
     * Sorts by startDate, then by room for ties, so two 10:00 talks in rooms A and B come out A
     * first; the sorted list is built before clear(), so passing this adapter's own items list
     * still works.
     */
    fun setItens(items: List<TalkDTOLocal>) {
        val sortedItems = items.toList().sortedWith(
                compareBy({ it.startDate }, { it.room })
        )
        this.items.clear()
        this.items.addAll(sortedItems)
        notifyDataSetChanged()
    }

    fun removeItemAt(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds rows from index onward so the positions that the click callbacks report match
        // the shortened list.
        notifyItemRangeChanged(index, items.size)
    }

    fun getItemAt(index: Int): TalkDTOLocal {
        return items[index]
    }

}
