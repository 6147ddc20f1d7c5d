package br.com.norrorex.makaduevento.ui.screen.mainActivity.hamburguer.hambuguerAdapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.localStorage.HamburguerLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.hasValue
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.show

import com.google.firebase.analytics.FirebaseAnalytics

class HamburguerViewHolder(itemView: View,
                           override val firebaseAnalytics: FirebaseAnalytics, val onItemClicked: OnRowClick) : RecyclerView.ViewHolder(itemView) , ClickTracked{

    init {
        itemView.findViewById<TextView>(R.id.tv_hamburguer_item_text).setOnClickListener(this)
    }

    override fun callOnclick(v: View?) {
        onItemClicked.onPositionClicked(adapterPosition)
    }

    fun bind(hambuguer: HamburguerLocal){
        with (itemView) {
            // The icon is chosen by the menu option's fixed id
            when(hambuguer.id) {
                "b6a66e0c-5e83-4d09-a79f-3a0bab8573a1" -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_schedule))
                }
                "2f13765d-f774-4a0e-98db-a4dd9a67db63" -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_participants))
                }
                "6dbe62d3-8f59-4dd6-b680-a706b4b0dd73" -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_sponsors_expositors))
                }
                "d1c9f94c-8c6f-4ace-9a79-f926f41fee3c" -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_go_to_entity))
                }
                "3d7c4fdd-b55c-40e0-a2db-77ef663ac779" -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_change_event))
                }
                "3650deb5-a1e1-4d76-a7ed-cd76d238e67d" -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_general_info))
                }
                "fc8dccfa-13eb-4d27-8c96-9eaf2546005a" -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_speakers))
                }
                "09b2110b-78dc-4be5-82f9-da57f1847540" -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_faq))
                }
                "cba48594-6931-4a75-93d5-db53f8a3d2ec" -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_logout))
                }
                "454e98e9-3646-492e-95fd-733d26ab010e" -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_papers))
                }
                "15cd14d3-ad00-49c8-8677-a7a6b683a916" -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_event_map))
                }
                "eabb3b0b-4e22-4305-97aa-f9362e56afac" -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_regulation))
                }
                "869f24b9-413f-4f98-9fcb-1c68aa7fd32e" -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_content))
                }
                "f575d2a2-b47a-4ddf-9c1c-5ec3879a87f6" -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_support))
                }
                "54f6b34a-b7ad-4a7c-a92a-aba53138fbe6" -> {
                    itemView.findViewById<ImageView>(R.id.iv_hamburguer_icon).setImageDrawable(this.resources.getDrawable(R.drawable.ic_hamb_timeline))
                }
            }
            findViewById<TextView>(R.id.tv_hamburguer_item_text).text = hambuguer.label
            if (hambuguer.notificationCount.hasValue()) {
                findViewById<TextView>(R.id.tv_hamburguer_count).text = hambuguer.notificationCount.toString()
                findViewById<TextView>(R.id.tv_hamburguer_count).show()
            } else {
                findViewById<TextView>(R.id.tv_hamburguer_count).hide()
            }
        }
    }
}
