/*
 * Binds one answer option row and reports taps on it. setOnClickListener(this) makes the holder
 * the listener for the row container, and the callOnclick override checks the view id. It then
 * forwards the holder's current adapter position to the OnRowClick listener. bind colours the row
 * by the option's selected flag and labels it with a letter derived from its position.
 */
package br.com.norrorex.makaduevento.ui.screen.interactiveRunning.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive.AnswerOptionDTO
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.getCharForNumber

import com.google.firebase.analytics.FirebaseAnalytics

import java.lang.ref.WeakReference

class InteractiveRunningViewHolder(itemView: View,
                                   override val firebaseAnalytics: FirebaseAnalytics,
                                   onItemSelected: OnRowClick)
    : RecyclerView.ViewHolder(itemView), ClickTracked {

    /**
     * Holds the listener only weakly, so a row does not keep it reachable. Once the listener is
     * collected, taps are silently dropped.
     */
    private val weakReference: WeakReference<OnRowClick>

    init {
        itemView.findViewById<LinearLayout>(R.id.ll_interactive_option).setOnClickListener(this)
        weakReference = WeakReference(onItemSelected)
    }

    override fun callOnclick(v: View?) {
        when (v?.id) {
            (br.com.norrorex.makaduevento.abrapso.R.id.ll_interactive_option) -> {
                weakReference.get()?.onPositionClicked(adapterPosition)
            }
        }
    }

    fun bind(item: AnswerOptionDTO) {
        itemView.apply {
            if (item.selected){
                findViewById<LinearLayout>(R.id.ll_interactive_option).setBackgroundColor(resources.getColor(R.color.colorAccent))
            } else {
                findViewById<LinearLayout>(R.id.ll_interactive_option).setBackgroundColor(resources.getColor(R.color.white))
            }
            // The letter follows the row's position, not anything in the option, so reordering the
            // list relabels the options.
            findViewById<TextView>(R.id.tv_letter_option).text = getCharForNumber(adapterPosition)
            findViewById<TextView>(R.id.tv_interative_option_text).text = item.description
        }
    }

}
