/*
 * Fills one talk row under a group header with the day, the start and end times, the title, the
 * room and a like toggle. Taps on the like button and taps on the content area go to two separate
 * OnExpandableRowClick callbacks, each carrying the bound talk.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory.TalkListAdapterEspandable

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.ScheduleTalkLocalParcelable
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnExpandableRowClick
import br.com.norrorex.makaduevento.utils.twoCharsHourMinute

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

import org.joda.time.DateTime

class TalkGroupHolder(itemView : View, val context: Context, var selectItem: OnExpandableRowClick, var toggleLikeClick : OnExpandableRowClick):ChildViewHolder(itemView){
    private var talkWeekDay : TextView = itemView.findViewById(R.id.tv_row_talk_list_week_day)
    private var talkDate : TextView = itemView.findViewById(R.id.tv_row_talk_list_date)
    private var talkRoom : TextView = itemView.findViewById(R.id.tv_row_talk_list_room)
    private var talkTitle : TextView = itemView.findViewById(R.id.tv_row_talk_list_name)
    private var talkLike : ToggleButton = itemView.findViewById(R.id.iv_row_talk_list_like)
    private var talkContent : LinearLayout = itemView.findViewById(R.id.ll_talk_content)

    fun onBind(talk : ScheduleTalkLocalParcelable) {

        // Listeners are set again on every bind, so a reused holder reports the talk it now shows
        // and not the one bound before.
        talkLike.setOnClickListener {
            toggleLikeClick.onPositionClicked(talk)
        }

        talkContent.setOnClickListener {
            selectItem.onPositionClicked(talk)
        }

        // Setting isChecked here does not fire the click listener above, so binding never reports
        // a like tap.
        talkLike.isChecked = talk.favorited

        // Each hour and minute value goes through twoCharsHourMinute before it is joined with a
        // colon.
        val initialHour : String = talk.startDate.hours.toString().twoCharsHourMinute() + ":" +
                talk.startDate.minutes.toString().twoCharsHourMinute()

        val finalHour : String = talk.endDate.hours.toString().twoCharsHourMinute() + ":" + talk.endDate.minutes.toString().twoCharsHourMinute()
        // The Joda pattern " dd - EEE" appends a space, the two-digit day of the month and the
        // short weekday name in the default locale. For example, it gives " 07 - Tue".
        val day = context.getString(R.string.str_day) + DateTime(talk.startDate).toString(" dd - EEE")
        talkWeekDay.text = day
        talkDate.text = "$initialHour - $finalHour"
        talkTitle.text = talk.title
        talkRoom.text = talk.room
    }
}
