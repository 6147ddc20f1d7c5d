/*
 * Timeline operations used by the timeline screen: liking, unliking, paging posts by skip and
 * take, and loading carousel items into the given view contract.
 */
package br.com.norrorex.makaduevento.data.repository.timeline

import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.TimelineViewContract

interface ITimelineRepository {
    fun like(postId: String)
    fun loadMore(skip: Int, take: Int, timelineViewContract: TimelineViewContract, haveCache: Boolean)
    fun loadCarousel(selectedEventId: String, timelineViewContract: TimelineViewContract)
    fun unlike(postId: String)
}
