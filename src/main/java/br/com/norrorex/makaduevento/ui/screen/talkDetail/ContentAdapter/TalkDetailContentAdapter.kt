/*
 * Shows a talk's content items in a RecyclerView, with a slide-style or video-style row chosen
 * from each item's media type id. getItemViewType maps the id to a view type, and
 * onCreateViewHolder turns that type into a holder. onBindViewHolder then binds the item at the
 * same index. All three read the single items list, so any change to it must go through setData or
 * be followed by a notify call.
 */
package br.com.norrorex.makaduevento.ui.screen.talkDetail.ContentAdapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentCategory.slidesAdapter.ContentSlidesViewHolder
import br.com.norrorex.makaduevento.utils.MEDIA_TYPE_POSTER
import br.com.norrorex.makaduevento.utils.MEDIA_TYPE_SLIDES
import br.com.norrorex.makaduevento.utils.MEDIA_TYPE_VIDEO
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

class TalkDetailContentAdapter(
    var items: MutableList<ContentLocal>,
    val onLikeClick: OnRowClick,
    var onItemClick: OnRowClick,
    val context: Context
) : BaseAdapter<RecyclerView.ViewHolder>() {

    /**
     * Types 1 and 2 (slides and poster) share the slide row, while type 3 and any fallback type
     * get the video row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1, 2 -> ContentSlidesViewHolder(
            inflate(parent, R.layout.row_content_slide_item),
            FirebaseAnalytics.getInstance(context),
            onLikeClick,
            onItemClick
        )
        else -> TalkDetailContentViewHolder(
            inflate(parent, R.layout.row_content_video_item),
            onLikeClick,
            onItemClick,
            FirebaseAnalytics.getInstance(context)
        )
    }

    override fun getItemCount(): Int = items.size

    /**
     * Dispatches on the holder's class rather than the view type, so each holder is bound only
     * through its own bind method.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TalkDetailContentViewHolder)
            holder.bind(items[position])
        if (holder is ContentSlidesViewHolder)
            holder.bind(items[position])
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside items.
     */
    fun getItemAt(index : Int): ContentLocal = items[index]

    // view type by media type id
    override fun getItemViewType(position: Int): Int {
        // An unknown media id falls back to the base adapter's view type, which onCreateViewHolder
        // sends to the video row unless that value is 1 or 2.
        return when (items[position].mediaType.id) {
            MEDIA_TYPE_SLIDES -> 1
            MEDIA_TYPE_POSTER -> 2
            MEDIA_TYPE_VIDEO -> 3
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Sorts the caller's list in place so featured items come first, because true sorts above
     * false in descending order. It then copies the list into items and redraws every row. A list
     * of zero or one item is left unsorted.
     */
    fun setData(data: MutableList<ContentLocal>) {
        if(data.size > 1)
            data.sortByDescending { it.featured }
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
