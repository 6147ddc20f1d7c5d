/*
 * Holder for one poster row. It binds the thumbnail, description, speaker name and like icon, and
 * sends clicks on the row root or the like icon to two separate callbacks, keyed by view id. Both
 * callbacks are held through weak references, so the holder does not keep them alive. Once a
 * callback has been collected, clicks on that view do nothing.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentCategory.posterAdapter

import android.support.v7.widget.RecyclerView
import android.view.View

import br.com.norrorex.makaduevento.abrapso.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.handleLike
import br.com.norrorex.makaduevento.utils.loadImage

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.row_content_slide_item.view.*

import java.lang.ref.WeakReference

class ContentPosterViewHolder(itemView: View,
                              onLikeClick: OnRowClick,
                              onItemClick: OnRowClick,
                              override val firebaseAnalytics: FirebaseAnalytics) : RecyclerView.ViewHolder(itemView), ClickTracked {
    val onLikeWeakReference = WeakReference(onLikeClick)
    val onItemWeakReference = WeakReference(onItemClick)

    /**
     * A null view or any other id is ignored. adapterPosition can be RecyclerView.NO_POSITION (-1)
     * while a row is being removed or laid out, and that value is passed on unchanged.
     */
    override fun callOnclick(v: View?) {
        when (v?.id) {
            R.id.cl_slide_root -> {
                onItemWeakReference.get()?.onPositionClicked(adapterPosition)
            }
            R.id.iv_toggle_like_content -> {
                onLikeWeakReference.get()?.onPositionClicked(adapterPosition)
            }

        }
    }

    /**
     * Listeners are set once per holder, not on every bind, because the row is found from
     * adapterPosition at click time.
     */
    init {
        with(itemView) {
            cl_slide_root.setOnClickListener(this@ContentPosterViewHolder)
            iv_toggle_like_content.setOnClickListener(this@ContentPosterViewHolder)
        }


    }

    fun bind(contentLocal: ContentLocal) {
        with(itemView){
            loadImage(contentLocal.url, iv_slide_content_thumbnail_content, context)
            tv_slide_content_description_item.text = contentLocal.description
            // Owner text is set only for a non-empty speaker name. Otherwise the view keeps
            // whatever text it already shows.
            if (contentLocal.speaker.name.isNotEmpty()) tv_slide_content_owner_item.text = contentLocal.speaker.name
            iv_toggle_like_content.handleLike(contentLocal.favorited,context)
        }
    }
}
