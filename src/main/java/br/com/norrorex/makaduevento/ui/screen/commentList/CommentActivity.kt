/*
 * Shows one forum post with its comments and an input box for writing a new comment. onCreate
 * builds the layout, creates the presenter, reads the post and discussion ids from the intent,
 * builds the adapter and asks the presenter for comments and the post body. The presenter answers
 * through fillPostData, setCommentList and setPostCounters. Clicks on the post are handled in
 * callOnclick by view id, while row actions reach the presenter through the three OnRowClick
 * handlers given to the adapter. postLocal stays null until the post arrives, so profile and like
 * taps on the post do nothing before then.
 */
package br.com.norrorex.makaduevento.ui.screen.commentList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.response.comment.CommentDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal
import br.com.norrorex.makaduevento.data.model.enum_.PostType
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.commentList.adapter.CommentAdapter
import br.com.norrorex.makaduevento.ui.screen.userProfile.UserProfileActivity
import br.com.norrorex.makaduevento.utils.getUser
import br.com.norrorex.makaduevento.utils.handleLike
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.loadImage
import br.com.norrorex.makaduevento.utils.setDecorator
import br.com.norrorex.makaduevento.utils.show
import br.com.norrorex.makaduevento.utils.showSoftKeyboard
import br.com.norrorex.makaduevento.utils.snack
import br.com.norrorex.makaduevento.utils.toPostView

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.activity_comment.*

import org.joda.time.DateTime

class CommentActivity : BaseActivity(), CommentViewContract, ClickTracked {

    override fun hasBackButton(): Boolean = false

