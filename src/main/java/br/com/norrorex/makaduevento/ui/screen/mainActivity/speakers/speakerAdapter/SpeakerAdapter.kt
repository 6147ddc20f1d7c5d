/*
 * Shows speakers in a RecyclerView, with each row inflated from row_speaker_item and bound by
 * SpeakerViewHolder, which gets the shared click handler and a FirebaseAnalytics instance. setData
 * replaces the rows sorted by name. getSpeakerAt maps a clicked index back to its speaker.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers.speakerAdapter

import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

class SpeakerAdapter(var items: MutableList<SpeakerDTOLocal>,
                     val onItemClicked: OnRowClick,
                     val context: Context): BaseAdapter<SpeakerViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SpeakerViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun getSpeakerAt(index: Int): SpeakerDTOLocal{
        return items[index]
    }

    /**
     * The copy is taken before clearing because data may be items itself, and clearing first would
     * then empty both. Items is changed in place, so the list first given to the constructor
     * changes too. That first list is shown unsorted until setData runs.
     */
    fun setData(data: MutableList<SpeakerDTOLocal>){
        val copyList = data.toList()

        this.items.clear()
        this.items.addAll(copyList.sortedBy { it.name })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeakerViewHolder {
        return SpeakerViewHolder(parent.inflate(R.layout.row_speaker_item), onItemClicked, FirebaseAnalytics.getInstance(context))
    }
}
