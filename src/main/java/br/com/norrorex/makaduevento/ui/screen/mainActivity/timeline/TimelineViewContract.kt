/*
 * Declares the callbacks the presenter and repositories use to push data into the timeline screen,
 * plus the click handlers the screen supplies for its rows. It extends PostDeleter, so the view
 * can be passed directly to the repository's delete call. The rootView extension exposes
 * getRootView as a property, which TimelinePresenter reads when building a TalkRepository.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TimelineDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.websocket.CarouselItem
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.custom.interfaces.PostDeleter

interface TimelineViewContract : BaseActivityViewContract<TimelinePresenterContract>, PostDeleter {

    /**
     * Nullable, so callers must handle a view with no presenter attached.
     */
    val presenter: TimelinePresenterContract?
    fun getRootView(): ViewGroup

    fun likePostHandler(): OnRowClick
    fun likeTalk(talkId: String)
    fun unlikeTalk(talkId: String)
    fun onUserClick(): OnRowClick
    fun onMediaClick(): OnRowClick
    fun commentPostHandler(): OnRowClick
    fun closeModal()
    /**
     * skip is the offset the page was requested with.
     */
    fun onTimelineItemReady(timelineDTO: TimelineDTO, skip: Int)
    fun refreshTimeline()
    fun setProfilePicture(profilePictureUrl: String)
    fun getAdapterCount(): Int
    fun setCarouselItems(carouselItems: List<CarouselItem>)
    /**
     * Receives the post reloaded from Realm with the position given to reloadItem.
     */
    fun updateItem(postLocal: PostLocal, commentIndexPost: Int)
}

// property form used by the repositories
val TimelineViewContract.rootView: ViewGroup get() = getRootView()
