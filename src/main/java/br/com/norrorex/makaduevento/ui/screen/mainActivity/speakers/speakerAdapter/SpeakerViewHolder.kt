/*
 * Holds one speaker row. bind shows the profile picture, or a placeholder when the URL has no
 * value, and then the name. The holder registers itself as the row's click listener, and
 * callOnclick passes the current adapter position to the click handler.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers.speakerAdapter

import android.support.v7.widget.RecyclerView
import android.view.View

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.hasValue
import br.com.norrorex.makaduevento.utils.loadImage

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.row_speaker_item.view.*

import java.lang.ref.WeakReference

class SpeakerViewHolder(itemView: View, onItemClicked: OnRowClick, override val firebaseAnalytics: FirebaseAnalytics): RecyclerView.ViewHolder(itemView), ClickTracked {
    // weak so the row does not keep the click handler alive
    val onItemClickedWeakReference = WeakReference(onItemClicked)

    init {
        itemView.setOnClickListener(this)
    }

    fun bind(speaker: SpeakerDTOLocal) {
        with(itemView) {
            if (hasValue(speaker.profilePictureUrl)) {
                val url = speaker.profilePictureUrl
                loadImage(url, civ_speaker_image_speaker_list, context)
            } else {
                civ_speaker_image_speaker_list.setImageResource(R.drawable.ic_placeholder_picture)
            }

            tv_speaker_name_speaker_list.text = speaker.name
        }
    }
    /**
     * A null view maps to id 0, which matches no branch. Only ll_root_speaker_item_view forwards
     * the click, and the click is dropped if the handler is gone. adapterPosition is read at click
     * time, so it indexes the adapter's current, possibly filtered, list.
     */
    override fun callOnclick(v: View?) {
        when (v?.id ?: 0){
            R.id.ll_root_speaker_item_view -> onItemClickedWeakReference.get()?.onPositionClicked(adapterPosition)
        }
    }

}
