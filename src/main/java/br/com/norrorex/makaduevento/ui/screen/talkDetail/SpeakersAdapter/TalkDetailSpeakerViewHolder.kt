/*
 * Shows a speaker's photo and name, and turns taps on the row into a position callback. The holder
 * registers itself as the row's click listener through ClickTracked, which also exposes the
 * analytics instance. callOnclick matches the clicked view by id and forwards the adapter
 * position.
 */
package br.com.norrorex.makaduevento.ui.screen.talkDetail.SpeakersAdapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.loadImage

import com.google.firebase.analytics.FirebaseAnalytics

import de.hdodenhof.circleimageview.CircleImageView

import java.lang.ref.WeakReference

class TalkDetailSpeakerViewHolder(itemView: View, override val firebaseAnalytics: FirebaseAnalytics, onItemClick: OnRowClick) : RecyclerView.ViewHolder(itemView),
        ClickTracked {
    /**
     * Held weakly so that the row does not keep the callback's owner alive; once the callback has
     * been collected, clicks are silently dropped.
     */
    val weakReference = WeakReference<OnRowClick>(onItemClick)

    init {
        itemView.findViewById<LinearLayout>(R.id.ll_row_persona_item).setOnClickListener(this)
    }

    override fun callOnclick(v: View?) {
        when (v?.id) {
            br.com.norrorex.makaduevento.abrapso.R.id.ll_row_persona_item -> weakReference.get()?.onPositionClicked(adapterPosition)
        }
    }

    fun bind(speakerDTOLocal: SpeakerDTOLocal) {
        // Image loading is handed to the loadImage helper on the URL string, using the row's own
        // context.
        speakerDTOLocal.profilePictureUrl.loadImage(
                itemView.findViewById<CircleImageView>(R.id.iv_persona_thumbnail_row_persona_item), itemView.context)
        itemView.findViewById<TextView>(R.id.tv_persona_name_row_persona_item).text = speakerDTOLocal.name
    }
}
