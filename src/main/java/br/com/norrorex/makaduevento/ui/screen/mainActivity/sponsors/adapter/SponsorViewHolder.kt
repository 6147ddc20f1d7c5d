/*
 * Shows one sponsor row with banner, name and level, and reports row taps as an adapter position.
 * Taps on the root layout reach callOnclick, which forwards the position to an OnRowClick held
 * only weakly; if that has been collected, taps do nothing. Every view is reset in bind, so a
 * reused row shows no stale data.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.sponsors.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.sponsor.SponsorDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.hasValue
import br.com.norrorex.makaduevento.utils.loadImage

import com.google.firebase.analytics.FirebaseAnalytics

import java.lang.ref.WeakReference

class SponsorViewHolder(itemView: View,
                        override val firebaseAnalytics: FirebaseAnalytics,
                        onItemClick: OnRowClick
)
    : RecyclerView.ViewHolder(itemView), ClickTracked
{
     val itemCLickWeakReference = WeakReference(onItemClick)

    init{
        // The holder itself is the listener; callOnclick matches this same view id.
        itemView.findViewById<LinearLayout>(R.id.ll_root_sponsor_item_view)
            .setOnClickListener(this)
    }

    override fun callOnclick(v: View?){
        when(v?.id) {
            R.id.ll_root_sponsor_item_view -> {
                // May be RecyclerView.NO_POSITION (-1) while the row has no current position; it
                // is passed on unchecked.
                itemCLickWeakReference.get()
                    ?.onPositionClicked(this.adapterPosition)
            }
        }
    }

    fun bind(sponsor: SponsorDTOLocal){

        if(hasValue(sponsor.bannerPictureUrl)) {
            sponsor.bannerPictureUrl?.let {
                it.loadImage(itemView.findViewById<ImageView>(R.id.iv_sponsor_banner_item_list),
                    itemView.context)
            }
        } else {
            // Recycled holders would otherwise keep the previous sponsor's banner.
            itemView.findViewById<ImageView>(R.id.iv_sponsor_banner_item_list)
                .setImageResource(R.drawable.img_sponsor_list_placeholder)
        }

        itemView.findViewById<TextView>(R.id.tv_sponsor_name_item_list)
            .text = sponsor.name

        itemView.findViewById<TextView>(R.id.tv_sponsor_level_item_list)
            .text = sponsor.sponsorLevel

    }
}
