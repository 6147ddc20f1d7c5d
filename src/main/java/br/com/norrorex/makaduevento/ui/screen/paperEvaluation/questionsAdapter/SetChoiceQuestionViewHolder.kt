/*
 * Shows a multiple-choice question with its choices in a vertical nested list, marking the saved
 * answer's choice as selected when bound. Taps come back through an OnRowClick callback that
 * clears the selected flag on every choice and sets it on the tapped one, so after a tap exactly
 * one choice is marked.
 */
package br.com.norrorex.makaduevento.ui.screen.paperEvaluation.questionsAdapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.paperEvaluation.SetQuestionDTO
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.paperEvaluation.questionsAdapter.choicesAdapter.ChoiceAdapter
import br.com.norrorex.makaduevento.utils.hasValue

class SetChoiceQuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Rebuilt on each bind, and the click callback reads this field, so taps act on the choices of
     * the most recently bound question.
     */
    lateinit var adapter: ChoiceAdapter

    fun bind(item: SetQuestionDTO) {

        itemView.findViewById<TextView>(R.id.tv_paper_choice_text).text = item.question
        if (item.answer != null) {
            // A missing choice id falls back to an empty string, so hasValue() decides whether a
            // lookup is needed at all.
            val choiceId = item.answer?.ratingSetQuestionChoiceId ?: ""
            if (choiceId.hasValue()) {
                val selected = item.questionChoices.firstOrNull { it.id == choiceId }
                selected?.selected = true
            }
        }

        adapter = ChoiceAdapter(item.questionChoices, itemView.context, onChoiceSelected())
        itemView.findViewById<RecyclerView>(R.id.rv_paper_evaluation_question_choices).adapter = adapter
        itemView.findViewById<RecyclerView>(R.id.rv_paper_evaluation_question_choices).layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
    }

    private fun onChoiceSelected() = object : OnRowClick{
        override fun onPositionClicked(position: Int) {

            val item = adapter.getItemAt(position)
            adapter.items.forEach { it.selected = false }
            item.selected = true

            // The whole range is refreshed because the previously selected row is not tracked and
            // could be at any position.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

}
