/*
 * Binds one comment into a row view and routes its taps to the owner's callbacks. The constructor
 * wires the like area, avatar and user name to this holder. callOnclick turns a tap into the
 * current adapter position. bind fills in the text, counts and image, and decides for each comment
 * whether a delete menu, an edit-and-delete menu or no menu appears. Callbacks are held through
 * weak references, so once a callback has been collected, taps on its views do nothing.
 */
package br.com.norrorex.makaduevento.ui.screen.commentList.adapter

import android.annotation.SuppressLint
import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.text.util.Linkify
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.comment.CommentDTOLocal
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.getUser
import br.com.norrorex.makaduevento.utils.handleLike
import br.com.norrorex.makaduevento.utils.hasValue
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.hideViews
import br.com.norrorex.makaduevento.utils.loadImage
import br.com.norrorex.makaduevento.utils.show
import br.com.norrorex.makaduevento.utils.toPostView

import com.google.firebase.analytics.FirebaseAnalytics

import de.hdodenhof.circleimageview.CircleImageView

import java.lang.ref.WeakReference

import org.joda.time.DateTime

class CommentViewHolder(itemView: View,
                        onLikeClicked: OnRowClick,
                        onProfileClicked: OnRowClick,
                        onMenuDeleteClicked: OnRowClick,
                        override val firebaseAnalytics: FirebaseAnalytics) : RecyclerView.ViewHolder(itemView), ClickTracked {
    /**
     * A cleared reference makes get() return null, and the safe call then skips the callback.
     */
    val onLikeClickWeakReference = WeakReference(onLikeClicked)
    val onProfileClickWeakReference = WeakReference(onProfileClicked)
    val onMenuDeleteClickWeakReference = WeakReference(onMenuDeleteClicked)

    init {
        // These listeners are registered once per holder, so they survive recycling and bind does
        // not need to reattach them.
        with(itemView) {
            findViewById<LinearLayout>(R.id.ll_like_hitbox)
                    .setOnClickListener(this@CommentViewHolder)
            findViewById<CircleImageView>(R.id.civ_user_picture)
                    .setOnClickListener(this@CommentViewHolder)
            findViewById<TextView>(R.id.tv_user_name_post)
                    .setOnClickListener(this@CommentViewHolder)
        }
    }

    override fun callOnclick(v: View?) {
        when (v?.id) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed,
            // and that value is passed through unchanged.
            br.com.norrorex.makaduevento.abrapso.R.id.ll_like_hitbox -> onLikeClickWeakReference.get()?.onPositionClicked(adapterPosition)
            // The avatar and the user name both trigger the profile callback.
            br.com.norrorex.makaduevento.abrapso.R.id.civ_user_picture -> onProfileClickWeakReference.get()?.onPositionClicked(adapterPosition)
            br.com.norrorex.makaduevento.abrapso.R.id.tv_user_name_post -> onProfileClickWeakReference.get()?.onPositionClicked(adapterPosition)
        }
    }

    @SuppressLint("RestrictedApi")
    fun bind(item: CommentDTOLocal) {
        with(itemView) {
            // These views are hidden on every bind, so a comment row never shows them, whatever a
            // recycled view last held.
            hideViews(findViewById(R.id.iv_cip_comment),
                    findViewById(R.id.v_separator),
                    findViewById(R.id.tv_cip_comment_count),
                    findViewById(R.id.tv_cip_comment),
                    findViewById(R.id.iv_verified_user),
                    findViewById(R.id.iv_pinned_icon_post)
            )

            handleLike(findViewById(R.id.iv_cip_like_post),
                    item.liked,
                    context)

            loadImage(item.userPicture,
                    findViewById<View>(R.id.inc_user_data_comment).findViewById(R.id.civ_user_picture),
                    context)

            findViewById<View>(R.id.inc_user_data_comment).findViewById<TextView>(R.id.tv_user_name_post).text = item.userNamePosted
            val agoString = context.getString(R.string.str_ago)
            // The creation date goes through DateTime and toPostView together with the localized
            // ago text.
            findViewById<View>(R.id.inc_user_data_comment).findViewById<TextView>(R.id.tv_user_post_date).text = toPostView(DateTime(item.dateCreated), agoString)
            findViewById<View>(R.id.inc_interaction_comment).findViewById<TextView>(R.id.tv_cip_like_count).text = item.likeCount.toString()

            findViewById<TextView>(R.id.tv_comment_body).text = item.text
            // Linkify.ALL turns web addresses, e-mail addresses, phone numbers and map addresses
            // in the body into tappable links.
            Linkify.addLinks(findViewById<TextView>(R.id.tv_comment_body), Linkify.ALL)
            // author gets edit and delete, verified users only delete, anyone else no menu
            val deviceUserId = getUserToken(itemView.context)
            val menuView = when {
                deviceUserId == item.userId -> R.menu.comment_actions_edit_delete
                // A user that getUser cannot find yields null, which fails the == true check and
                // falls through to the no-menu value 0.
                getUser(deviceUserId)?.verified == true -> R.menu.comment_actions_delete
                else -> 0
            }

            if (hasValue(menuView)) {
                show(findViewById<ImageView>(R.id.iv_post_menu))
                // The listener is set again on each bind, so a recycled row opens the menu chosen
                // for its current comment.
                findViewById<ImageView>(R.id.iv_post_menu).setOnClickListener { anchor ->
                    val popupMenu = PopupMenu(context, anchor)
                    popupMenu.inflate(menuView)
                    popupMenu.setOnMenuItemClickListener(this@CommentViewHolder.actionsCommentMenu())
                    popupMenu.show()
                }
            } else {
                hide(findViewById<ImageView>(R.id.iv_post_menu))
            }
        }
    }

    fun actionsCommentMenu(): PopupMenu.OnMenuItemClickListener {
        return object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                // Only the delete item reaches a callback, with the row's current position. Every
                // item is reported as handled by returning true.
                if (item?.itemId == R.id.menu_delete_comment) {
                    onMenuDeleteClickWeakReference.get()?.onPositionClicked(adapterPosition)
                }
                return true
            }

        }

    }
}
