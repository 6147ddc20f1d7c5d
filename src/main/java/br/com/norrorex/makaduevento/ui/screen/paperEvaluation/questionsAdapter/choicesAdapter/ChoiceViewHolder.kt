/*
 * Shows one answer choice as a checkbox and text, and reports taps on the row's root layout as an
 * adapter position to an OnRowClick held only weakly. The click listener is set once when the
 * holder is created, while bind runs on every reuse, so the click path never depends on which item
 * is shown.
 */
package br.com.norrorex.makaduevento.ui.screen.paperEvaluation.questionsAdapter.choicesAdapter

import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.paperEvaluation.QuestionChoiceDTO
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick

import com.google.firebase.analytics.FirebaseAnalytics

import java.lang.ref.WeakReference

class ChoiceViewHolder(itemView : View,
                       override val firebaseAnalytics : FirebaseAnalytics,
                       onItemClicked : OnRowClick) : RecyclerView.ViewHolder(itemView), ClickTracked{

        /**
         * Weak so the holder does not keep the click target alive; once it is collected, taps are
         * silently dropped.
         */
        val onItemClickedWeakReference : WeakReference<OnRowClick> = WeakReference(onItemClicked)
        init {
                itemView.findViewById<LinearLayout>(R.id.ll_choice_root).setOnClickListener(this)
        }

        override fun callOnclick(v: View?) {
                when(v?.id){
                        br.com.norrorex.makaduevento.abrapso.R.id.ll_choice_root -> {
                                onItemClickedWeakReference.get()?.onPositionClicked(adapterPosition)
                        }
                }
        }

        fun bind(item: QuestionChoiceDTO){
                with(itemView){
                        val choiceCheckBox = findViewById<AppCompatCheckBox>(R.id.cb_selected_choice)
                        // Set on every bind, true or false, because a recycled row would otherwise
                        // keep the previous choice's check mark.
                        choiceCheckBox.isChecked = item.selected
                        val choiceText = findViewById<TextView>(R.id.tv_choice_text)
                        choiceText.text = item.description
                }
        }
}
