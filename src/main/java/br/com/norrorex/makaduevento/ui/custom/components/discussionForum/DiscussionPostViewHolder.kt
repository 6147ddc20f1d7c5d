/*
 * Shows one forum post in a list row and turns taps on it into position-based callbacks. The
 * constructor registers the holder itself as the click listener for the like and comment areas and
 * the author's picture and name, and callOnclick routes those taps by view id. The overflow menu
 * routes report and delete through actionsPostMenu. Rows are recycled, so bind sets each visible
 * element on every call. Callbacks get adapterPosition rather than the post, so the owner maps it
 * back.
 */
package br.com.norrorex.makaduevento.ui.custom.components.discussionForum

import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.hideViews
import br.com.norrorex.makaduevento.utils.loadImage
import br.com.norrorex.makaduevento.utils.show
import br.com.norrorex.makaduevento.utils.toPostView

import com.google.firebase.analytics.FirebaseAnalytics

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.synthetic.main.row_post_default_item.view.*

import org.joda.time.DateTime

class DiscussionPostViewHolder (
    itemview: View,
    override val firebaseAnalytics: FirebaseAnalytics,
    val onLikeClick: OnRowClick,
    val onCommentClick: OnRowClick,
    val onUserClick: OnRowClick,
    val onReportItemClicked: OnRowClick,
    val onEditItemClicked: OnRowClick,
    val onDeleteItemClicked: OnRowClick
): RecyclerView.ViewHolder(itemview), ClickTracked {

    init {
        itemview.findViewById<LinearLayout>(R.id.ll_like_hitbox).setOnClickListener(this)
        itemview.findViewById<LinearLayout>(R.id.ll_comment_hitbox).setOnClickListener(this)
        itemview.civ_user_picture.setOnClickListener(this)
        itemview.tv_user_name_post.setOnClickListener(this)
    }

    fun bind(post: PostLocal) {
        
        // The pin icon is hidden on every bind, whatever the post.
        hideViews(itemView.iv_pinned_icon_post)

        itemView.tv_post_body.text = post.text

        // Both branches set a drawable, so a recycled row never keeps the previous post's heart
        // colour.
        if(post.liked) {
            itemView.iv_cip_like_post.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_heart_red))
        } else {
            itemView.iv_cip_like_post.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_heart_gray))
        }

        if (post.userVerified) {
            itemView.findViewById<ImageView>(R.id.iv_verified_user).show()
        } else {
            itemView.findViewById<ImageView>(R.id.iv_verified_user).hide()
        }

        // The posted date is converted to a DateTime and formatted by toPostView with the
        // localized "ago" string.
        itemView.tv_user_post_date.text = DateTime(post.datePosted).toPostView(itemView.context.getString(R.string.str_ago))

        itemView.tv_cip_like_count.text = post.likeCount.toString()

        // A null or empty picture shows the placeholder instead of attempting a load. Otherwise
        // the url is loaded into the same circular view.
        if (post.userPicture.isNullOrEmpty()) {
            itemView.inc_user_data_post.findViewById<CircleImageView>(R.id.civ_user_picture).setImageDrawable(
                itemView.resources.getDrawable(R.drawable.ic_placeholder_picture))
        } else {
            (post.userPicture ?: "").loadImage(
                itemView.inc_user_data_post.findViewById<CircleImageView>(R.id.civ_user_picture), itemView.context)
        }
        itemView.inc_user_data_post.tv_user_name_post.text = post.userNamePosted
        itemView.inc_interaction_post.tv_cip_like_count.text = post.likeCount.toString()
        itemView.inc_interaction_post.tv_cip_comment_count.text = post.commentCount.toString()

        // With no media, the image view is hidden so a recycled row can't show an old image. With
        // several media, only the first one's url is loaded.
        if (post.medias.size == 0) {
            itemView.iv_post_image.hide()
        } else {
            itemView.iv_post_image.visibility = View.VISIBLE
            val url = post.medias[0]!!.url
            url.loadImage(itemView.iv_post_image, itemView.context)
        }

        // The menu listener is replaced on each bind, and the popup is built anew on every tap.
        itemView.iv_post_menu.setOnClickListener { view ->
            PopupMenu(itemView.context, view).apply {
                inflate(R.menu.menu_post)
                setOnMenuItemClickListener(actionsPostMenu())
                show()
            }
        }
    }

    /**
     * Returning true marks every menu click as handled. adapterPosition is read when the item is
     * chosen, so it reflects the row's current place in the list.
     */
    private fun actionsPostMenu() = PopupMenu.OnMenuItemClickListener { menuItem ->
        when (menuItem?.itemId) {

            R.id.menu_report_post -> {
                onReportItemClicked.onPositionClicked(adapterPosition)
            }
            R.id.menu_edit_post -> {

            }
            R.id.menu_delete_post -> onDeleteItemClicked.onPositionClicked(adapterPosition)
        }
        true
    }

    /**
     * Picture and name taps both go to onUserClick, so the owner can't tell which one was hit.
     */
    override fun callOnclick(v: View?) {
        when (v?.id) {
            R.id.ll_like_hitbox -> {
                onLikeClick.onPositionClicked(adapterPosition)
            }
            R.id.ll_comment_hitbox -> {
                onCommentClick.onPositionClicked(adapterPosition)
            }
            R.id.civ_user_picture -> {
                onUserClick.onPositionClicked(adapterPosition)
            }
            R.id.tv_user_name_post -> {
                onUserClick.onPositionClicked(adapterPosition)
            }
        }
    }
}
