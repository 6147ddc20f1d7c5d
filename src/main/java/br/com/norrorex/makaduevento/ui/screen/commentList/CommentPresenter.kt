/*
 * Backs the comment screen: it reads and edits cached posts and comments in a Realm instance and
 * sends the same actions to repositories, which report back through the view contract. The Realm
 * field is opened in onStart and closed in onFinish. Every other method must run between the two,
 * or the lateinit access throws. Local edits run inside executeTransaction next to the network
 * call rather than after its result, so the screen updates at once.
 */
package br.com.norrorex.makaduevento.ui.screen.commentList

import br.com.norrorex.makaduevento.data.model.backendDTO.response.comment.CommentDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal
import br.com.norrorex.makaduevento.data.repository.comment.CommentRepositoryNetwork
import br.com.norrorex.makaduevento.data.repository.post.PostRepository
import br.com.norrorex.makaduevento.data.repository.post.remote.PostRepositoryNetwork
import br.com.norrorex.makaduevento.utils.query

import io.realm.Realm

class CommentPresenter(val viewContract: CommentViewContract) : CommentPresenterContract {
    lateinit var realm: Realm

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        realm.close()
    }

    override fun makeComment(postId: String, comment: String) {
        PostRepository()
                .postComment(postId, comment, viewContract)
        // The cached comment count is bumped right after the post request is issued, without
        // waiting for what the repository reports.
        incrementCommentCount(postId)
    }

    /**
     * Finds the first cached post with this id. If none is cached, nothing changes and the view is
     * not refreshed.
     */
    fun incrementCommentCount(postId: String) {
        val conditions = hashMapOf("id" to postId)
        val result = realm.query<PostLocal>(conditions).findFirst()

        if (result != null) {
            with(result) {
                realm.executeTransaction { commentCount++ }
                viewContract.fillPostData(result)
            }
        }
    }

    override fun togglePostLike(postLocal: PostLocal?) {
        // The request is picked from the current flag before it is flipped below: a liked post
        // gets unliked, and an unliked one gets liked.
        PostRepositoryNetwork(viewContract.returnContext()).run { if (postLocal!!.liked) unlikePost(postLocal.id) else likePost(postLocal.id) }

        if (postLocal != null) {
            with(postLocal) {
                realm.executeTransaction {
                    liked = !liked
                    // Uses the new flag: false with 5 likes becomes true with 6, and toggling
                    // again returns it to false with 5.
                    likeCount += if (liked) 1 else -1
                }
                viewContract.setPostCounters(postLocal)
            }
        }
    }

    override fun likeComment(postId: String, comment: CommentDTOLocal) {
        PostRepository().likeComment(postId, comment.id, viewContract)
        realm.executeTransaction {
            comment.liked = true
            comment.likeCount++
        }
    }

    override fun unlikeComment(postId: String, comment: CommentDTOLocal) {
        PostRepository().unlikeComment(postId, comment.id, viewContract)
        realm.executeTransaction {
            comment.liked = false
            comment.likeCount--
        }
    }

    override fun loadPostBody(postId: String, discussionId: String) {
        val cachedPost = realm.where(PostLocal::class.java).equalTo("id", postId).findFirst()

        if (cachedPost != null) {
            with(cachedPost) {
                viewContract.fillPostData(cachedPost)
            }
        }

        // Any cached copy is shown first, and a fresh copy is then always requested.
        PostRepository().getPost(postId, discussionId, viewContract)
    }

    override fun loadComments(postId: String) {
        PostRepository().getComments(postId, viewContract)
    }

    override fun deleteComment(commentId: String) {
        // findAll removes every cached row with this id, and an empty result deletes nothing. The
        // local delete happens before the server call.
        val commentDb = realm.where(CommentDTOLocal::class.java).equalTo("id", commentId).findAll()

        realm.executeTransaction { commentDb.deleteAllFromRealm() }

        CommentRepositoryNetwork(viewContract.returnContext()).delete(commentId)
    }
}
