/*
 * Shows a RecyclerView list of answer options, one row per AnswerOptionDTO. Each new row holder
 * gets the analytics instance and the shared OnRowClick, so a tap is reported by position.
 * getItemAt maps that position back to its option, and setItems replaces the content in place.
 */
package br.com.norrorex.makaduevento.ui.screen.interactiveRunning.adapter

import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive.AnswerOptionDTO
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

class InteractiveRunningAdapter(var answers: MutableList<AnswerOptionDTO>,
                                val onItemClick: OnRowClick,
                                val context: Context) : BaseAdapter<InteractiveRunningViewHolder>() {

    var selectedIndex = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InteractiveRunningViewHolder {
        val view = parent.inflate(R.layout.row_interactive_answer_option)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        return InteractiveRunningViewHolder(view, firebaseAnalytics, onItemClick)
    }

    override fun getItemCount(): Int = answers.size

    override fun onBindViewHolder(holder: InteractiveRunningViewHolder, position: Int) {
        val answerOption = answers[position]
        holder.bind(answerOption)
    }

    fun getItemAt(position: Int): AnswerOptionDTO {
        return answers[position]
    }

    /**
     * Empties and refills the same list object given to the constructor, so any other holder of
     * that list sees the change too. A full refresh follows because no per-row change is reported.
     */
    fun setItems(itens: MutableList<AnswerOptionDTO>) {
        answers.clear()
        answers.addAll(itens)
        notifyDataSetChanged()
    }

}
