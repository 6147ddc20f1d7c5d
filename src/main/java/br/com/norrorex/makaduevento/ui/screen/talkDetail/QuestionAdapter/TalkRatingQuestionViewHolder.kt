/*
 * Shows one question's text and star rating, and writes each change on the bar straight back into
 * the bound item.
 */
package br.com.norrorex.makaduevento.ui.screen.talkDetail.QuestionAdapter

import android.support.v7.widget.AppCompatRatingBar
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.RatingAnswersDTOLocal

class TalkRatingQuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: RatingAnswersDTOLocal){
        itemView.findViewById<TextView>(R.id.tv_row_rating_question_text).text = item.questionDescription
        // Cleared first so that setting the rating below on a recycled row does not fire the
        // previous item's listener and overwrite that item's answer.
        itemView.findViewById<AppCompatRatingBar>(R.id.rb_row_rating_question_item).onRatingBarChangeListener = null
        itemView.findViewById<AppCompatRatingBar>(R.id.rb_row_rating_question_item).rating = item.rating.toFloat()

        itemView.findViewById<AppCompatRatingBar>(R.id.rb_row_rating_question_item).setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            item.rating = rating.toInt()
        }
    }
}
