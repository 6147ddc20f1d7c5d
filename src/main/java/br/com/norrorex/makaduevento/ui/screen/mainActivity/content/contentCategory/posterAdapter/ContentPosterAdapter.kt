/*
 * RecyclerView adapter that shows a mutable list of ContentLocal as poster rows. Each holder is
 * inflated from row_content_slide_item and gets the like and item click callbacks, plus a
 * FirebaseAnalytics instance built from the adapter's context. Click callbacks get a position,
 * which callers can turn back into content with getItemAt.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentCategory.posterAdapter

import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

class ContentPosterAdapter(val content: MutableList<ContentLocal>,
                           val onLikeClick: OnRowClick,
                           val context: Context,
                           val onItemClick: OnRowClick) : BaseAdapter<ContentPosterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentPosterViewHolder {
        return ContentPosterViewHolder(parent.inflate(R.layout.row_content_slide_item), onLikeClick, onItemClick, FirebaseAnalytics.getInstance(context))
    }

    override fun getItemCount() = this.content.size

    override fun onBindViewHolder(holder: ContentPosterViewHolder, position: Int) {
        holder.bind(this.content[position])
    }

    /**
     * Swaps the list contents in place and then redraws every row. content is the same object
     * passed to the constructor, so whoever holds that list sees the new items.
     */
    fun setData(posters: List<ContentLocal>) {
        content.clear()
        content.addAll(posters)
        notifyDataSetChanged()
    }

    /**
     * Throws for an index outside 0 until content.size.
     */
    fun getItemAt(index: Int) = content[index]

}
