/*
 * Sends the talk-related HTTP calls for one event through a Retrofit service and passes each
 * result to a consumer object or to empty handlers. Every method follows the same chain: call a
 * TalkRetrofitInterface method, run the request on the RxJava IO scheduler, deliver results on the
 * Android main thread, then subscribe a success handler and an error handler. The single
 * ProgressDialog built from the context goes to every consumer, so all calls made on one instance
 * share it. Where a method takes lockScreen, the flag is passed through unchanged.
 */
package br.com.norrorex.makaduevento.data.repository.talks.remote

import android.app.ProgressDialog
import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.data.model.backendDTO.request.TalkRatingAnswerDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.PostDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.RatingDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.ScheduleTalkDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.TalkDetailDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultConsumerOnError
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance
import br.com.norrorex.makaduevento.data.repository.talks.remote.happeningNow.TalksHappeningConsumer
import br.com.norrorex.makaduevento.data.repository.talks.remote.loadDiscussion.DiscussionConsumer
import br.com.norrorex.makaduevento.data.repository.talks.remote.loadFromNetwork.TalkLoadConsumerOnError
import br.com.norrorex.makaduevento.data.repository.talks.remote.loadFromNetwork.v2.TalkLoadConsumerV2
import br.com.norrorex.makaduevento.data.repository.talks.remote.loadTalkDetail.TalkDetailConsumer
import br.com.norrorex.makaduevento.data.repository.talks.remote.loadTalkDetail.TalkDetailConsumerOnError
import br.com.norrorex.makaduevento.data.repository.talks.remote.newQuestion.NewQuestionConsumer
import br.com.norrorex.makaduevento.data.repository.talks.remote.talkRatingQuestion.TalkRatingConsumer
import br.com.norrorex.makaduevento.ui.custom.interfaces.QuestionSender
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.ScheduleViewContract
import br.com.norrorex.makaduevento.ui.screen.talkDetail.TalkDetailViewContract
import br.com.norrorex.makaduevento.ui.screen.talkQuestionList.TalkQuestionViewContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * eventId scopes the event-level requests (talks_v2, talksHappening), viewGroup is the view given
 * to most error consumers, and context builds both the Retrofit service and the dialog.
 */
class TalkRepositoryNetwork(val eventId: String, val viewGroup: ViewGroup, val context: Context) {

    val api: TalkRetrofitInterface = buildRetrofitServiceInstance(context, TalkRetrofitInterface::class.java)
    /**
     * Created once here and shared by every consumer below rather than one per request.
     */
    val progressDialog: ProgressDialog = ProgressDialog(context)

    /**
     * Success goes to TalkDetailConsumer with the caller's view contract, and failure goes to
     * TalkDetailConsumerOnError with the repository's viewGroup.
     */
    fun loadTalkDetail(talkId: String, lockScreen: Boolean, viewContract: TalkDetailViewContract) {
        api.talk(talkId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                TalkDetailConsumer<DefaultWrapperGET<TalkDetailDTO>>(viewContract, progressDialog, lockScreen),
                TalkDetailConsumerOnError(viewGroup, progressDialog, lockScreen)
            )
    }

    fun makeQuestion(
        talkId: String,
        question: String,
        talkDetailViewContract: QuestionSender,
        lockScreen: Boolean
    ) {
        // The request body is a single-entry map under the key "text", so the question "Why?" is
        // sent as text -> "Why?".
        val map: HashMap<String, String> = hashMapOf("text" to question)
        api.postTalkQuestion(id = talkId, post = map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                NewQuestionConsumer<DefaultWrapperPOST<String>>(talkDetailViewContract, progressDialog, lockScreen),
                DefaultConsumerOnError(viewGroup, progressDialog, lockScreen)
            )
    }

    /**
     * Both callbacks are empty, so neither success nor failure reaches the caller. Supplying the
     * error lambda keeps RxJava from treating an error as unhandled.
     */
    fun rateTalk(talkId: String, rating: RatingDTOLocal) {
        api.rating(talkId, rating)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

    /**
     * The error view here comes from viewContract.root instead of the repository's viewGroup, and
     * no lockScreen argument is passed to either consumer.
     */
    fun rateTalkQuestion(talkId: String, answer: TalkRatingAnswerDTO, viewContract: TalkDetailViewContract) {
        api.ratingTalkQuestion(talkId, answer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                TalkRatingConsumer<DefaultWrapperPOST<Boolean>>(viewContract, progressDialog),
                DefaultConsumerOnError(viewContract.root, progressDialog)
            )
    }

    /**
     * Loads every talk of eventId from the version-2 endpoint, and TalkLoadConsumerV2 receives
     * eventId alongside the view contract.
     */
    fun loadFromNetwork_v2(viewContract: ScheduleViewContract, lockScreen: Boolean) {
        api.talks_v2(eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                TalkLoadConsumerV2(eventId, progressDialog, viewContract, lockScreen),
                TalkLoadConsumerOnError(viewGroup, progressDialog, lockScreen)
            )
    }

    /**
     * The discussion consumer gets talkId and the context instead of a view contract.
     */
    fun loadDiscussion(talkId: String, lockScreen: Boolean) {

        api.posts(talkId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DiscussionConsumer<DefaultWrapperGET<List<PostDTO>>>(
                    talkId,
                    context,
                    progressDialog,
                    lockScreen
                ),
                DefaultConsumerOnError(viewGroup, progressDialog, lockScreen)
            )
    }

    /**
     * date is substituted as given into the {value} path segment, next to eventId in {id}.
     */
    fun getHappeningNow(date: String, lockScreen: Boolean, viewContract: TalkQuestionViewContract) {
        api.talksHappening(eventId, date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                TalksHappeningConsumer<DefaultWrapperGET<List<ScheduleTalkDTO>>>(
                    eventId,
                    viewContract,
                    progressDialog,
                    lockScreen
                ),
                DefaultConsumerOnError(viewGroup, progressDialog, lockScreen)
            )
    }

    /**
     * Uses the same empty-callback pattern as rateTalk: like posts to the favorite path, while
     * unlike sends DELETE to a separate unfavorite path.
     */
    fun like(talkId: String) {
        api.like(talkId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

    fun unlike(talkId: String) {
        api.unlike(talkId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }
}
