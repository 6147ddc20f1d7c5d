/*
 * Feeds a list of CarouselItem objects into the carousel RecyclerView, inflating one row per item.
 * It passes the same click listener and a FirebaseAnalytics instance to every view holder. The
 * list is held by reference and changed in place by setData, and getItemAt lets the click listener
 * map a position back to its item.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.carouselListAdapter.carouselItemAdapter

import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.websocket.CarouselItem
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

class CarouselItemAdapter(
        var items: MutableList<CarouselItem>,
        var context: Context,
        var onItemClick: OnRowClick) : BaseAdapter<CarouselItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselItemViewHolder {
        return CarouselItemViewHolder(parent.inflate(R.layout.row_carousel_item), FirebaseAnalytics.getInstance(context), onItemClick)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CarouselItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Clears and refills the same list object, so the list originally passed to the constructor
     * changes too, and then every row is redrawn.
     */
    fun setData(data: MutableList<CarouselItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for any index outside 0 until items.size.
     */
    fun getItemAt(index: Int) : CarouselItem {
        return items[index]
    }
}
