/*
 * Backs a RecyclerView of evaluation questions, picking a row layout and holder from each
 * question's type id and passing the question to that holder's bind. The holders modify the
 * SetQuestionDTO instances in items directly, so answers entered in the rows end up in this list.
 */
package br.com.norrorex.makaduevento.ui.screen.paperEvaluation.questionsAdapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.paperEvaluation.SetQuestionDTO
import br.com.norrorex.makaduevento.utils.inflate
import br.com.norrorex.makaduevento.utils.questionTypeChoice
import br.com.norrorex.makaduevento.utils.questionTypeNumerical

class SetQuestionAdapter(val items: MutableList<SetQuestionDTO>) : BaseAdapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Codes 1 and 2 must match those returned by getItemViewType. Any other value, including
        // 3, gets the text holder.
        return when (viewType) {
            1 -> SetChoiceQuestionViewHolder(parent.inflate(R.layout.row_paper_evaluation_choices_question))
            2 -> SetNumericalQuestionViewHolder(parent.inflate(R.layout.row_paper_evaluation_numeric_question))
            else -> SetTextQuestionViewHolder(parent.inflate(R.layout.row_paper_evaluation_text_question))
        }
    }

    override fun getItemCount() = items.size

    /**
     * The same list is cleared and refilled rather than replaced, because items is a val. A full
     * refresh is sent since no diff is computed.
     */
    fun setContent(data: List<SetQuestionDTO>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position].questionTypeId) {
            questionTypeChoice -> 1 // choices
            questionTypeNumerical -> 2 // numerical
            else -> 3 // textual
        }
    }

    /**
     * Each holder type has its own bind, so the holder is checked against each class in turn.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SetChoiceQuestionViewHolder) holder.bind(items[position])
        else if (holder is SetNumericalQuestionViewHolder) holder.bind(items[position])
        else if (holder is SetTextQuestionViewHolder) holder.bind(items[position])
    }

}
