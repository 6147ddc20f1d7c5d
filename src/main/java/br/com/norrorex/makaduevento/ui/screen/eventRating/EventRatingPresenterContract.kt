/*
 * Declares what the rating screen asks of its presenter: loading the questions for an event id and
 * sending the answered questions for that event.
 */
package br.com.norrorex.makaduevento.ui.screen.eventRating

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.eventRating.EventRatingQuestionDTOLocal

interface EventRatingPresenterContract: BasePresenterContract {
    fun loadQuestions(eventId: String)
    fun sendAnswer(eventId: String, answers: List<EventRatingQuestionDTOLocal>)
}
