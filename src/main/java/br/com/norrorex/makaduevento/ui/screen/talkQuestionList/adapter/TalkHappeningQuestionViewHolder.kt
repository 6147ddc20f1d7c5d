/*
 * Holds one talk row: bind paints the title, room, "HH:mm - HH:mm" time range and either the
 * talk's featured color or the layout's original background. The holder registers itself as click
 * listener on the root layout, and callOnclick forwards clicks with that id to the OnRowClick
 * through a weak reference, passing the holder's current adapter position.
 */
package br.com.norrorex.makaduevento.ui.screen.talkQuestionList.adapter

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.ScheduleTalkLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick

import com.google.firebase.analytics.FirebaseAnalytics

import java.lang.ref.WeakReference

import org.joda.time.DateTime

class TalkHappeningQuestionViewHolder(itemView: View,
                              override val firebaseAnalytics: FirebaseAnalytics,
                              val onItemClick: OnRowClick): RecyclerView.ViewHolder(itemView), ClickTracked {

    val onItemClicked = WeakReference<OnRowClick>(onItemClick)
    /**
     * Captured once at creation, so a recycled row whose new talk has no featured color gets its
     * original background back instead of the previous talk's color.
     */
    private val defaultBackground = itemView.background

    init {
        itemView.findViewById<LinearLayout>(R.id.ll_root_shortcut_generic_list).setOnClickListener(this)
    }

    override fun callOnclick(v: View?) {
        when(v?.id) {
            br.com.norrorex.makaduevento.abrapso.R.id.ll_root_shortcut_generic_list -> {
                // Does nothing if the reference has been cleared; adapterPosition can be
                // RecyclerView.NO_POSITION (-1) while the adapter's data is changing.
                onItemClicked.get()?.onPositionClicked(adapterPosition)
            }
        }
    }

    fun bind(talk: ScheduleTalkLocal) {

        with(itemView) {
            // Color.parseColor takes forms such as "#RRGGBB" and throws IllegalArgumentException
            // on a non-empty value it cannot parse.
            if(talk.featuredColor.isNotEmpty()) {
                setBackgroundColor(Color.parseColor(talk.featuredColor))
            } else {
                background = defaultBackground
            }

            findViewById<TextView>(R.id.tv_shortcut_generic_name).text = talk.title
            findViewById<TextView>(R.id.tv_shortcut_generic_room).text = talk.room
            // Joda formats in the default time zone with a 24-hour clock, e.g. a 09:05 start and
            // 10:30 end give "09:05 - 10:30".
            val startText = DateTime(talk.startDate).toString("HH:mm")
            val endText = DateTime(talk.endDate).toString("HH:mm")
            findViewById<TextView>(R.id.tv_shortcut_generic_date).text = "$startText - $endText"
        }
    }

}
