/*
 * Sends post-related requests (comments, likes, reports, deletions, reading a full post, creating
 * and editing posts) through a Retrofit-built API and hands each response to a screen-specific
 * consumer. Every method follows the same path: get an RxJava Observable from the API, run the
 * request on the IO scheduler, deliver results on the Android main thread, and subscribe a success
 * consumer plus a DefaultConsumerOnError bound to the calling view's root. All subscribers receive
 * the single ProgressDialog held by the instance. The Disposable that subscribe returns is not
 * stored anywhere in this class.
 */
package br.com.norrorex.makaduevento.data.repository.post.remote

import android.app.ProgressDialog
import android.content.Context

import br.com.norrorex.makaduevento.data.remote.consumer.DefaultConsumerOnError
import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance
import br.com.norrorex.makaduevento.data.repository.post.remote.getComments.GetCommentConsumer
import br.com.norrorex.makaduevento.data.repository.post.remote.getPostFull.GetPostFullConsumer
import br.com.norrorex.makaduevento.data.repository.post.remote.newComment.NewCommentConsumer
import br.com.norrorex.makaduevento.data.repository.post.remote.newPostEvent.NewPostEventConsumer
import br.com.norrorex.makaduevento.data.repository.post.remote.newPostInstitution.NewPostInstitutionConsumer
import br.com.norrorex.makaduevento.data.repository.timeline.remote.DeletePostConsumer
import br.com.norrorex.makaduevento.data.repository.timeline.remote.ReportPostConsumer
import br.com.norrorex.makaduevento.ui.custom.components.discussionForum.DiscussionForumViewContract
import br.com.norrorex.makaduevento.ui.custom.interfaces.PostDeleter
import br.com.norrorex.makaduevento.ui.screen.commentList.CommentViewContract
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.TimelineViewContract
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.rootView
import br.com.norrorex.makaduevento.ui.screen.newPost.PostViewContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds one API instance and one progress dialog for its whole lifetime, both built from the
 * context passed in, so the dialog belongs to the caller's context.
 */
