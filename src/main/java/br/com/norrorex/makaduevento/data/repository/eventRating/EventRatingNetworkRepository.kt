/*
 * Network access for event ratings: one Retrofit service and one ProgressDialog are created per
 * repository and shared by both calls. Each call does its network work on the io scheduler and
 * delivers results on the Android main thread. Success goes to a rating-specific consumer and
 * failure to DefaultConsumerOnError, with both getting the same dialog. Fetching lets the caller
 * choose whether to lock the screen, while sending always locks it.
 */
package br.com.norrorex.makaduevento.data.repository.eventRating

import android.app.ProgressDialog
import android.content.Context

import br.com.norrorex.makaduevento.data.model.backendDTO.response.eventRating.EventRatingQuestionDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultConsumerOnError
import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance
import br.com.norrorex.makaduevento.data.repository.eventRating.getEventRating.GetEventRatingQuestionsConsumer
import br.com.norrorex.makaduevento.data.repository.eventRating.sendEventRating.AnswerEventRatingConsumer
import br.com.norrorex.makaduevento.ui.screen.eventRating.EventRatingViewContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EventRatingNetworkRepository(context: Context) {

    val api = buildRetrofitServiceInstance(context, EventRatingRetrofitInterface::class.java)
    /**
     * A single dialog instance serves both requests, so overlapping calls act on the same dialog.
     */
    val progressDialog = ProgressDialog(context)

    fun getEventRating(eventId: String, lockScreen: Boolean, viewContract: EventRatingViewContract){
        api.getRating(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        GetEventRatingQuestionsConsumer(eventId, progressDialog, viewContract, lockScreen),
                        DefaultConsumerOnError(viewContract.getRoot(), progressDialog, lockScreen))
    }

    /**
     * eventRatingId fills the {id} path segment of the POST, and the answers list becomes its
     * body.
     */
    fun sendRating(eventRatingId: String, answers: List<EventRatingQuestionDTOLocal>, viewContract: EventRatingViewContract) {
        api.sendRating(eventRatingId, answers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        AnswerEventRatingConsumer(progressDialog, viewContract, true),
                        DefaultConsumerOnError(viewContract.getRoot(), progressDialog, true)
                )
    }
}
