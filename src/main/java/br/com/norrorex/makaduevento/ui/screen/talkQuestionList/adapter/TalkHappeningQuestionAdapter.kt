/*
 * Shows a list of ScheduleTalkLocal talks, one row_generic_talk_interactive_item row each, and
 * builds a TalkHappeningQuestionViewHolder per row with a FirebaseAnalytics instance and the
 * shared OnRowClick listener. Binding hands the talk at the row's position to the holder's bind.
 * setItems swaps the contents and redraws all rows.
 */
package br.com.norrorex.makaduevento.ui.screen.talkQuestionList.adapter

import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.ScheduleTalkLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * talks is held by reference, so setItems changes the very list the caller passed in.
 */
class TalkHappeningQuestionAdapter(var talks: MutableList<ScheduleTalkLocal>,
                           val context: Context,
                           val onItemClick: OnRowClick): BaseAdapter<TalkHappeningQuestionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TalkHappeningQuestionViewHolder {
        val view = parent.inflate(R.layout.row_generic_talk_interactive_item)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        return TalkHappeningQuestionViewHolder(view, firebaseAnalytics, onItemClick)
    }

    override fun getItemCount() = this.talks.size

    override fun onBindViewHolder(holder: TalkHappeningQuestionViewHolder, position: Int) {
        holder.bind(this.talks[position])
    }

    /**
     * Indexes talks directly, so a position outside 0 until size throws.
     */
    fun getItemAt(position: Int): ScheduleTalkLocal {
        return talks[position]
    }

    /**
     * Clearing and refilling keeps the same list object, then notifyDataSetChanged redraws every
     * row rather than individual changes.
     */
    fun setItems(items: List<ScheduleTalkLocal>) {
        this.talks.clear()
        this.talks.addAll(items)
        this.notifyDataSetChanged()
    }
}