class PostRepositoryNetwork(
    val context: Context
) {

    /**
     * Retrofit service created from PostRetrofitInterface; every request below goes through this
     * instance.
     */
    val api = buildRetrofitServiceInstance(context, PostRetrofitInterface::class.java)
    /**
     * Passed to every success and error subscriber below, so all requests made through one
     * repository share this same dialog object rather than getting one each.
     */
    val progress = ProgressDialog(context)

    /**
     * Loads the comments of one post: the request runs on an IO thread, GetCommentConsumer
     * receives the list on the main thread, and failures go to the default handler attached to the
     * comment screen's root view.
     */
    fun getComments(
        postId: String,
        commentViewContract: CommentViewContract
    ) {
        val observable = api.getComments(postId)
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(GetCommentConsumer(commentViewContract, progress, true), DefaultConsumerOnError(commentViewContract.root, progress, true))
    }

    /**
     * Posts a new comment as a one-entry map, e.g. commentBody "Nice" becomes {"text": "Nice"}.
     * Unlike most calls here, the caller's lockScreen value is forwarded to both the success and
     * error subscribers instead of a fixed true.
     */
    fun comment(
        postId: String,
        commentBody: String,
        commentViewContract: CommentViewContract,
        lockScreen: Boolean
    ) {
        val body = hashMapOf("text" to commentBody)
        api.comment(postId, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                NewCommentConsumer(postId, commentViewContract, progress, lockScreen),
                DefaultConsumerOnError(commentViewContract.root, progress, lockScreen)
            )
    }

    /**
     * Adds a like to a comment without involving any view: the empty success and error lambdas
     * drop both the response and any error, so the caller gets no feedback. The three methods
     * below follow the same pattern.
     */
    fun likeComment(postId: String, commentId: String) {
        val observable = api.likeComment(postId, commentId)
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

    fun unlikeComment(postId: String, commentId: String) {
        val observable = api.unlikeComment(postId, commentId)
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

    fun likePost(postId: String) {
        val observable = api.likePost(postId)
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

    fun unlikePost(postId: String) {
        val observable = api.unlikePost(postId)
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

    /**
     * Reports a post from the timeline: the body carries the chosen report option id and a
     * description fixed to ".". Errors are shown through rootView, an extension imported from the
     * timeline package rather than a member of the contract.
     */
    fun reportPost(id: String, postReportType: String, timelineViewContract: TimelineViewContract) {
        val param = hashMapOf(
            "description" to ".",
            "postReportOptionId" to postReportType
        )
        api.reportPost(id, param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ReportPostConsumer(progress, timelineViewContract, true),
                DefaultConsumerOnError(timelineViewContract.rootView, progress, true))
    }

    /**
     * Same request as the timeline overload, for the discussion forum; the contract is handed to
     * ReportPostConsumer as a PostDeleter, and errors go to the forum's root view.
     */
    fun reportPost(id: String, postReportType: String, discussionForumViewContract: DiscussionForumViewContract) {
        val param = hashMapOf(
            "description" to ".",
            "postReportOptionId" to postReportType
        )
        api.reportPost(id, param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ReportPostConsumer(progress, discussionForumViewContract as PostDeleter, true),
                DefaultConsumerOnError(discussionForumViewContract.root, progress, true))
    }

    /**
     * Deletes a post by its id alone; DeletePostConsumer receives the timeline contract together
     * with the index, and errors are shown through the timeline's rootView.
     */
    fun deletePost(eventId: String, postId: String, index: Int, viewContract: TimelineViewContract) {
        val observable = api.deletePost(postId)
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DeletePostConsumer(viewContract, index, progress), DefaultConsumerOnError(viewContract.rootView, progress, true))
    }

    /**
     * Forum variant of the deletion: same request, with the contract handed to DeletePostConsumer
     * as a PostDeleter and errors shown on the forum's root view.
     */
    fun deletePost(eventId: String, postId: String, index: Int, viewContract: DiscussionForumViewContract) {
        val observable = api.deletePost(postId)
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DeletePostConsumer(viewContract as PostDeleter, index, progress), DefaultConsumerOnError(viewContract.root, progress, true))
    }

    /**
     * Fetches one full post; discussionId is not part of the request but is given to
     * GetPostFullConsumer along with the comment screen's contract.
     */
    fun getPost(
        postId: String,
        discussionId: String,
        viewContract: CommentViewContract
    ) {
        val observable = api.getPost(postId)
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(GetPostFullConsumer(viewContract, discussionId, progress), DefaultConsumerOnError(viewContract.root, progress, true))
    }

    /**
     * Edits an existing post with a PUT. Whether an image is present decides which API overload is
     * called, and both branches use NewPostEventConsumer with its flag set to true, the same
     * consumer class used for creating event posts.
     */
    fun editPostEvent(
        requestBody: RequestBody,
        image: MultipartBody.Part?,
        postId: String,
        viewContract: PostViewContract
    ) {
        // Without a new image only the json part is sent, so a null image never reaches the
        // non-null @Part parameter.
        if (image == null) {
            val observable = api.editPost(postId, requestBody)
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    NewPostEventConsumer(viewContract, progress, true),
                    DefaultConsumerOnError(viewContract.rootView, progress, true)
                )
        } else {
            // With an image, the file part is sent alongside the json part.
            val observable = api.editPost(postId, image, requestBody)
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    NewPostEventConsumer(viewContract, progress, true),
                    DefaultConsumerOnError(viewContract.rootView, progress, true)
                )
        }
    }

    /**
     * Creates a post on an event, choosing the API overload by whether an image was attached. Both
     * branches build the consumer and error handler without the trailing flag that the edit and
     * comment calls pass, so those constructors' shorter form is used.
     */
    fun newPostEvent(
        eventId: String,
        text: RequestBody,
        image: MultipartBody.Part?,
        viewContract: PostViewContract
    ) {
        if (image != null) {
            val observable = api.post(eventId, image, text)
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    NewPostEventConsumer(viewContract, progress),
                    DefaultConsumerOnError(viewContract.rootView, progress)
                )
        } else {
            val observable = api.post(eventId, text)
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    NewPostEventConsumer(viewContract, progress),
                    DefaultConsumerOnError(viewContract.rootView, progress)
                )
        }

    }

    /**
     * Creates a post on an institution with the same branching as newPostEvent, but the response
     * carries a PostResponseDTO instead of a Boolean and NewPostInstitutionConsumer handles it.
     */
    fun newPostInstitution(
        institutionId: String,
        text: RequestBody,
        image: MultipartBody.Part?,
        viewContract: PostViewContract
    ) {
        if (image != null) {
            val observable = api.postToInstitution(institutionId, image, text)
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    NewPostInstitutionConsumer(viewContract, progress),
                    DefaultConsumerOnError(viewContract.rootView, progress)
                )
        } else {
            val observable = api.postToInstitution(institutionId, text)
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    NewPostInstitutionConsumer(viewContract, progress),
                    DefaultConsumerOnError(viewContract.rootView, progress)
                )
        }
    }
}
