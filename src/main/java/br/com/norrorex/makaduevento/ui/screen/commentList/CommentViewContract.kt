/*
 * Callbacks the presenter and repositories use to update the comment screen: filling in post data,
 * refreshing counters, handing over the comment list, and exposing the focused view and root
 * layout.
 */
package br.com.norrorex.makaduevento.ui.screen.commentList

import android.view.View
import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.comment.CommentDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal

interface CommentViewContract : BaseActivityViewContract<CommentPresenterContract> {
    fun loadComments(postId: String)
    fun setCommentList(items: List<CommentDTOLocal>)
    fun setUpAdapter()
    fun returnCurrentFocus(): View
    fun fillPostData(post: PostLocal)
    fun setPostCounters(postLocal: PostLocal)
    val root: ViewGroup
}
