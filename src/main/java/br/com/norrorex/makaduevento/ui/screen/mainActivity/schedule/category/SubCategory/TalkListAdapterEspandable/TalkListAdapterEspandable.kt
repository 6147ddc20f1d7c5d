/*
 * Inflates header rows for groups and talk rows for children, then binds each row to its holder.
 * The library maps each flat position to a group and a child index. The child is cast to
 * ScheduleTalkLocalParcelable, so every group must hold only that type. The select and like
 * callbacks are handed to each child holder.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory.TalkListAdapterEspandable

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.ScheduleTalkLocalParcelable
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnExpandableRowClick

import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

class TalkListAdapterEspandable(groups : List<ExpandableGroup<Parcelable>>?, val context : Context, val selectItem : OnExpandableRowClick, val likeItem : OnExpandableRowClick, val activity: Activity) : MultiTypeExpandableRecyclerViewAdapter<EventGroupHolder, TalkGroupHolder>(groups) {

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): EventGroupHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = (LayoutInflater.from(parent?.context)).inflate(R.layout.row_speaker_list_event, parent, false)
        return EventGroupHolder(view)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): TalkGroupHolder {
        val view = (LayoutInflater.from(parent?.context)).inflate(R.layout.row_speaker_list_talk, parent, false)
        return TalkGroupHolder(view,context,selectItem, likeItem)
    }

    override fun onBindChildViewHolder(holder: TalkGroupHolder?, flatPosition: Int, group: ExpandableGroup<*>?, childIndex: Int) {
        // A null group or an item of another type makes this cast throw.
        val item = group?.items?.get(childIndex) as ScheduleTalkLocalParcelable
        holder?.onBind(item)
        // Row clicks are consumed here; talk actions use the holder's own listeners
        holder?.itemView?.setOnClickListener { }
    }

    override fun onBindGroupViewHolder(holder: EventGroupHolder?, flatPosition: Int, group: ExpandableGroup<*>?) {
        // With a null group the holder keeps whatever title it showed before.
        if (group != null) {
            holder?.setGroupTitle(group)
        }
    }
}
