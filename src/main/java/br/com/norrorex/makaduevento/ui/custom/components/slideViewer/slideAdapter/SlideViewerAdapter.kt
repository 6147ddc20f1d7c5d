package br.com.norrorex.makaduevento.ui.custom.components.slideViewer.slideAdapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView

import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.loadImage

/** One page per slide: the slide image, tap opens it */
class SlideViewerAdapter(val items: MutableList<ContentLocal>,
                         val context: Context,
                         val onItemClick: OnRowClick) : BaseAdapter<SlideViewerAdapter.SlideViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        val imageView = ImageView(context)
        imageView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.adjustViewBounds = true
        return SlideViewHolder(imageView)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        loadImage(items[position].url, holder.itemView as ImageView, context)
    }

    fun getItemAt(index: Int): ContentLocal = items[index]

    inner class SlideViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener { onItemClick.onPositionClicked(adapterPosition) }
        }
    }
}
