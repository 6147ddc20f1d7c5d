/*
 * Declares the callbacks the rating presenter uses to drive the screen: supplying questions,
 * preparing the list, reporting whether answers were sent and giving the root view that messages
 * attach to.
 */
package br.com.norrorex.makaduevento.ui.screen.eventRating

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.eventRating.EventRatingQuestionDTOLocal

interface EventRatingViewContract: BaseActivityViewContract<EventRatingPresenterContract> {

    fun setItems(items: List<EventRatingQuestionDTOLocal>)

    fun setUpAdapter()

    fun answerSent()

    fun notSentAnswer()

    fun getRoot(): ViewGroup
}
