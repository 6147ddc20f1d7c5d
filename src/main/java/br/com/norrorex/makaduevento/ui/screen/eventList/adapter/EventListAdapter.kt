/*
 * Feeds a RecyclerView with locally stored events. The adapter owns the mutable event list and
 * builds one EventListViewHolder per row from row_event_item, handing each holder the shared click
 * listener and analytics instance. Rows are bound by position, and updateItems swaps the whole
 * list in place and redraws every row.
 */
package br.com.norrorex.makaduevento.ui.screen.eventList.adapter

import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.base.BaseAdapterContract
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

class EventListAdapter(var eventList: MutableList<EventDTOLocal>,
                       val firebaseAnalytics: FirebaseAnalytics,
                       val onRowClick: OnRowClick) :
        BaseAdapter<EventListViewHolder>(),
        BaseAdapterContract<EventDTOLocal> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = EventListViewHolder(parent.inflate(R.layout.row_event_item),
            listner = onRowClick,
            firebaseAnalytics = firebaseAnalytics)

    override fun getItemCount() = eventList.size

    /**
     * Throws for any index outside 0 until getItemCount().
     */
    fun getItemAt(index: Int) = eventList[index]

    override fun onBindViewHolder(holder: EventListViewHolder, position: Int) {
        holder.bind(eventList[position])
    }

    override fun updateItems(items: List<EventDTOLocal>) {
        // Clears and refills the same list object instead of replacing it, so anything holding
        // eventList sees the new contents; if items is eventList itself, clear empties it first
        // and nothing is added back.
        eventList.clear()
        eventList.addAll(items)

        notifyDataSetChanged()
    }
}
