/*
 * Feeds a RecyclerView with content rows. Each row inflates row_content_slide_item and gets a
 * ContentSlidesViewHolder that shares the like and item click callbacks and one analytics
 * instance. The adapter keeps the list it was built with and refills it in place, and callers map
 * clicked positions back to items through getItemAt.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentCategory.slidesAdapter

import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

class ContentSlidesAdapter(
    val items: MutableList<ContentLocal>,
    val onLikeClick: OnRowClick,
    val context: Context,
    val onItemClick: OnRowClick
) : BaseAdapter<ContentSlidesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentSlidesViewHolder {
        val inflatedView = parent.inflate(R.layout.row_content_slide_item)

        return ContentSlidesViewHolder(
            inflatedView,
            FirebaseAnalytics.getInstance(context),
            onLikeClick,
            onItemClick
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ContentSlidesViewHolder, position: Int) =
        holder.bind(items[position])

    /**
     * Replaces the contents of the same list object instead of swapping the reference, then
     * redraws every row because no diff is computed.
     */
    fun setData(data: MutableList<ContentLocal>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun getItemAt(index: Int) = items[index]
}
