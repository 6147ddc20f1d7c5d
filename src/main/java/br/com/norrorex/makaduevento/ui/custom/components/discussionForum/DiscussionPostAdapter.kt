/*
 * Supplies a RecyclerView with forum post rows. Each row is inflated from the default post layout
 * and wrapped in a DiscussionPostViewHolder that carries the shared analytics instance and all six
 * click callbacks, and binding passes the post at that position to the holder's bind.
 */
package br.com.norrorex.makaduevento.ui.custom.components.discussionForum

import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

class DiscussionPostAdapter(
    var posts: MutableList<PostLocal>,
    val onLikeClick: OnRowClick,
    val onCommentClick: OnRowClick,
    val onUserClick: OnRowClick,
    val onReportItemClicked: OnRowClick,
    val onEditItemClicked: OnRowClick,
    val onDeleteItemClicked: OnRowClick,
    val firebaseAnalytics: FirebaseAnalytics
) : BaseAdapter<DiscussionPostViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscussionPostViewHolder {
        return DiscussionPostViewHolder(parent.inflate(R.layout.row_post_default_item), firebaseAnalytics,
                onLikeClick, onCommentClick, onUserClick, onReportItemClicked, onEditItemClicked, onDeleteItemClicked)
    }

    override fun getItemCount(): Int = posts.size

    override fun onBindViewHolder(holder: DiscussionPostViewHolder, position: Int) {
        holder.bind(posts[position])
    }

    /**
     * Clears and refills the caller's own posts list in place, so any outside reference to that
     * list sees the new contents, then redraws every row.
     */
    fun setItens(items: List<PostLocal>) {
        posts.clear()
        posts.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Click callbacks receive only a position, so this maps that position back to its post.
     */
    fun getItemAt(index: Int): PostLocal {
        return posts[index]
    }
}
