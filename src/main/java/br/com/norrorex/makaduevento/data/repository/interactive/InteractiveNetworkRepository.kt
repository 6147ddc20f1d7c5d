/*
 * Fetches interactive groups (for an event or a carousel) and the current interactive of a group,
 * and posts answers, all through the Retrofit api built in the constructor. Each call runs on the
 * Rx IO scheduler and delivers on the Android main thread, then splits into a type-specific
 * success consumer and a DefaultConsumerOnError. Both consumers of every call receive the same
 * progressDialog and lockScreen value. Nothing is returned: results reach the screen only through
 * the view contract callbacks that the consumers invoke.
 */
package br.com.norrorex.makaduevento.data.repository.interactive

import android.app.ProgressDialog
import android.content.Context

import br.com.norrorex.makaduevento.data.model.backendDTO.request.InteractiveAnswer
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultConsumerOnError
import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance
import br.com.norrorex.makaduevento.data.repository.interactive.answerInteractive.AnswerInteractiveConsumer
import br.com.norrorex.makaduevento.data.repository.interactive.getInteractive.GetInteractiveConsumer
import br.com.norrorex.makaduevento.data.repository.interactive.getInteractives.GetInteractivesConsumer
import br.com.norrorex.makaduevento.ui.screen.interactiveList.InteractiveVotingViewContract
import br.com.norrorex.makaduevento.ui.screen.interactiveRunning.InteractiveRunningViewContract
import br.com.norrorex.makaduevento.ui.screen.interactiveWaiting.InteractiveWaitingViewContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InteractiveNetworkRepository(val context: Context) {

    /**
     * Built once per repository instance from the context and the interface class, so every method
     * of this instance shares one service.
     */
    val api =
        buildRetrofitServiceInstance(
            context,
            InteractiveRetrofitInterface::class.java
        )
    /**
     * One dialog per repository, handed to both the success and the error consumer of all four
     * calls, so overlapping calls on the same instance share it.
     */
    val progressDialog = ProgressDialog(context)

    /**
     * Loads the groups of an event for the voting list; lockScreen is fixed to true on both
     * consumers.
     */
    fun getInteractiveGroups(eventId: String, viewContract: InteractiveVotingViewContract) {
        api.getInteractiveGroups(eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                GetInteractivesConsumer(progressDialog, viewContract, true),
                DefaultConsumerOnError(viewContract.root, progressDialog, true)
            )
    }

    fun getInteractive(
        interactiveId: String,
        currentDate: String,
        viewContract: InteractiveWaitingViewContract
    ) {
        // currentDate is passed through unchanged and becomes a URL path segment.
        api.getInteractive(interactiveId, currentDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                GetInteractiveConsumer(progressDialog, viewContract, true),
                DefaultConsumerOnError(viewContract.getRoot(), progressDialog, true)
            )
    }

    /**
     * Unlike the other calls, lockScreen comes from the caller and is given to both consumers, so
     * the success and error paths behave alike.
     */
    fun sendAnswer(
        interactiveId: String,
        answerText: String,
        answerOption: String?,
        viewContract: InteractiveRunningViewContract,
        lockScreen: Boolean
    ) {
        // answerOption may be null and is carried into the request body as is.
        val answer = InteractiveAnswer(answerText, answerOption)
        api.answerInteractive(interactiveId, answer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AnswerInteractiveConsumer(progressDialog, viewContract, lockScreen),
                DefaultConsumerOnError(viewContract.getRoot(), progressDialog, lockScreen)
            )
    }

    fun getCarouselInteractiveGroups(
        carouselId: String,
        viewContract: InteractiveVotingViewContract
    ) {
        // Uses the same consumer pair as getInteractiveGroups, so the voting screen renders
        // carousel groups exactly like event groups.
        api.getInteractiveGroupsCarousel(carouselId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                GetInteractivesConsumer(progressDialog, viewContract, true),
                DefaultConsumerOnError(viewContract.root, progressDialog, true)
            )
    }

}
