/*
 * Sends paper requests through Retrofit and RxJava: each call is subscribed on the io scheduler,
 * observed on the Android main thread, and ends in a success consumer plus a
 * DefaultConsumerOnError. An instance holds one Retrofit service and one ProgressDialog, and
 * passes that same dialog to both consumers of every request. The view contract's root and the
 * lockScreen flag go to those consumers, which decide how the screen reacts. Like and unlike are
 * fire-and-forget.
 */
package br.com.norrorex.makaduevento.data.repository.papers.remote

import android.app.ProgressDialog
import android.content.Context

import br.com.norrorex.makaduevento.data.model.backendDTO.request.PaperEvaluationAnswerDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultConsumerOnError
import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance
import br.com.norrorex.makaduevento.data.repository.papers.remote.loadForum.PaperDiscussionConsumer
import br.com.norrorex.makaduevento.data.repository.papers.remote.loadPaper.PaperDetailLoadConsumer
import br.com.norrorex.makaduevento.data.repository.papers.remote.loadPapers.PapersLoadConsumer
import br.com.norrorex.makaduevento.data.repository.papers.remote.loadSet.LoadSetConsumer
import br.com.norrorex.makaduevento.data.repository.papers.remote.postToForum.PostToForumConsumer
import br.com.norrorex.makaduevento.ui.custom.components.discussionForum.DiscussionForumViewContract
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.PaperViewContract
import br.com.norrorex.makaduevento.ui.screen.paperDetail.PaperDetailViewContract
import br.com.norrorex.makaduevento.ui.screen.paperEvaluation.PaperEvaluationSetViewContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PaperRepositoryNetwork(context: Context) {

    /**
     * Built from the context given to the constructor. Because PaperRepository creates a new
     * instance per call, each request gets its own service and dialog.
     */
    val api: PaperRetrofitInterface = buildRetrofitServiceInstance(context, PaperRetrofitInterface::class.java)
    val progressDialog: ProgressDialog = ProgressDialog(context)


    fun getPapers(eventId: String, paperViewContract: PaperViewContract, lockScreen: Boolean) {

        api.getPapers(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PapersLoadConsumer(eventId, paperViewContract, progressDialog, lockScreen)
                        , DefaultConsumerOnError(paperViewContract.getRoot(), progressDialog, lockScreen))

    }

    // The result of unlike is not used
    fun unlike(paperId: String){

        // Passing an error lambda, even an empty one, means a failed request does not raise
        // RxJava's OnErrorNotImplementedException. The failure is simply dropped.
        api.unlike(paperId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }
                        , { })
    }

    // The result of like is not used
    fun like(paperId: String){

        // Same pattern as unlike, using the POST variant of the same favorite path.
        api.like(paperId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }
                        , { })
    }

    fun postToForum(paperId: String, text:String, paperViewContract: PaperDetailViewContract, lockScreen: Boolean){
        // The body has a single key, "text", holding the post content.
        val map = HashMap<String, String>()
        map["text"] = text

        api.post(paperId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PostToForumConsumer(paperViewContract, progressDialog, lockScreen )
                        , DefaultConsumerOnError(paperViewContract.root, progressDialog, lockScreen))

    }

    fun loadForum(paperId: String, viewContract: DiscussionForumViewContract){
        // No lockScreen flag is involved: the discussion consumer gets the paper id and a context,
        // and the error handler uses its two-argument form.
        api.getPosts(paperId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PaperDiscussionConsumer(paperId, viewContract.returnContext(), progressDialog )
                        , DefaultConsumerOnError(viewContract.root, progressDialog))
    }

    fun loadPaper(paperId: String, lockScreen: Boolean, eventId: String, viewContract: PaperDetailViewContract){
        // Success receives the caller's lockScreen, but the error handler is always given false
        // here.
        api.getPaper(eventId, paperId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PaperDetailLoadConsumer(eventId, viewContract, progressDialog, lockScreen)
                        , DefaultConsumerOnError(viewContract.root, progressDialog, false))
    }

    fun loadEvaluationSet(paperId: String, paperSetId: String,  viewContract: PaperEvaluationSetViewContract){
        // Loading a set passes false for the first LoadSetConsumer argument and true for the flag
        // that other methods use as lockScreen.
        api.getPaperSet(paperId, paperSetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadSetConsumer(false, viewContract, progressDialog, true)
                        , DefaultConsumerOnError(viewContract.root, progressDialog, true))

    }

    fun answerSet(paperId: String, paperSetId: String, answer: List<PaperEvaluationAnswerDTO>,  viewContract: PaperEvaluationSetViewContract, isLastSet: Boolean){
        // The rating response is also a SetDTO, so it goes through the same LoadSetConsumer as a
        // load. Only isLastSet changes between the two paths.
        api.answerPaperSet(paperId, paperSetId, answer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadSetConsumer(isLastSet, viewContract, progressDialog, true)
                        , DefaultConsumerOnError(viewContract.root, progressDialog, true))

    }

}
