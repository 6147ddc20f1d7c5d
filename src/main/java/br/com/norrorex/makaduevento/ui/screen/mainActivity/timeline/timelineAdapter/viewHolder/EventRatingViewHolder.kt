/*
 * Shows a timeline row with a rating button and turns each tap on it into the row's adapter
 * position, sent to an OnRowClick listener. The holder keeps that listener only through a weak
 * reference, so it does not keep the listener alive.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.viewHolder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick

import com.google.firebase.analytics.FirebaseAnalytics

import java.lang.ref.WeakReference

class EventRatingViewHolder(itemView: View,
                            timelineRatingOnRowClick: OnRowClick,
                            override val firebaseAnalytics: FirebaseAnalytics): RecyclerView.ViewHolder(itemView), ClickTracked {

    /**
     * Once the listener has been collected, get() returns null and taps are silently dropped.
     */
    var timelineRatingWeakReference = WeakReference(timelineRatingOnRowClick)

    init {
        val timelineEventRatingButton = itemView.findViewById<Button>(R.id.btn_timeline_event_rating)
        timelineEventRatingButton.setOnClickListener(this)
    }

    override fun callOnclick(v: View?) {
        when(v?.id){
            br.com.norrorex.makaduevento.abrapso.R.id.btn_timeline_event_rating -> {
                // adapterPosition can be RecyclerView.NO_POSITION while the row is being rebound
                // or removed, and that value is passed on unchanged.
                timelineRatingWeakReference.get()?.onPositionClicked(adapterPosition)
            }
        }
    }

}
