/*
 * Shows a numeric question as a seek bar whose progress is the stored rating times ten. Slider
 * moves are written back into the question's answer as the rating.
 */
package br.com.norrorex.makaduevento.ui.screen.paperEvaluation.questionsAdapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.request.PaperEvaluationAnswerDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.paperEvaluation.SetQuestionDTO
import br.com.norrorex.makaduevento.ui.custom.components.seekBar.CustomSeekBar

class SetNumericalQuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: SetQuestionDTO) {

        itemView.findViewById<TextView>(R.id.tv_question_description_numerical).text = item.question
        // The listener is detached before progress is set. Otherwise the programmatic update on a
        // recycled holder would fire the previous item's listener and overwrite that item's
        // rating.
        itemView.findViewById<CustomSeekBar>(R.id.csb_question_numerical).setOnSeekBarChangeListener(null)
        if (item.answer != null) {
            // A rating of 7.5 becomes progress 75; toInt() drops anything past the first decimal,
            // so 7.56 shows as 75.
            itemView.findViewById<CustomSeekBar>(R.id.csb_question_numerical).progress =
                    (item.answer!!.rating * 10 ).toInt()
        } else {
            itemView.findViewById<CustomSeekBar>(R.id.csb_question_numerical).progress = 0
        }

        itemView.findViewById<CustomSeekBar>(R.id.csb_question_numerical).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onStartTrackingTouch(v: SeekBar?) {
            }

            override fun onStopTrackingTouch(v: SeekBar?) {
            }

            override fun onProgressChanged(v: SeekBar?, progress: Int, p2: Boolean) {
                if(item.answer == null){
                    item.answer = PaperEvaluationAnswerDTO()
                }
                // This reverses the bind mapping, so progress 75 stores 7.5. The answer is created
                // only on the first change, so an untouched question keeps a null answer.
                item.answer!!.rating = progress.toDouble() / 10
            }

        })
    }

}
