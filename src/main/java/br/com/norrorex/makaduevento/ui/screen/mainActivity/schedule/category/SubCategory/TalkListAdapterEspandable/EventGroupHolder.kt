/*
 * Binds a group header row by showing the group's title and turning the chevron half a turn when
 * the group opens and back when it closes. Both turns use one duration and keep their end pose, so
 * the chevron stays pointing the new way.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory.TalkListAdapterEspandable

import android.view.View
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import br.com.norrorex.makaduevento.R

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder

class EventGroupHolder(itemView : View):GroupViewHolder(itemView){
    private var groupTitle: TextView = itemView.findViewById(R.id.tv_row_event_title)
    private var groupChevron : ImageView = itemView.findViewById(R.id.im_chevron)

    companion object{
        // Duration in milliseconds for both chevron turns.
        const val ANIMATION_SPEED = 150L
    }

    fun setGroupTitle (group : ExpandableGroup<*>) {
        groupTitle.text = group.title
    }

    override fun expand() {
        animateExpand()
    }

    override fun collapse() {
        animateCollapse()
    }

    private fun animateExpand() {
        // Pivots on the chevron's own centre, at 0.5 of its width and height. Going from 360 to
        // 180 ends half a turn from rest.
        val rotate = RotateAnimation(360f, 180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = ANIMATION_SPEED
        // Without fillAfter the chevron would snap back to its rest angle once the turn ends.
        rotate.fillAfter = true
        groupChevron.animation = rotate
    }

    private fun animateCollapse() {
        val rotate = RotateAnimation(180f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = ANIMATION_SPEED
        rotate.fillAfter = true
        groupChevron.animation = rotate
    }
}
