/*
 * Shows one general info row: a title, a body that is capped and dimmed when collapsed and full
 * when expanded, an arrow icon and an optional image. Taps on the row root and on the image go to
 * two separate callbacks through weak references, each with the holder's adapter position. bind
 * sets every changing property in both branches, so a recycled row carries nothing over from its
 * previous item.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.generalInfo.generalInfoAdapter

import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.localStorage.GeneralInfoDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.addLinksKeepingHtmlLinks
import br.com.norrorex.makaduevento.utils.loadImage

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.row_general_info_item.view.*

import java.lang.ref.WeakReference

class GeneralInfoViewHolder(itemView: View,
                            override val firebaseAnalytics: FirebaseAnalytics,
                            val onItemClicked: OnRowClick,
                            val onImageClicked: OnRowClick) : RecyclerView.ViewHolder(itemView), ClickTracked {

    /**
     * A separate reference makes an image tap call onImageClicked and not the row callback. A
     * collected callback turns the tap into a no-op.
     */
    val weakReference: WeakReference<OnRowClick>
    val weakReferenceImage: WeakReference<OnRowClick>

    init {
        itemView.ll_general_info_root.setOnClickListener(this)
        // Both views share this holder as listener, and callOnclick tells them apart by view id.
        itemView.iv_row_general_info_image.setOnClickListener(this)
        weakReference = WeakReference(onItemClicked)
        weakReferenceImage = WeakReference(onImageClicked)
    }

    override fun callOnclick(v: View?) {
        when (v?.id) {
            R.id.ll_general_info_root ->
                weakReference.get()?.onPositionClicked(adapterPosition)
            R.id.iv_row_general_info_image ->
                weakReferenceImage.get()?.onPositionClicked(adapterPosition)
        }
    }

    fun bind(item: GeneralInfoDTOLocal) {
        with(itemView) {
            tv_row_general_info_title.text = item.title

            // Unlike the FAQ row, the body is filled even when collapsed, because a capped preview
            // of it stays visible.
            if (item.formatDescriptionAsHtml)
                tv_row_general_info_body.text = Html.fromHtml(item.description)
            else
                tv_row_general_info_body.text = item.description

            if (item.expanded) {
                // Int.MAX_VALUE lifts the cap set by the collapsed branch, so the text grows to
                // its full height.
                tv_row_general_info_body.maxHeight = Int.MAX_VALUE
                tv_row_general_info_body.alpha = 1.0f
                addLinksKeepingHtmlLinks(tv_row_general_info_body)
                iv_toggle_row_general_info.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_up_black))
                // An empty imageUrl hides the image even when expanded. Only a non-empty one is
                // loaded.
                if (item.imageUrl.isEmpty()) iv_row_general_info_image.visibility = View.GONE
                else {
                    iv_row_general_info_image.visibility = View.VISIBLE
                    loadImage(item.imageUrl, iv_row_general_info_image, context)
                }

            } else {
                // setMaxHeight takes pixels, so the collapsed preview is 60 px tall at any
                // density. Links are not added in this state.
                tv_row_general_info_body.maxHeight = 60
                tv_row_general_info_body.alpha = 0.7f
                iv_row_general_info_image.visibility = View.GONE
                iv_toggle_row_general_info.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_down_black))
            }
        }
    }
}
