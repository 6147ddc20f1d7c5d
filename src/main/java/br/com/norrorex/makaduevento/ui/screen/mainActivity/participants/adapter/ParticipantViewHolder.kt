/*
 * Binds one participant row and turns taps on the row or its chat icon into position callbacks.
 * bind fills the picture, full name and job title from a UserLocal. callOnclick picks the callback
 * by the tapped view's id and passes the holder's current adapter position.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.participants.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.loadImage

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.row_participant_item.view.*

import java.lang.ref.WeakReference

class ParticipantViewHolder(itemView: View, onItemClicked: OnRowClick, onChatClicked: OnRowClick,
                            override val firebaseAnalytics: FirebaseAnalytics) : RecyclerView.ViewHolder(itemView), ClickTracked {
    /**
     * The holder itself is the listener for both views, so both taps go to the same handler and
     * are told apart by view id in callOnclick.
     */
    init {
        itemView.setOnClickListener(this)
        itemView.iv_chat_participant_row_item.setOnClickListener(this)
    }

    /**
     * Held weakly so the row does not keep the callbacks alive; once they are collected, get()
     * returns null and taps do nothing.
     */
    val onItemClicked = WeakReference(onItemClicked)
    val onChatClicked = WeakReference(onChatClicked)

    fun bind(user: UserLocal) {
        with(itemView) {
            // An empty URL shows the placeholder drawable instead of trying to load an image.
            if (user.profilePicture.isNotEmpty()) {
                user.profilePicture.loadImage(civ_participant_image, context)
            } else {
                civ_participant_image.setImageDrawable(resources.getDrawable(R.drawable.ic_placeholder_picture))
            }
            // For example, name "Ana" and surname "Lima" give "Ana Lima".
            tv_participant_name.text = String.format("%s %s", user.name, user.surname)
            tv_participant_job_title.text = user.jobTitle
        }
    }

    override fun callOnclick(v: View?) {
        // A null view, or an id matching neither case, is ignored. adapterPosition is read at tap
        // time, so it follows the row after moves.
        when(v?.id){
            R.id.cl_row_participant -> {
                onItemClicked.get()?.onPositionClicked(adapterPosition)
            }
            br.com.norrorex.makaduevento.abrapso.R.id.iv_chat_participant_row_item -> {
                onChatClicked.get()?.onPositionClicked(adapterPosition)
            }
        }
    }
}
