/*
 * Shows one content item as a row with a thumbnail, a description, an owner name and a like icon,
 * and turns taps into position callbacks. At construction the holder registers itself as the click
 * listener on the row root and on the like icon. callOnclick then passes the current adapter
 * position to the item or like callback, and the host looks the item up from that position.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentCategory.slidesAdapter

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.handleLike
import br.com.norrorex.makaduevento.utils.loadImage

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.row_content_slide_item.view.*

class ContentSlidesViewHolder(
    itemView: View,
    override val firebaseAnalytics: FirebaseAnalytics,
    val onLikeClicked: OnRowClick,
    val onItemClicked: OnRowClick
) :
    RecyclerView.ViewHolder(itemView), ClickTracked {

    init {
        itemView.findViewById<ConstraintLayout>(R.id.cl_slide_root).setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.iv_toggle_like_content).setOnClickListener(this)
    }

    // Dispatches on the clicked view's id, and any other id or a null view is ignored.
    // adapterPosition is read at click time, so it gives the row's current place in the adapter,
    // not the place it had when it was bound.
    override fun callOnclick(v: View?) {
        when (v?.id) {
            R.id.cl_slide_root -> {
                onItemClicked.onPositionClicked(adapterPosition)
            }
            R.id.iv_toggle_like_content -> {
                onLikeClicked.onPositionClicked(adapterPosition)
            }
        }
    }

    // Every field is set on each call, because RecyclerView reuses holders and a skipped field
    // would still show the previous item's value.
    fun bind(contentLocal: ContentLocal) = with(itemView) {
        if (contentLocal.children.isNotEmpty()) {
            // Without its own thumbnail, the first child's media is used as preview
            if (contentLocal.thumbnailUrl.isNullOrBlank()) {
                loadImage(
                    contentLocal.children[0]?.url!!,
                    iv_slide_content_thumbnail_content,
                    context
                )
            } else {
                loadImage(
                    contentLocal.thumbnailUrl,
                    iv_slide_content_thumbnail_content,
                    context
                )
            }
        } else {
            // its own thumbnail, or none: the row keeps no other item's image
            Glide.with(context).clear(iv_slide_content_thumbnail_content)
            loadImage(contentLocal.thumbnailUrl, iv_slide_content_thumbnail_content, context)
        }
        tv_slide_content_description_item.text = contentLocal.description
        // The explicit empty-string branch clears any owner text left over from a recycled row.
        if (contentLocal.speaker.name.isNotEmpty()) {
            tv_slide_content_owner_item.text = contentLocal.speaker.name
        } else {
            tv_slide_content_owner_item.text = ""
        }

        // favorited drives the like icon, so rebinding after a toggle shows the new state.
        handleLike(iv_toggle_like_content, contentLocal.favorited, context)
    }
}
