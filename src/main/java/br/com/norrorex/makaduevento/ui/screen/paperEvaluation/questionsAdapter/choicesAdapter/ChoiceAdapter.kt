/*
 * Feeds a RecyclerView of answer choices from a fixed list. Each row is inflated from the choice
 * layout and given a ChoiceViewHolder that shares one OnRowClick, then bound to the choice at its
 * position, so a click reports a position that getItemAt turns back into the choice.
 */
package br.com.norrorex.makaduevento.ui.screen.paperEvaluation.questionsAdapter.choicesAdapter

import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.paperEvaluation.QuestionChoiceDTO
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

class ChoiceAdapter(val items : List<QuestionChoiceDTO>,
                    val context: Context,
                    val onRowClick: OnRowClick) : BaseAdapter<ChoiceViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {

        return ChoiceViewHolder(itemView = parent.inflate(R.layout.row_paper_evaluation_choice_item),
                firebaseAnalytics  = FirebaseAnalytics.getInstance(context),
                onItemClicked = onRowClick)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        holder.bind(item = items[position])
    }

    /**
     * Maps a clicked position back to its choice; a position outside 0 until items.size throws
     * IndexOutOfBoundsException.
     */
    fun getItemAt(position : Int): QuestionChoiceDTO{
        return items[position]
    }
}
