/*
 * Declares what the timeline screen can ask of its presenter: paged loads for the event and entity
 * timelines, likes on posts and talks, reporting and deleting posts, carousel loads and local
 * storage of posts and content. Apart from loadProfile, these methods return nothing and answer
 * through the view contract.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.PostDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal

interface TimelinePresenterContract: BasePresenterContract {
    /**
     * skip is the count of items already shown and take the page size.
     */
    fun getItensEvent(skip: Int, take: Int)
    fun getItensEntity(skip: Int, take: Int)
    fun like(postId: String)
    fun unlike(postId: String)
    fun reportPost(post: PostDTO, postReportType: String)
    fun deletePost(index: Int, post: PostDTO, selectedEventId: String)
    /**
     * Answers synchronously, unlike the other load methods.
     */
    fun loadProfile(userId: String): UserLocal
    fun loadCarouselEvent()
    fun loadCarouselEntity(entityId: String)
    fun persistContent(contentDTO: ContentDTO, eventId: String)
    fun persistPost(postLocal: PostLocal)
    /**
     * commentIndexPost is the list position the reloaded post is sent back with.
     */
    fun reloadItem(commentingPostId: String, commentIndexPost: Int)
    fun likeTalk(talkId: String)
    fun unlikeTalk(talkId: String)
}
