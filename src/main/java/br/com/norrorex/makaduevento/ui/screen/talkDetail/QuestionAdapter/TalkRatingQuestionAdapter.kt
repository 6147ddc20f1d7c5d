/*
 * Backs a RecyclerView of rating questions with a mutable list that each row's holder edits in
 * place. setData swaps the contents of that same list rather than its reference, then redraws
 * every row.
 */
package br.com.norrorex.makaduevento.ui.screen.talkDetail.QuestionAdapter

import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.RatingAnswersDTOLocal
import br.com.norrorex.makaduevento.utils.inflate

class TalkRatingQuestionAdapter(var items:MutableList<RatingAnswersDTOLocal>) : BaseAdapter<TalkRatingQuestionViewHolder>() {


    /**
     * Every row inflates the same question layout, and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TalkRatingQuestionViewHolder {
        return TalkRatingQuestionViewHolder(parent.inflate(R.layout.row_rating_question_item))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TalkRatingQuestionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setData(data:List<RatingAnswersDTOLocal>){
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
