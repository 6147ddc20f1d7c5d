/*
 * Shows one carousel entry's thumbnail and reports taps on the row's root layout back to the
 * adapter's listener by position. The holder registers itself as the root layout's click listener
 * and implements ClickTracked, which takes the FirebaseAnalytics instance and the callOnclick
 * override. The listener is kept in a WeakReference, so a tap is delivered only while something
 * else still holds it.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.carouselListAdapter.carouselItemAdapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.websocket.CarouselItem
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.loadImage

import com.google.firebase.analytics.FirebaseAnalytics

import java.lang.ref.WeakReference

class CarouselItemViewHolder(itemView: View, override val firebaseAnalytics: FirebaseAnalytics, onClickItem: OnRowClick) : RecyclerView.ViewHolder(itemView), ClickTracked {
    /**
     * Weak reference: once nothing else references the listener, get returns null and taps are
     * silently dropped; the adapter keeps a strong reference while it exists.
     */
    val onItemClick = WeakReference(onClickItem)

    init {
        (itemView.findViewById(R.id.ll_carroussel_root_item) as LinearLayout).setOnClickListener(this)
    }

    override fun callOnclick(v: View?) {
        // Only the root layout's id is handled; a null view or any other id does nothing.
        when (v?.id) {
            br.com.norrorex.makaduevento.abrapso.R.id.ll_carroussel_root_item -> {
                onItemClick.get()?.onPositionClicked(adapterPosition)
            }
        }
    }

    /**
     * Binding only loads the thumbnail, and a recycled holder gets the new item's image loaded
     * into the same ImageView.
     */
    fun bind(item: CarouselItem) {
        item.thumbnail.loadImage(itemView.findViewById(R.id.iv_carousel_item) as ImageView, itemView.context)
    }
}
