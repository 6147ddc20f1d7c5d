/*
 * Feeds comment rows to a RecyclerView from a mutable list that it edits in place. Each row holder
 * is built from the comment row layout with the three click callbacks and an analytics instance.
 * Holders report clicks by adapter position, which the owner maps back to a comment through
 * getItemAt.
 */
package br.com.norrorex.makaduevento.ui.screen.commentList.adapter

import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.comment.CommentDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

class CommentAdapter(val items: MutableList<CommentDTOLocal>,
                     val onLikeClicked: OnRowClick,
                     val onProfileClicked: OnRowClick,
                     val onMenuDeleteClicked: OnRowClick,
                     val context: Context) : BaseAdapter<CommentViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder =
            CommentViewHolder(
                    inflate(parent, R.layout.row_comment_item),
                    onLikeClicked,
                    onProfileClicked,
                    onMenuDeleteClicked,
                    FirebaseAnalytics.getInstance(context))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Replaces the whole list and redraws every row, so it suits full reloads rather than single
     * edits.
     */
    fun setItens(data: List<CommentDTOLocal>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun getItemAt(index: Int): CommentDTOLocal {
        return items[index]
    }

    fun removeItemAt(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds the rows from the removed index onward, since their positions shifted down by
        // one.
        notifyItemRangeChanged(index, items.size)
    }
}
