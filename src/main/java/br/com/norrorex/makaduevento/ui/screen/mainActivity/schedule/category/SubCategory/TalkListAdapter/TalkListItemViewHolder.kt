/*
 * Binds one talk to a row view and turns taps into position callbacks. bind fills in the title,
 * room, a start–end time range and an optional day label, tints the row with featuredColor when it
 * is set, and picks a red or gray heart from favorited. The heart icon and the content area both
 * reach callOnclick, which reports adapterPosition to toggleLikeClick or selectItem so the adapter
 * can look up the talk.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory.TalkListAdapter

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.show
import br.com.norrorex.makaduevento.utils.turnToStripped
import br.com.norrorex.makaduevento.utils.twoCharsHourMinute
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.android.synthetic.main.row_talk_list_item.view.*
import org.joda.time.DateTime

class TalkListItemViewHolder(
        itemView: View,
        var selectItem: OnRowClick,
        var toggleLikeClick: OnRowClick,
        var showDay: Boolean,
        override val firebaseAnalytics: FirebaseAnalytics
) : RecyclerView.ViewHolder(itemView)
        , ClickTracked {

    init {
        // Listeners are set once per holder rather than on every bind, since holders are recycled;
        // the talk is never stored, and only its position is reported later.
        itemView.iv_row_talk_list_like.setOnClickListener(this)
        itemView.ll_talk_content.setOnClickListener(this)
    }

    fun bind(talk: TalkDTOLocal) {
        with(itemView) {
            turnToStripped(this@TalkListItemViewHolder)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // malformed featuredColor fails the bind; an empty one keeps whatever turnToStripped
            // set.
            if (talk.featuredColor.isNotEmpty()) setBackgroundColor(Color.parseColor(talk.featuredColor))

            tv_row_talk_list_name.text = talk.title
            tv_row_talk_list_room.text = talk.room

            // Hours and minutes come from the Date getters; each is turned into a string and
            // passed through twoCharsHourMinute before being joined with a colon.
            val startTime = "${twoCharsHourMinute(talk.startDate.hours.toString())}:${twoCharsHourMinute(talk.startDate.minutes.toString())}"
            val endTime = "${twoCharsHourMinute(talk.endDate.hours.toString())}:${twoCharsHourMinute(talk.endDate.minutes.toString())}"
            tv_row_talk_list_date.text = startTime + " - " + endTime

            // The Joda pattern " dd - EEE" yields text like " 07 - Mon" in the device locale,
            // appended to the str_day string; it is built even when the label is hidden.
            val dayTxt = context.getString(R.string.str_day) + DateTime(talk.startDate).toString(" dd - EEE")
            if (showDay) {
                tv_row_talk_list_week_day.text = dayTxt
                tv_row_talk_list_week_day.show()
            } else {
                tv_row_talk_list_week_day.hide()
            }

            // Both branches set a drawable, so a recycled row never keeps the previous talk's
            // heart.
            if (talk.favorited)
                iv_row_talk_list_like.setImageDrawable(context.getDrawable(R.drawable.ic_heart_red))
            else
                iv_row_talk_list_like.setImageDrawable(context.getDrawable(R.drawable.ic_heart_gray))
        }
    }

    // Click ids are resolved against the flavor's R class
    override fun callOnclick(v: View?) {
        // adapterPosition is NO_POSITION (-1) while the row is being removed or is not yet laid
        // out, and it is passed on unchanged; other view ids are ignored.
        when (v?.id) {
            br.com.norrorex.makaduevento.abrapso.R.id.iv_row_talk_list_like -> toggleLikeClick.onPositionClicked(adapterPosition)
            br.com.norrorex.makaduevento.abrapso.R.id.ll_talk_content -> selectItem.onPositionClicked(adapterPosition)
        }
    }
}
