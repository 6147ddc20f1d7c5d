/*
 * Shows one row per rating question; each view holder gets a text watcher built around the same
 * ratings list, so setItems refills that list in place instead of replacing it.
 */
package br.com.norrorex.makaduevento.ui.screen.eventRating.adapter

import android.view.ViewGroup
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.eventRating.EventRatingQuestionDTOLocal
import br.com.norrorex.makaduevento.ui.screen.eventList.adapter.EventRatingTextWatcher
import br.com.norrorex.makaduevento.utils.inflate

class EventRatingAdapter(var ratings: MutableList<EventRatingQuestionDTOLocal>) : BaseAdapter<EventRatingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventRatingViewHolder =
            EventRatingViewHolder(parent.inflate(R.layout.row_event_rating), EventRatingTextWatcher(ratings))

    override fun getItemCount() = ratings.size

    override fun onBindViewHolder(holder: EventRatingViewHolder, position: Int) {
        // Runs before bind so the holder's watcher already targets this row when bind sets the
        // comment text.
        holder.setTextWatcheCurrentPosition(position)
        holder.bind(ratings[position])
    }

    fun setItems(items: List<EventRatingQuestionDTOLocal>) {

        ratings.clear()
        ratings.addAll(items)

        notifyDataSetChanged()
    }
}
