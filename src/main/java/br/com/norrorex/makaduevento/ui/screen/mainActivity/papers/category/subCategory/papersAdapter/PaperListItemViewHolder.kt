/*
 * Draws one paper row and routes its clicks. The holder registers itself as the click listener for
 * the like icon and for the whole row, and callOnclick dispatches by view id to the handlers
 * supplied by the adapter, passing the row's adapter position. bind switches the row between two
 * looks: an evaluated look with gray text and the evaluated marker, and a normal look whose like
 * icon reflects the favorite flag. It then fills in the day, the time range, the unique id and the
 * title.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category.subCategory.papersAdapter

import android.os.Build
import android.support.v7.widget.RecyclerView
import android.view.View

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.handleLike
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.show
import br.com.norrorex.makaduevento.utils.twoCharsHourMinute

import com.google.firebase.analytics.FirebaseAnalytics

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.row_paper_list_item.view.*

import org.joda.time.DateTime

class PaperListItemViewHolder(itemView: View,
                              onToggleLikeClick: OnRowClick,
                              onItemClick: OnRowClick,
                              override val firebaseAnalytics: FirebaseAnalytics
                              ): RecyclerView.ViewHolder(itemView),
        ClickTracked {

    /**
     * Handlers are held weakly, so this holder does not keep them alive; once they are collected,
     * get() returns null and clicks are silently dropped.
     */
    val toggleLikeWeakReference = WeakReference(onToggleLikeClick)
    val rowWeakReference  = WeakReference(onItemClick)


    init {
        itemView.iv_row_paper_like.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }
    //region click methods

    override fun callOnclick(v: View?) {
        // Only the like icon and the row root are handled; a null view or any other id does
        // nothing.
        when (v?.id) {
            br.com.norrorex.makaduevento.abrapso.R.id.iv_row_paper_like -> {
                // adapterPosition can be RecyclerView.NO_POSITION while the row is being laid out
                // or removed, and it is passed on as is.
                toggleLikeWeakReference.get()?.onPositionClicked(adapterPosition)
            }
            R.id.ll_paper_row_root -> {
                rowWeakReference.get()?.onPositionClicked(adapterPosition)
            }
        }
    }


    //endregion

    fun bind(paper: PaperLocal) {
        // Both branches set all four text appearances and both frame visibilities, because a
        // recycled holder keeps whatever the previous bind left.
        if (paper.evaluated) {
            itemView.fl_row_paper_like.hide()
            itemView.fl_row_paper_evaluated.show()

            // setTextAppearance(int) exists only from API 23; older versions need the overload
            // that takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemView.tv_row_paper_list_week_day.setTextAppearance(R.style.AppTheme_MainText_Gray)
                itemView.tv_row_paper_presentation_time.setTextAppearance(R.style.AppTheme_MainText_Gray)
                itemView.tv_row_paper_list_title.setTextAppearance(R.style.AppTheme_MainText_Gray)
                itemView.tv_row_paper_unique_id.setTextAppearance(R.style.AppTheme_MainText_Gray)
            } else {
                itemView.tv_row_paper_list_week_day.setTextAppearance(itemView.context, R.style.AppTheme_MainText_Gray)
                itemView.tv_row_paper_presentation_time.setTextAppearance(itemView.context, R.style.AppTheme_MainText_Gray)
                itemView.tv_row_paper_list_title.setTextAppearance(itemView.context, R.style.AppTheme_MainText_Gray)
                itemView.tv_row_paper_unique_id.setTextAppearance(itemView.context, R.style.AppTheme_MainText_Gray)
            }

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemView.tv_row_paper_list_week_day.setTextAppearance(R.style.AppTheme_DescriptionText_Primary)
                itemView.tv_row_paper_presentation_time.setTextAppearance(R.style.AppTheme_DescriptionText_Primary)
                itemView.tv_row_paper_list_title.setTextAppearance(R.style.AppTheme_TextPrimary)
                itemView.tv_row_paper_unique_id.setTextAppearance(R.style.AppTheme_DescriptionText_Primary)
            } else {
                itemView.tv_row_paper_list_week_day.setTextAppearance(itemView.context, R.style.AppTheme_DescriptionText_Primary)
                itemView.tv_row_paper_presentation_time.setTextAppearance(itemView.context, R.style.AppTheme_DescriptionText_Primary)
                itemView.tv_row_paper_list_title.setTextAppearance(itemView.context, R.style.AppTheme_TextPrimary)
                itemView.tv_row_paper_unique_id.setTextAppearance(itemView.context, R.style.AppTheme_DescriptionText_Primary)
            }

            itemView.fl_row_paper_evaluated.hide()
            itemView.fl_row_paper_like.show()
            itemView.iv_row_paper_like.handleLike(paper.favorited, itemView.context)
        }

        // The day label is the localized str_day text followed by the day of month and the short
        // weekday name, for example "<str_day> 05 - Mon".
        if (paper.presentationDateStart != null) {
            itemView.tv_row_paper_list_week_day.text =
                    String.format(
                            "%s %s"
                            , itemView.context.getString(R.string.str_day)
                            , DateTime(paper.presentationDateStart!!).toString("dd - EEE"))

            // Hours and minutes each go through twoCharsHourMinute and are joined with ":".
            var timeString = twoCharsHourMinute(paper.presentationDateStart!!.hours.toString()) +
                    ":" + twoCharsHourMinute(paper.presentationDateStart!!.minutes.toString())

            // The end time is appended after " - " only when present; otherwise the row shows the
            // start time alone.
            if (paper.presentationDateEnd != null) {
                timeString += " - " + twoCharsHourMinute(paper.presentationDateEnd!!.hours.toString()) +
                        ":" + twoCharsHourMinute(paper.presentationDateEnd!!.minutes.toString())
            }

            itemView.tv_row_paper_presentation_time.text = timeString

        } else {
            // Cleared explicitly so that a recycled row does not keep the previous paper's day and
            // time.
            itemView.tv_row_paper_list_week_day.text = ""
            itemView.tv_row_paper_presentation_time.text = ""
        }

        itemView.tv_row_paper_unique_id.text = paper.uniqueId
        itemView.tv_row_paper_list_title.text = paper.title
    }

}
