package br.com.norrorex.makaduevento.ui.custom.components.discussionForum

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal
import br.com.norrorex.makaduevento.data.repository.papers.PaperRepository
import br.com.norrorex.makaduevento.data.repository.post.remote.PostRepositoryNetwork
import br.com.norrorex.makaduevento.data.repository.talks.TalkRepository
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.custom.interfaces.PostDeleter
import br.com.norrorex.makaduevento.ui.screen.commentList.CommentActivity
import br.com.norrorex.makaduevento.ui.screen.userProfile.UserProfileActivity
import br.com.norrorex.makaduevento.utils.POST_REPORT_UNAPROPRIATE
import br.com.norrorex.makaduevento.utils.buildAlertOptions
import br.com.norrorex.makaduevento.utils.defaultContext
import br.com.norrorex.makaduevento.utils.discussionPaper
import br.com.norrorex.makaduevento.utils.discussionTalk
import br.com.norrorex.makaduevento.utils.snack

import com.google.firebase.analytics.FirebaseAnalytics

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults

import kotlinx.android.synthetic.main.fragment_discussion_forum.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.yesButton

/** Posts of a talk (discussionType 1) or paper (discussionType 2) forum */
class DiscussionForumFragment : BaseFragment(), DiscussionForumViewContract, PostDeleter {

    lateinit var realm: Realm
    lateinit var posts: RealmResults<PostLocal>
    lateinit var discussionPostAdapter: DiscussionPostAdapter
    var discussionId: String = ""
    var discussionType: Int = discussionTalk

    companion object {
        fun getInstance(bundle: Bundle?): DiscussionForumFragment {
            val fragment = DiscussionForumFragment()
            if (bundle != null) fragment.arguments = bundle
            return fragment
        }
    }

    override val root: ViewGroup
        get() = rootView as ViewGroup

    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        rootView = inflater.inflate(R.layout.fragment_discussion_forum, container, false)
    }

    override fun returnTag(): String = "frag_discussion_forum_component"

    override fun returnContext(): Context = defaultContext()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        discussionId = arguments?.getString("discussionId") ?: ""
        discussionType = arguments?.getInt("discussionType", discussionTalk) ?: discussionTalk

        discussionPostAdapter = DiscussionPostAdapter(ArrayList(), onLikeClick(), onCommentClick(), onUserClick(),
                onReportClick(), onEditClick(), onDeleteClick(), FirebaseAnalytics.getInstance(returnContext()))
        rv_discussion_forum.layoutManager = LinearLayoutManager(returnContext())
        rv_discussion_forum.adapter = discussionPostAdapter

        // the network response only updates the cache: the list follows the cached posts of this discussion
        if (this::realm.isInitialized) realm.close()
        realm = Realm.getDefaultInstance()
        posts = realm.where(PostLocal::class.java).equalTo("discussionId", discussionId).findAll()
        posts.addChangeListener(RealmChangeListener { discussionPostAdapter.setItens(it) })

        refreshForum()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::realm.isInitialized) {
            realm.removeAllChangeListeners()
            realm.close()
        }
    }

    fun refreshForum() {
        val cachedPosts = if (discussionType == discussionPaper) {
            PaperRepository().loadForum(discussionId, this)
        } else {
            TalkRepository(root, returnContext()).loadDiscussion(discussionId)
        }
        discussionPostAdapter.setItens(cachedPosts)
    }

    private fun onLikeClick() = object : OnRowClick {
        override fun onPositionClicked(index: Int) {
            val post = discussionPostAdapter.getItemAt(index)
            if (post.liked) {
                PostRepositoryNetwork(returnContext()).unlikePost(post.id)
            } else {
                PostRepositoryNetwork(returnContext()).likePost(post.id)
            }
            realm.executeTransaction {
                post.liked = !post.liked
                post.likeCount += if (post.liked) 1 else -1
            }
            discussionPostAdapter.notifyItemChanged(index)
        }
    }

    private fun onCommentClick() = object : OnRowClick {
        override fun onPositionClicked(index: Int) {
            val intent = Intent(returnContext(), CommentActivity::class.java)
            intent.putExtra("postId", discussionPostAdapter.getItemAt(index).id)
            intent.putExtra("discussionId", discussionId)
            startActivity(intent)
        }
    }

    private fun onUserClick() = object : OnRowClick {
        override fun onPositionClicked(index: Int) {
            val intent = Intent(returnContext(), UserProfileActivity::class.java)
            intent.putExtra("userId", discussionPostAdapter.getItemAt(index).userId)
            startActivity(intent)
        }
    }

    private fun onReportClick() = object : OnRowClick {
        override fun onPositionClicked(index: Int) {
            val post = discussionPostAdapter.getItemAt(index)
            buildAlertOptions(returnContext(),
                R.string.str_message_report_option,
                R.array.str_report_options_array_selector,
                DialogInterface.OnClickListener { _, which ->
                    if (which == 0) {
                        PostRepositoryNetwork(returnContext())
                            .reportPost(post.id, POST_REPORT_UNAPROPRIATE, this@DiscussionForumFragment)
                    }
                }
            ).show()
        }
    }

    // the rows' edit item does nothing yet (DiscussionPostViewHolder)
    private fun onEditClick() = object : OnRowClick {
        override fun onPositionClicked(index: Int) {}
    }

    private fun onDeleteClick() = object : OnRowClick {
        override fun onPositionClicked(index: Int) {
            val post = discussionPostAdapter.getItemAt(index)
            requireActivity().alert(getString(R.string.str_message_confirm_delete), "") {
                yesButton {
                    PostRepositoryNetwork(returnContext())
                        .deletePost(returnContext().getSelectedEventId(), post.id, index, this@DiscussionForumFragment)
                }
                noButton {}
            }.show()
        }
    }

    override fun showMessagePostDeleted(index: Int) {
        val postId = discussionPostAdapter.getItemAt(index).id
        realm.executeTransaction {
            it.where(PostLocal::class.java).equalTo("id", postId).findAll().deleteAllFromRealm()
        }
        snack(root, getString(R.string.str_message_post_deleted))
    }

    override fun showMessagePostNotDeleted() {
        snack(root, getString(R.string.str_message_post_not_deleted))
    }

    override fun reportSentMessage() {
        snack(root, getString(R.string.str_message_error_report_sent))
    }

    override fun reportNotSentMessage() {
        snack(root, getString(R.string.str_message_error_report_not_sent))
    }
}
