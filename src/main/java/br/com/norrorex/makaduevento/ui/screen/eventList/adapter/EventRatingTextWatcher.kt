/*
 * Copies the text of an answer field back into the shared question list at currentPosition, which
 * the owner must set to the row being edited. While the position stays at -1, edits are ignored,
 * and only afterTextChanged does any work.
 */
package br.com.norrorex.makaduevento.ui.screen.eventList.adapter

import android.text.Editable

import br.com.norrorex.makaduevento.data.model.backendDTO.response.eventRating.EventRatingQuestionDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.RecyclerViewTextWatcher

class EventRatingTextWatcher(override var data: MutableList<EventRatingQuestionDTOLocal>) :
        RecyclerViewTextWatcher<EventRatingQuestionDTOLocal> {

    override var currentPosition = -1

    override fun afterTextChanged(text: Editable) {
        if (currentPosition >= 0) {
            // Replaces any earlier answer with the full current text; a position past the end of
            // data throws.
            data[currentPosition].textAnswer = text.toString()
        }
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {

    }
}
