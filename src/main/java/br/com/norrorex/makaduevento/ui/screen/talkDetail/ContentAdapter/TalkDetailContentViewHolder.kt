/*
 * Binds one content item into the video row layout and turns taps on the row or on its like icon
 * into position callbacks. In init the holder registers itself as the click listener for both
 * views, and callOnclick picks a callback by the tapped view's id and passes adapterPosition. Both
 * callbacks are held weakly, so once a callback is collected, its clicks are silently dropped.
 */
package br.com.norrorex.makaduevento.ui.screen.talkDetail.ContentAdapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.handleLike

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.row_content_video_item.view.*

import java.lang.ref.WeakReference

class TalkDetailContentViewHolder(
        itemView: View,
        onLikeClick: OnRowClick,
        onItemClick: OnRowClick,
        override val firebaseAnalytics: FirebaseAnalytics
) : RecyclerView.ViewHolder(itemView), ClickTracked {

    private val weakReferenceOnItemClick = WeakReference(onItemClick)
    private val weakReferenceOnLikeClick =  WeakReference(onLikeClick)

    init {
        itemView.findViewById<RelativeLayout>(R.id.rl_video_talk_detail)
            .setOnClickListener(this)

        // The like icon sits inside an included layout, so it is found through that layout's view.
        itemView.findViewById<View>(R.id.inc_slide_content_like_share_item)
            .findViewById<ImageView>(R.id.iv_toggle_like)
            .setOnClickListener(this)
    }

    /**
     * Ids are compared against the abrapso R class. adapterPosition may be
     * RecyclerView.NO_POSITION if the row is no longer bound, and that value is passed on
     * unchanged.
     */
    override fun callOnclick(v: View?) {
        when (v?.id) {
            br.com.norrorex.makaduevento.abrapso.R.id.rl_video_talk_detail -> weakReferenceOnItemClick.get()?.onPositionClicked(
                adapterPosition)
            br.com.norrorex.makaduevento.abrapso.R.id.iv_toggle_like -> weakReferenceOnLikeClick.get()?.onPositionClicked(adapterPosition)
        }
    }

    fun bind(content: ContentLocal) {
        itemView.run {
            tv_slide_content_owner_item.text = content.speaker.name
            tv_slide_content_description_item.text = content.description
            // An empty videoLength leaves the length view with whatever text it already holds,
            // which on a recycled row may belong to an earlier item.
            if(content.videoLength.isNotEmpty())
                tv_length_time_talk_detail.text = content.videoLength
            inc_slide_content_like_share_item.findViewById<ImageView>(R.id.iv_toggle_like).handleLike(
                content.favorited, context)
        }
    }
}
