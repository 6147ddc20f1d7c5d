package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.viewHolder

import android.graphics.Color
import android.support.v7.widget.PopupMenu
import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.PostDTO
import br.com.norrorex.makaduevento.data.model.enum_.PostType
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.PostViewHolderBase
import br.com.norrorex.makaduevento.utils.getUser
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.handleLike
import br.com.norrorex.makaduevento.utils.loadImage
import br.com.norrorex.makaduevento.utils.loadThumbnail
import br.com.norrorex.makaduevento.utils.show
import br.com.norrorex.makaduevento.utils.toPostView
import br.com.norrorex.makaduevento.utils.checkPermissionToComment

import com.google.firebase.analytics.FirebaseAnalytics

import de.hdodenhof.circleimageview.CircleImageView

import java.lang.ref.WeakReference

import org.joda.time.DateTime

/**
 * Holds one timeline post row: it fills the row's views from a PostDTO and turns taps on the row
 * into callbacks that receive the holder's adapter position.
 */
class PostViewHolder(itemView: View,
                     override var toggleLikeClicked: OnRowClick,
                     override var onCommentClicked: OnRowClick,
                     onMediaClick: OnRowClick,
                     onUserClick: OnRowClick,
                     val onReportItemClicked: OnRowClick,
                     val onEditItemClicked: OnRowClick,
                     val onDeleteItemClicked: OnRowClick,
                     override val firebaseAnalytics: FirebaseAnalytics
) : PostViewHolderBase(toggleLikeClicked, onCommentClicked, itemView), ClickTracked {

    /**
     * The like, comment, media and user callbacks are reached through weak references, so get()
     * may return null and the tap is then dropped; the edit, delete and report callbacks are held
     * directly and always fire.
     */
    var toggleLikeReference: WeakReference<OnRowClick> = WeakReference(toggleLikeClicked)
    var commentReference: WeakReference<OnRowClick> = WeakReference(onCommentClicked)
    var mediaReference: WeakReference<OnRowClick> = WeakReference(onMediaClick)
    var userClickReference: WeakReference<OnRowClick> = WeakReference(onUserClick)

    /**
     * Registers this holder as the click listener for five views once per holder; callOnclick
     * tells them apart by view id. The post menu icon is not registered here because its listener
     * is set on every bind.
     */
    init {
        itemView.findViewById<LinearLayout>(R.id.ll_like_hitbox).setOnClickListener(this)
        itemView.findViewById<LinearLayout>(R.id.ll_comment_hitbox).setOnClickListener(this)
        itemView.findViewById<CircleImageView>(R.id.civ_user_picture).setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.iv_post_image).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.tv_user_name_post).setOnClickListener(this)
    }

    fun bind(post: PostDTO) {
        itemView.findViewById<TextView>(R.id.tv_post_body).text = post.text
        // Must run after the text is set, since Linkify scans the TextView's current text; run
        // first, it would mark links in the previous post's text.
        Linkify.addLinks(itemView.findViewById<TextView>(R.id.tv_post_body), Linkify.ALL)

        // Priority order: a non-empty featuredColor wins even on a pinned post, then pinned gets
        // gray_2, and all others get white. Color.parseColor throws IllegalArgumentException if
        // featuredColor is not a colour string it can read.
        when {
            post.featuredColor.isNotEmpty() -> itemView.setBackgroundColor(Color.parseColor(post.featuredColor))
            post.postType == PostType.PINNED.id -> itemView.setBackgroundColor(itemView.resources.getColor(R.color.gray_2))
            else -> itemView.setBackgroundColor(itemView.resources.getColor(R.color.white))
        }

        // Only the first media entry is shown; for a post with three medias, medias[1] and
        // medias[2] are ignored. Every show/hide pair in bind sets both states, so a reused holder
        // never keeps the previous post's visibility.
        if (post.medias.size > 0) {
            itemView.findViewById<ImageView>(R.id.iv_post_image).show()
            val url: String = post.medias[0].url
            loadImage(url, itemView.findViewById(R.id.iv_post_image), itemView.context)
        } else itemView.findViewById<ImageView>(R.id.iv_post_image).hide()

        if (post.userVerified) itemView.findViewById<ImageView>(R.id.iv_verified_user).show()
        else itemView.findViewById<ImageView>(R.id.iv_verified_user).hide()

        // The separator, comment hitbox and comment count are shown or hidden together, based on
        // the viewer's permission rather than on the post.
        if (itemView.context.checkPermissionToComment()) {
            itemView.findViewById<View>(R.id.v_separator).show()
            itemView.findViewById<LinearLayout>(R.id.ll_comment_hitbox).show()
            itemView.findViewById<TextView>(R.id.tv_cip_comment_count).show()
        } else {
            itemView.findViewById<TextView>(R.id.tv_cip_comment_count).hide()
            itemView.findViewById<View>(R.id.v_separator).hide()
            itemView.findViewById<LinearLayout>(R.id.ll_comment_hitbox).hide()
        }

        if (post.postType == PostType.PINNED.id) {
            itemView.findViewById<View>(R.id.inc_user_data_post).findViewById<ImageView>(R.id.iv_pinned_icon_post).show()
        } else {
            itemView.findViewById<View>(R.id.inc_user_data_post).findViewById<ImageView>(R.id.iv_pinned_icon_post).hide()
        }

        // A null or empty userPicture both fall back to the placeholder drawable, so a reused
        // holder does not keep the last post's picture.
        if (post.userPicture?.isNotEmpty() == true) {
            loadThumbnail(post.userPicture!!, itemView.findViewById(R.id.civ_user_picture), itemView.context)
        } else {
            itemView.findViewById<CircleImageView>(R.id.civ_user_picture)
                    .setImageDrawable(itemView.resources.getDrawable(R.drawable.ic_placeholder_picture))
        }

        itemView.findViewById<TextView>(R.id.tv_user_name_post).text = post.userNamePosted
        // datePosted is wrapped in a Joda DateTime and formatted by toPostView, which receives the
        // localised str_ago text.
        itemView.findViewById<TextView>(R.id.tv_user_post_date).text =
                DateTime(post.datePosted).toPostView(itemView.context.getString(R.string.str_ago))
        handleLike(itemView.findViewById(R.id.iv_cip_like_post), post.liked, itemView.context)
        itemView.findViewById<TextView>(R.id.tv_cip_like_count).text = post.likeCount.toString()
        itemView.findViewById<TextView>(R.id.tv_cip_comment_count).text = post.commentCount.toString()

        // The author may edit or delete, verified users may delete, everyone else may only report
        val menuType: Int = with(itemView.context.getUserToken()) {
            // Order matters: the author check comes first, so a verified author still gets edit
            // and delete. If getUser returns null, the elvis yields false and the report menu is
            // used.
            when {
                this == post.userId -> R.menu.post_actions_edit_delete
                getUser(this)?.verified ?: false -> R.menu.post_actions_delete
                else -> R.menu.post_actions_report
            }
        }
        // menuType is captured when the row is bound, so it reflects the token at bind time, not
        // at tap time.
        itemView.findViewById<ImageView>(R.id.iv_post_menu).setOnClickListener { v ->
            val popup = PopupMenu(itemView.context, v)
            popup.inflate(menuType)
            popup.setOnMenuItemClickListener(actionsPostMenu())
            popup.show()
        }
    }

    /**
     * The picture and the user name both go to the user callback. A null view or any other id
     * matches no branch and does nothing.
     */
    override fun callOnclick(v: View?) {
        when (v?.id) {
            R.id.ll_like_hitbox -> toggleLikeReference.get()?.onPositionClicked(adapterPosition)
            R.id.ll_comment_hitbox -> commentReference.get()?.onPositionClicked(adapterPosition)
            R.id.iv_post_image -> mediaReference.get()?.onPositionClicked(adapterPosition)
            R.id.civ_user_picture -> userClickReference.get()?.onPositionClicked(adapterPosition)
            R.id.tv_user_name_post -> userClickReference.get()?.onPositionClicked(adapterPosition)
        }
    }

    /**
     * Builds a new listener on each menu tap; adapterPosition is read when an item is chosen, not
     * when the row was bound.
     */
    private fun actionsPostMenu(): PopupMenu.OnMenuItemClickListener {

        return PopupMenu.OnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.menu_edit_post -> onEditItemClicked.onPositionClicked(adapterPosition)
                R.id.menu_delete_post -> onDeleteItemClicked.onPositionClicked(adapterPosition)
                R.id.menu_report_post -> onReportItemClicked.onPositionClicked(adapterPosition)
            }
            // Returning true tells PopupMenu the item was handled, even for an id that matched no
            // branch.
            return@OnMenuItemClickListener true
        }
    }
}
