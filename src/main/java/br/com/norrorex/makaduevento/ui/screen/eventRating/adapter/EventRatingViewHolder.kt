/*
 * Fills one rating row from a question item and writes user edits back: star changes go into
 * item.rating inside a Realm transaction, and comment edits go through the injected watcher, whose
 * currentPosition must be set before bind.
 */
package br.com.norrorex.makaduevento.ui.screen.eventRating.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.eventRating.EventRatingQuestionDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.RecyclerViewTextWatcher
import io.realm.Realm

class EventRatingViewHolder(itemView: View,
                            val textWatcher: RecyclerViewTextWatcher<EventRatingQuestionDTOLocal>)
    : RecyclerView.ViewHolder(itemView) {


    fun setTextWatcheCurrentPosition(currentPosition: Int){
        textWatcher.currentPosition = currentPosition
    }

    /**
     * Bind the data to the cell
     */
    fun bind(item: EventRatingQuestionDTOLocal) {

        // Get views in rating bar
        val rateView = itemView.findViewById<View>(R.id.inc_rating_stars)
        val ratingDesc = rateView.findViewById<TextView>(R.id.tv_rating_description)
        ratingDesc.text = item.questionDescription
        val rateBar = rateView.findViewById<RatingBar>(R.id.rb_rating_value)

        // Set rating bar with current rating
        rateBar.rating = item.rating.toFloat()

        // Get the comment field
        val editTextComment = itemView.findViewById<EditText>(R.id.et_event_rating_comment_item)
        editTextComment.setText(item.textAnswer)

        // Set Listener the rating bar
        rateBar.onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {

            override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {

                // Programmatic changes, such as the rating set during a later bind, arrive with
                // fromUser false and are not stored.
                if (fromUser) {

                    // Assign rate to current rating
                    val realmTrans = Realm.getDefaultInstance()
                    // The float is truncated, so 3.5 stars is stored as 3; a default instance is
                    // opened just for this write and closed right after.
                    realmTrans.executeTransaction { item.rating = rating.toInt() }
                    realmTrans.close()
                }
            }
        }

        // Set Listener to the text field
        editTextComment.addTextChangedListener(textWatcher)

    }
}
