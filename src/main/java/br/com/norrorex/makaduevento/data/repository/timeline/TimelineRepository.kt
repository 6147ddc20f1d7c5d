package br.com.norrorex.makaduevento.data.repository.timeline

import android.content.Context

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
        val selectedEventId = getSelectedEventId(context)
        TimelineRepositoryNetwork(context).loadMore(selectedEventId, skip, take, timelineViewContract, haveCache)
    }

    override fun unlike(postId: String) {
        PostRepositoryNetwork(context).unlikePost(postId)
    }

    override fun loadCarousel(selectedEventId: String, timelineViewContract: TimelineViewContract) {
        getWhiteLabel()?.let { whiteLabel ->
            when (whiteLabel.typeId) {
                1 -> TimelineRepositoryNetwork(context).loadCarouselEvent(selectedEventId, timelineViewContract)
                2 -> {
                    if (getSelectedEventId(context) != "") {
                        TimelineRepositoryNetwork(context).loadCarouselEvent(selectedEventId, timelineViewContract)
                    } else {
                        TimelineRepositoryNetwork(context).loadCarouselEntity(
                            whiteLabel.institution!!.id,
                            timelineViewContract
                        )
                    }
                }
                3 -> TimelineRepositoryNetwork(context).loadCarouselEvent(selectedEventId, timelineViewContract)
                else -> {
                }
            }
        }
    }
}
