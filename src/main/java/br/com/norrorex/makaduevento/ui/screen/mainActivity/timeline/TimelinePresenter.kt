/*
 * Sits between the timeline screen and its data sources, pushing every result back through the
 * view contract rather than returning it. Paged timeline items are fetched with Retrofit on the io
 * scheduler and delivered to the view on the main thread. Likes, reports, deletes and carousel
 * loads are handed to repository objects built fresh on each call from the view's context. Posts,
 * content and the user profile are read from or written to Realm through the default instance,
 * opened inside each method.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline

import android.content.Context

import br.com.norrorex.makaduevento.data.model.backendDTO.response.PostDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance
import br.com.norrorex.makaduevento.data.repository.post.remote.PostRepositoryNetwork
import br.com.norrorex.makaduevento.data.repository.talks.TalkRepository
import br.com.norrorex.makaduevento.data.repository.timeline.TimelineRepository
import br.com.norrorex.makaduevento.data.repository.timeline.remote.TimelineRepositoryNetwork
import br.com.norrorex.makaduevento.data.repository.timeline.remote.TimelineRetrofitInterface
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.utils.getWhiteLabel
import br.com.norrorex.makaduevento.utils.logD

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

class TimelinePresenter(val context: Context,
                        private val timelineViewContract: TimelineViewContract): TimelinePresenterContract {

    /**
     * Upserts the post inside a Realm transaction, then closes the instance opened for this call.
     */
    override fun persistPost(postLocal: PostLocal) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { it.insertOrUpdate(postLocal) }
        realm.close()
    }

    /**
     * Looks up the stored post by id and passes it to the view with the given index; returns
     * without calling the view when no post has that id.
     */
    override fun reloadItem(commentingPostId: String, commentIndexPost: Int) {
        val realm = Realm.getDefaultInstance()
        val postLocal = realm.where(PostLocal::class.java)
                .equalTo("id", commentingPostId)
                .findFirst() ?: return
        timelineViewContract.updateItem(postLocal, commentIndexPost)
    }

    /**
     * No repository is kept between calls; each like builds its own from the view's context.
     */
    override fun like(postId: String) {
        TimelineRepository(timelineViewContract.returnContext()).like(postId)
    }

    override fun unlike(postId: String) {
        TimelineRepository(timelineViewContract.returnContext()).unlike(postId)
    }

    /**
     * Talk likes use a different repository, which also needs the view's root view.
     */
    override fun likeTalk(talkId: String) {
        TalkRepository(timelineViewContract.rootView, timelineViewContract.returnContext()).like(talkId)
    }

    override fun unlikeTalk(talkId: String) {
        TalkRepository(timelineViewContract.rootView, timelineViewContract.returnContext()).unlike(talkId)
    }

    /**
     * Requests one page of event items: skip is how many items are already loaded and take is the
     * page size, so with take 10 the third page uses skip 20.
     */
    override fun getItensEvent(skip: Int, take: Int) {
        val eventId = getSelectedEventId(context)
        val params = HashMap<String, Int>()

        params["skip"] = skip
        params["take"] = take

        // The call runs on the io scheduler and its result is observed on the main thread, so the
        // view is only touched on the UI thread.
        buildRetrofitServiceInstance(context, TimelineRetrofitInterface::class.java)
            .loadMoreEvent(eventId, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logD("before onTimelineItemReady")
                // The requested skip goes back with the result so the view knows which page
                // arrived.
                timelineViewContract.onTimelineItemReady(it.response, skip)
                logD("after onTimelineItemReady")

            }, {
                // Errors are only logged; the view gets no callback on failure.
                logD("GetItens error ${it.message}")
            })
    }

    override fun getItensEntity(skip: Int, take: Int) {
        // Both !! operators throw NullPointerException when there is no white label or
        // institution, before any request is made.
        val entityId = getWhiteLabel()!!.institution!!.id

        val params = HashMap<String, Int>()

        params["skip"] = skip
        params["take"] = take

        buildRetrofitServiceInstance(context, TimelineRetrofitInterface::class.java)
            .loadMoreEntity(entityId, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                timelineViewContract.onTimelineItemReady(it.response, skip)

            }, {
                logD("GetItens error ${it.message}")
            })
    }

    /**
     * Nothing to release when the screen finishes.
     */
    override fun onFinish() { }

    override fun onStart() {
        // loadProfile never returns null, so a missing profile yields an empty UserLocal whose
        // picture is passed on as is.
        val userProfile = loadProfile(getUserToken(timelineViewContract.returnContext()))
        userProfile.let { timelineViewContract.setProfilePicture(it.profilePicture)}
    }


    override fun reportPost(post: PostDTO, postReportType: String) {
        PostRepositoryNetwork(timelineViewContract.returnContext())
        .reportPost(post.id, postReportType, timelineViewContract)
    }

    override fun deletePost(index: Int, post: PostDTO, selectedEventId: String) {
        PostRepositoryNetwork(timelineViewContract.returnContext())
        .deletePost(selectedEventId,post.id, index, timelineViewContract)
    }

    /**
     * Returns the UserLocal whose id matches, or a new empty UserLocal when none is stored.
     */
    override fun loadProfile(userId: String): UserLocal {
        val realm = Realm.getDefaultInstance()
        val localUser = realm.where(UserLocal::class.java)
                .equalTo("id", userId).findFirst()
        realm.close()
        localUser?.let {
            return localUser
        }
        return UserLocal()
    }

    /**
     * The carousel for the currently selected event is loaded, and the repository reports results
     * to the view contract itself.
     */
    override fun loadCarouselEvent() {
        TimelineRepositoryNetwork(timelineViewContract.returnContext())
            .loadCarouselEvent(getSelectedEventId(timelineViewContract.returnContext()), timelineViewContract)
    }

    override fun loadCarouselEntity(entityId: String) {
        TimelineRepositoryNetwork(timelineViewContract.returnContext())
            .loadCarouselEntity(entityId, timelineViewContract)
    }

    override fun persistContent(contentDTO: ContentDTO, eventId: String) {
        val realm = Realm.getDefaultInstance()
        // The DTO is wrapped with its event id before the upsert.
        val contentLocal = ContentLocal(contentDTO, eventId)
        realm.executeTransaction { it.insertOrUpdate(contentLocal) }
        realm.close()
    }
}
