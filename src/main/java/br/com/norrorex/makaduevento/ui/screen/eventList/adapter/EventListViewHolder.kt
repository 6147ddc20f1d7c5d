/*
 * Shows one event row. bind loads the banner image, falling back to a bundled thumbnail when the
 * event has no banner URL, then sets the title and hides the remove icon. The holder registers
 * itself as the row's click listener through the ClickTracked contract and forwards each click, as
 * the adapter position, to the OnRowClick it was built with.
 */
package br.com.norrorex.makaduevento.ui.screen.eventList.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.loadImage

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.row_event_item.view.*

import java.lang.ref.WeakReference

class EventListViewHolder(itemView: View,
                          listner: OnRowClick,
                          override val firebaseAnalytics: FirebaseAnalytics) :
        RecyclerView.ViewHolder(itemView),
        ClickTracked {

    init {
        itemView.setOnClickListener(this)
    }

    /**
     * Held weakly, so the holder does not keep the listener alive; once the listener is collected,
     * clicks are dropped.
     */
    var reference = WeakReference(listner)

    fun bind(event: EventDTOLocal) {

        if (event.bannerUrl.isNotEmpty()) {
            loadImage(event.bannerUrl, itemView.iv_event_banner, itemView.context)
        } else {
            itemView.iv_event_banner.setImageResource(R.drawable.img_thumbnail_image)
        }

        itemView.tv_event_title.text = event.title

        // Hidden on every bind, so rows in this list never offer removal.
        itemView.iv_remove_event.visibility = View.GONE
    }

    override fun callOnclick(v: View?) {
        // adapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed or
        // laid out, and that value is passed on unchanged.
        reference.get()?.onPositionClicked(adapterPosition)
    }
}
