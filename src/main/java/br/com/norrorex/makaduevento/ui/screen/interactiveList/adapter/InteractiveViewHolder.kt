/*
 * Shows one interactive group as a list row and turns taps on the row's root layout into a
 * position callback. The holder registers itself as that layout's click listener once, so reused
 * holders need no re-registration in bind; callOnclick forwards the current adapter position
 * through a weak reference to the callback.
 */
package br.com.norrorex.makaduevento.ui.screen.interactiveList.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive.InteractiveGroupDTO
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick

import com.google.firebase.analytics.FirebaseAnalytics

import java.lang.ref.WeakReference

import org.joda.time.DateTime

class InteractiveViewHolder(itemView: View, override val firebaseAnalytics: FirebaseAnalytics,
                            val onItemClick: OnRowClick
): RecyclerView.ViewHolder(itemView),  ClickTracked {

    init {
        itemView.findViewById<LinearLayout>(R.id.ll_root_shortcut_generic_list).setOnClickListener(this)
    }

    /**
     * get() returns null once the referenced callback has been collected, and the click is then
     * silently dropped.
     */
    val onItemClicked = WeakReference(onItemClick)

    override fun callOnclick(v: View?) {
        // The clicked id is matched against the flavour's R class
        when(v?.id){
            br.com.norrorex.makaduevento.abrapso.R.id.ll_root_shortcut_generic_list -> {
                // adapterPosition can be NO_POSITION (-1) while the row is being removed or a
                // layout is pending, and is passed on unchanged.
                this.onItemClicked.get()?.onPositionClicked(this.adapterPosition)
            }
        }
    }

    fun bind(interactive: InteractiveGroupDTO) {

        with(itemView) {
            findViewById<TextView>(R.id.tv_shortcut_generic_name).text = interactive.name
            findViewById<TextView>(R.id.tv_shortcut_generic_room).text = interactive.place

            // Formats in 24-hour hours:minutes using Joda's default time zone, e.g. a quarter past
            // two in the afternoon becomes "14:15".
            val startHour = DateTime(interactive.startDate).toString("HH:mm")
            val endHour = DateTime(interactive.endDate).toString("HH:mm")

            // With an empty labelDate, start 09:00 and end 10:30 give "09:00 - 10:30"; otherwise
            // labelDate is shown as-is and both computed hours go unused.
            if (interactive.labelDate.isEmpty())
                findViewById<TextView>(R.id.tv_shortcut_generic_date).text = "$startHour - $endHour"
            else
                findViewById<TextView>(R.id.tv_shortcut_generic_date).text = interactive.labelDate
        }
    }

}
