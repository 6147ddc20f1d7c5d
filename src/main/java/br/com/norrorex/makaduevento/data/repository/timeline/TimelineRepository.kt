/*
 * Implements ITimelineRepository by building a new network object from the stored Context for each
 * call. Likes go to PostRepositoryNetwork, and paging and carousels go to
 * TimelineRepositoryNetwork. Paging reads the selected event id itself, while the white label's
 * typeId picks the carousel endpoint.
 */
package br.com.norrorex.makaduevento.data.repository.timeline

import android.content.Context

import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_COMERCIAL
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_ENTITY
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_EVENT
import br.com.norrorex.makaduevento.data.repository.post.remote.PostRepositoryNetwork
import br.com.norrorex.makaduevento.data.repository.timeline.remote.TimelineRepositoryNetwork
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.TimelineViewContract
import br.com.norrorex.makaduevento.utils.getWhiteLabel

class TimelineRepository(val context: Context) : ITimelineRepository {

    override fun like(postId: String) {
        PostRepositoryNetwork(context).likePost(postId)
    }

    override fun loadMore(
        skip: Int,
        take: Int,
        timelineViewContract: TimelineViewContract,
        haveCache: Boolean
    ) {
        // The event id comes from getSelectedEventId rather than from a parameter, so paging
        // always follows the currently stored event.
        val selectedEventId = getSelectedEventId(context)
        TimelineRepositoryNetwork(context).loadMore(selectedEventId, skip, take, timelineViewContract, haveCache)
    }

    override fun unlike(postId: String) {
        PostRepositoryNetwork(context).unlikePost(postId)
    }

    override fun loadCarousel(selectedEventId: String, timelineViewContract: TimelineViewContract) {
        // When getWhiteLabel returns null, nothing is loaded and no callback reaches the view. A
        // typeId outside the three listed types is also ignored by the empty else branch.
        getWhiteLabel()?.let { whiteLabel ->
            when (whiteLabel.typeId) {
                TYPE_EVENT -> TimelineRepositoryNetwork(context).loadCarouselEvent(selectedEventId, timelineViewContract)
                TYPE_ENTITY -> {
                    // For an entity white label, a non-empty stored event id loads that event's
                    // carousel. Otherwise the institution's carousel is loaded, and institution
                    // must then be non-null or the !! throws.
                    if (getSelectedEventId(context) != "") {
                        TimelineRepositoryNetwork(context).loadCarouselEvent(selectedEventId, timelineViewContract)
                    } else {
                        TimelineRepositoryNetwork(context).loadCarouselEntity(
                            whiteLabel.institution!!.id,
                            timelineViewContract
                        )
                    }
                }
                // Commercial white labels use the event carousel, the same as event white labels.
                TYPE_COMERCIAL -> TimelineRepositoryNetwork(context).loadCarouselEvent(selectedEventId, timelineViewContract)
                else -> {
                }
            }
        }
    }
}
