/*
 * Shows one FAQ row as a title plus a body that appears only when the item is expanded. Taps on
 * the row root go to a row callback, reached through a weak reference, along with the holder's
 * adapter position. bind resets the arrow and body visibility on every call, so a recycled row
 * keeps none of its previous state on screen.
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

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.row_general_info_faq_item.view.*

import java.lang.ref.WeakReference

class GeneralInfoFAQViewHolder(itemView: View,
                               override val firebaseAnalytics: FirebaseAnalytics,
                               val onItemClicked: OnRowClick) : RecyclerView.ViewHolder(itemView), ClickTracked {

    /**
     * Read on each click. If the callback has been collected, get() returns null and the tap is
     * ignored.
     */
    val weakReference: WeakReference<OnRowClick>

    init {
        weakReference = WeakReference(onItemClicked)
        // The holder is the root's click listener through ClickTracked.
        itemView.ll_root_faq.setOnClickListener(this)
    }

    override fun callOnclick(v: View?) {
        // adapterPosition is RecyclerView.NO_POSITION (-1) while the row has no bound position,
        // and it is passed on unchanged.
        when (v?.id) {
            R.id.ll_root_faq ->
                weakReference.get()?.onPositionClicked(adapterPosition)
        }
    }

    fun bind(item: GeneralInfoDTOLocal) {
        with(itemView) {
            tv_faq_title_row_item.text = item.title

            // The body text is filled only when expanded. A collapsed row keeps its old text but
            // hides it with GONE, which also frees its space.
            if (item.expanded) {
                if (item.formatDescriptionAsHtml)
                    tv_faq_body_row_item.text = Html.fromHtml(item.description)
                else
                    tv_faq_body_row_item.text = item.description
                // Called after the text is assigned, on the same view, so it acts on the new
                // content.
                addLinksKeepingHtmlLinks(tv_faq_body_row_item)
                tv_faq_body_row_item.visibility = View.VISIBLE
                iv_arrow_toggle.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_up_bold_gray))
            } else {
                iv_arrow_toggle.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_down_gray_bold))
                tv_faq_body_row_item.visibility = View.GONE
            }
        }
    }
}
