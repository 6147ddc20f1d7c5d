/*
 * Draws one menu row and reports taps on it. bind picks the icon by matching the option's id
 * against the HAMB_ constants, sets the label text and shows or hides the count badge. In init the
 * label TextView registers this holder, which ClickTracked makes a click listener, and callOnclick
 * forwards the holder's current adapterPosition to OnRowClick. firebaseAnalytics overrides a
 * ClickTracked member and is not read by the code here.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.hamburguer.hambuguerAdapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.localStorage.HamburguerLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.HAMB_ALTER_EVENT
import br.com.norrorex.makaduevento.utils.HAMB_CONTENT
import br.com.norrorex.makaduevento.utils.HAMB_ENTITY
import br.com.norrorex.makaduevento.utils.HAMB_EVENT_MAP
import br.com.norrorex.makaduevento.utils.HAMB_FAQ
import br.com.norrorex.makaduevento.utils.HAMB_GENERAL_INFO
import br.com.norrorex.makaduevento.utils.HAMB_LOGOUT
import br.com.norrorex.makaduevento.utils.HAMB_PAPERS
import br.com.norrorex.makaduevento.utils.HAMB_PARTICIPANTS
import br.com.norrorex.makaduevento.utils.HAMB_REGULATION
import br.com.norrorex.makaduevento.utils.HAMB_SCHEDULE
import br.com.norrorex.makaduevento.utils.HAMB_SPEAKERS
import br.com.norrorex.makaduevento.utils.HAMB_SPONSORS
import br.com.norrorex.makaduevento.utils.HAMB_SUPPORT
import br.com.norrorex.makaduevento.utils.HAMB_TIMELINE
import br.com.norrorex.makaduevento.utils.hasValue
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.show

import com.google.firebase.analytics.FirebaseAnalytics

class HamburguerViewHolder(itemView: View,
                           override val firebaseAnalytics: FirebaseAnalytics, val onItemClicked: OnRowClick) : RecyclerView.ViewHolder(itemView) , ClickTracked{

    init {
        // Only tv_hamburguer_item_text gets the listener, so a tap must land on the label to reach
        // OnRowClick.
        itemView.findViewById<TextView>(R.id.tv_hamburguer_item_text).setOnClickListener(this)
    }

    /**
     * adapterPosition is read at click time, so it follows the row after the list changes. It is
     * RecyclerView.NO_POSITION (-1) while the holder is unbound or its position is pending, and
     * getItemAt would reject that value.
     */
    override fun callOnclick(v: View?) {
        onItemClicked.onPositionClicked(adapterPosition)
    }

    fun bind(hambuguer: HamburguerLocal){
        // Inside with(itemView), this and the unqualified findViewById refer to the row view, so
        // this.resources is the row's Resources.
        with (itemView) {
            // The icon is chosen by the menu option's fixed id
            when(hambuguer.id) {
                // No branch matches an id outside these constants, and the ImageView then keeps
                // whatever drawable it last had. On a recycled holder, that is the icon of the
                // previous row bound to it.
                HAMB_SCHEDULE -> {
                    // Each branch looks the ImageView up by id again on every bind; the holder
                    // keeps no reference to it.
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_schedule))
                }
                HAMB_PARTICIPANTS -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_participants))
                }
                HAMB_SPONSORS -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_sponsors_expositors))
                }
                HAMB_ENTITY -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_go_to_entity))
                }
                HAMB_ALTER_EVENT -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_change_event))
                }
                HAMB_GENERAL_INFO -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_general_info))
                }
                HAMB_SPEAKERS -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_speakers))
                }
                HAMB_FAQ -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_faq))
                }
                HAMB_LOGOUT -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_logout))
                }
                HAMB_PAPERS -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_papers))
                }
                HAMB_EVENT_MAP -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_event_map))
                }
                HAMB_REGULATION -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_regulation))
                }
                HAMB_CONTENT -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_content))
                }
                HAMB_SUPPORT -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_support))
                }
                HAMB_TIMELINE -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_timeline))
                }
            }
            findViewById<TextView>(R.id.tv_hamburguer_item_text).text = hambuguer.label
            // hasValue decides whether the badge appears. When it does, the badge shows
            // notificationCount's toString(), so a count of 3 reads "3".
            if (hambuguer.notificationCount.hasValue()) {
                findViewById<TextView>(R.id.tv_hamburguer_count).text = hambuguer.notificationCount.toString()
                findViewById<TextView>(R.id.tv_hamburguer_count).show()
            } else {
                // Hiding in this branch matters because holders are reused. Without it, a row
                // bound after one that had a count would keep the old badge visible.
                findViewById<TextView>(R.id.tv_hamburguer_count).hide()
            }
        }
    }
}