    lateinit var commentPresenter: CommentPresenterContract
    var postLocal: PostLocal? = null
    var postId: String? = null
    var discussionId: String? = null
    lateinit var commentAdapter: CommentAdapter
    override lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment)
        setSupportActionBar(findViewById(R.id.tb_chat_list))
        setActionBarCloseButton()
        // The presenter must be assigned here, before onStart and before any handler or load call
        // uses the lateinit field.
        setPresenter(CommentPresenter(this))
        commentPresenter.onStart()
        postId = intent.getStringExtra("postId")
        discussionId = intent.getStringExtra("discussionId")
        firebaseAnalytics = FirebaseAnalytics.getInstance(returnContext())

        // The adapter is built before the loads below, because setCommentList writes into the
        // lateinit commentAdapter.
        setUpAdapter()

        // Both extras are required; if either is missing nothing is loaded and the screen stays
        // empty.
        if (postId != null && discussionId != null) {
            commentPresenter.loadComments(postId!!)
            commentPresenter.loadPostBody(postId!!, discussionId!!)
        }

        iv_post_question_talk_detail.setOnClickListener(this)
        ll_like_hitbox.setOnClickListener(this)
        civ_user_picture.setOnClickListener(this)

        // Falls back to an empty string when there is no stored user or no picture.
        val profilePicture = getUser(getUserToken(returnContext()))?.profilePicture ?: ""
        loadImage(profilePicture, civ_user_image_post, returnContext())

        // laying out comment input
        val et = inc_new_comment.findViewById(R.id.et_post_to_forum) as EditText
        et.hint = getString(R.string.str_hint_write_your_comment)
        // hiding menu button at post
        inc_post_comment_list.findViewById<ImageView>(R.id.iv_post_menu).hide()
    }


    /*
    * ---- Override ----
    * */

    override fun loadComments(postId: String) {
        commentPresenter.loadComments(postId)
    }

    override fun returnCurrentFocus(): View {
        return this.currentFocus
    }

    override fun activityName(): String = CommentActivity::class.java.simpleName

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The close icon set in setActionBarCloseButton is reported with the home id.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    fun setActionBarCloseButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        // Swaps the default up arrow for a close icon.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
    }


    /*
    * ---- Override ----
    * */

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its work once the activity is gone.
        commentPresenter.onFinish()
    }

    override fun callOnclick(v: View?) {
        when (v?.id) {
            R.id.iv_post_question_talk_detail -> {
                val et = findViewById<EditText>(R.id.et_post_to_forum)
                // A blank field shows a snackbar on root instead of sending. After sending, the
                // field is cleared so the same text is not posted twice.
                if (et.text.count() > 0) {
                    commentPresenter.makeComment(postId!!, et_post_to_forum.text.toString())
                    et_post_to_forum.text.clear()
                } else {
                    root.snack(returnContext().getString(R.string.str_message_required_field))
                }
            }
            R.id.civ_user_picture,
            R.id.tv_user_name_post -> {
                // Ignored until fillPostData or setPostCounters has stored the post, since the
                // author id comes from it.
                if (postLocal != null) {
                    val intent = Intent(returnContext(), UserProfileActivity::class.java)
                    intent.putExtra("userId", postLocal?.userId)
                    startActivity(intent)
                }
            }
            R.id.ll_like_hitbox -> {
                if (postLocal != null) {
                    // The whole post is passed so the presenter can read its current liked state.
                    commentPresenter.togglePostLike(postLocal!!)
                }
            }
            // Only moves the keyboard up for the comment field; nothing is sent.
            R.id.ll_comment_hitbox -> {
                val et = findViewById<EditText>(R.id.et_post_to_forum)
                et.showSoftKeyboard(returnContext())
            }
        }
    }

    /**
     * Replaces the stored post, so the next like toggle starts from the updated liked flag and
     * count.
     */
    override fun setPostCounters(postLocal: PostLocal) {
        this.postLocal = postLocal
        handleLike(iv_cip_like_post, postLocal.liked, returnContext())
        tv_cip_like_count.text = postLocal.likeCount.toString()
    }


    fun onMenuDeleteClickHandler(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(index: Int) {
                // The row is removed at once, without waiting for the presenter's delete to
                // finish; index is the adapter position of the tapped row.
                val commentDTOLocal = commentAdapter.getItemAt(index)
                commentPresenter.deleteComment(commentDTOLocal.id)
                commentAdapter.removeItemAt(index)
            }
        }
    }

    fun onProfileClickHandler(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(index: Int) {
                val commentDTOLocal = commentAdapter.getItemAt(index)
                val intent = Intent(returnContext(), UserProfileActivity::class.java)
                intent.putExtra("userId", commentDTOLocal.userId)
                startActivity(intent)
            }
        }
    }

    fun onCommentToggleLikeClickHandler(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(index: Int) {
                val commentDTOLocal = commentAdapter.getItemAt(index)

                // Picks the call from the current flag. For example, liked = true calls
                // unlikeComment and liked = false calls likeComment.
                if (commentDTOLocal.liked) {
                    commentPresenter.unlikeComment(postId!!, commentDTOLocal)
                } else {
                    commentPresenter.likeComment(postId!!, commentDTOLocal)
                }

                // Redraws only this row from the same CommentDTOLocal that was given to the
                // presenter.
                commentAdapter.notifyItemChanged(index)
            }
        }
    }


    /*
    * ---- Public ----
    * */

    override fun setUpAdapter() {
        // Starts with an empty list; rows arrive later through setCommentList.
        commentAdapter = CommentAdapter(
            ArrayList(),
            onCommentToggleLikeClickHandler(),
            onProfileClickHandler(),
            onMenuDeleteClickHandler(),
            returnContext()
        )

        // Lays rows out top to bottom, not reversed.
        rv_comment_list.layoutManager = LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)
        rv_comment_list.adapter = commentAdapter
        rv_comment_list.setDecorator(returnContext(), R.drawable.shape_line_horizontal_white, 1)
    }

    override fun fillPostData(post: PostLocal) {
        postLocal = post

        // Only the first media item is shown. With no media the image view is left untouched.
        if (post.medias.isNotEmpty()) {
            loadImage(post.medias[0]!!.url, iv_post_image, returnContext())
        }

        if (post.userVerified) {
            iv_verified_user.show()
        } else {
            iv_verified_user.hide()
        }

        // The pin icon shows only when postType equals the PINNED id; any other value hides it.
        if (post.postType == PostType.PINNED.id) {
            iv_pinned_icon_post.show()
        } else {
            iv_pinned_icon_post.hide()
        }

        tv_post_body.text = post.text
        // datePosted is wrapped in a DateTime and formatted as relative text using the "ago"
        // string.
        tv_user_post_date.text = DateTime(post.datePosted).toPostView(getString(R.string.str_ago))
        tv_user_name_post.text = post.userNamePosted
        // A null picture becomes an empty string before loadImage.
        loadImage(post.userPicture ?: "", civ_user_picture, returnContext())
        tv_cip_like_count.text = post.likeCount.toString()
        tv_cip_comment_count.text = post.commentCount.toString()
        handleLike(iv_cip_like_post, post.liked, returnContext())
    }

    override fun setCommentList(items: List<CommentDTOLocal>) {
        // Hands the whole loaded list to the adapter in place of its current rows.
        commentAdapter.setItens(items)
    }

    /**
     * Looked up on each access; snack messages attach to this view.
     */
    override val root: ViewGroup get() {
        return findViewById(R.id.rl_comment_activity_root)
    }

    override fun returnContext(): Context {
        return this
    }

    override fun setPresenter(presenter: CommentPresenterContract) {
        commentPresenter = presenter
    }
}
