/*
 * Shows a free-text question in an EditText and copies every edit into the answer's commentary.
 * The holder keeps a single TextWatcher so it can be detached before a recycled field is refilled;
 * a fresh watcher tied to the newly bound item is then attached.
 */
package br.com.norrorex.makaduevento.ui.screen.paperEvaluation.questionsAdapter

import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.request.PaperEvaluationAnswerDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.paperEvaluation.SetQuestionDTO

class SetTextQuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Holds the watcher added by the last bind; it is null before the first bind.
     */
    private var watcher: TextWatcher? = null

    fun bind(item: SetQuestionDTO) {

        itemView.findViewById<TextView>(R.id.tv_text_question_description).text = item.question
        // This must run before setText. Otherwise filling in this question's text would fire the
        // old watcher and write that text into the previously bound question.
        itemView.findViewById<EditText>(R.id.et_event_rating_comment_item).removeTextChangedListener(watcher)
        if (item.answer != null) {
            itemView.findViewById<EditText>(R.id.et_event_rating_comment_item).setText(item.answer?.commentary ?: "")
        } else {
            itemView.findViewById<EditText>(R.id.et_event_rating_comment_item).setText("")
        }

        watcher = object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if(item.answer == null){
                    item.answer = PaperEvaluationAnswerDTO()
                }
                // Runs after each edit. The answer is created on the first change, so an untouched
                // question keeps a null answer.
                item.answer?.commentary = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        itemView.findViewById<EditText>(R.id.et_event_rating_comment_item).addTextChangedListener(watcher)
    }

}
