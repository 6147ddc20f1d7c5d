/*
 * Hosts the main timeline screen: a pull-to-refresh list of posts fed page by page by
 * TimelinePresenter, plus a carousel and a new-post header. onActivityCreated picks the adapter
 * from the white label type, binds the list and asks for page 0. The presenter reports back
 * through onTimelineItemReady with the skip it used, so skip 0 replaces the list and any other
 * skip appends. Row actions (like, comment, media, profile, report, edit, delete) are OnRowClick
 * callbacks that look up the post by adapter index. Comment and edit/new-post flows leave the
 * screen and are reconciled on return in onResume and onActivityResult.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_COMERCIAL
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_ENTITY
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_EVENT
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TimelineDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.websocket.CarouselItem
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.components.floatingButtonMenu.MenuFloatingButtonFragment
import br.com.norrorex.makaduevento.ui.custom.components.linearLayoutWrapper.WrapperLinearLayoutManager
import br.com.norrorex.makaduevento.ui.custom.components.verticalSwipeRefreshLayout.VerticalSwipeToRefreshLayout
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.commentList.CommentActivity
import br.com.norrorex.makaduevento.ui.screen.eventRating.EventRatingActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.TimelineAdapter
import br.com.norrorex.makaduevento.ui.screen.mediaViewer.MediaViewerActivity
import br.com.norrorex.makaduevento.ui.screen.newPost.PostActivity
import br.com.norrorex.makaduevento.ui.screen.userProfile.UserProfileActivity
import br.com.norrorex.makaduevento.utils.EndlessScrollListener
import br.com.norrorex.makaduevento.utils.NEW_POST_FOR_RESULT
import br.com.norrorex.makaduevento.utils.POST_REPORT_UNAPROPRIATE
import br.com.norrorex.makaduevento.utils.buildAlertOptions
import br.com.norrorex.makaduevento.utils.defaultContext
import br.com.norrorex.makaduevento.utils.getWhiteLabel
import br.com.norrorex.makaduevento.utils.hasValue
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.loadImage
import br.com.norrorex.makaduevento.utils.logD
import br.com.norrorex.makaduevento.utils.setDecorator
import br.com.norrorex.makaduevento.utils.show
import br.com.norrorex.makaduevento.utils.snack
import br.com.norrorex.makaduevento.utils.checkPermissionToPost

import com.google.firebase.analytics.FirebaseAnalytics

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.synthetic.main.fragment_timeline.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.yesButton

class TimelineFragment : BaseFragment(), ClickTracked, TimelineViewContract, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intentionally empty: the presenter is supplied by the lazy property below, not injected.
     */
    override fun setPresenter(presenter: TimelinePresenterContract) {
    }


    /**
     * Created on first access with the host activity, so it must not be touched before the
     * fragment is attached.
     */
    override val presenter: TimelinePresenter by lazy { TimelinePresenter(requireActivity(), this) }
    private val buttonFragmentInstance: MenuFloatingButtonFragment by lazy { MenuFloatingButtonFragment.getInstance() }
    private lateinit var endlessScrollListener: EndlessScrollListener
    /**
     * Page size passed as take on every timeline request; the next skip is the number of posts
     * already held, so pages come in as skip 0, 10, 20 and so on.
     */
    private val stepSize: Int = 10

    override lateinit var firebaseAnalytics: FirebaseAnalytics
    internal lateinit var timelineAdapter: TimelineAdapter

    /**
     * Set by the comment handler before opening CommentActivity and read back in onResume to
     * refresh that one post; empty and -1 mean nothing is pending.
     */
    var commentingPostId: String = ""
    var commentIndexPost: Int = -1

    companion object {
        /**
         * Arguments are only assigned when a bundle is given, so a plain call leaves arguments
         * null.
         */
        fun getInstance(bundle: Bundle? = null): TimelineFragment {
            val timelineFragment = TimelineFragment()
            if (bundle != null) {
                timelineFragment.arguments = bundle
            }
            return timelineFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        // Returns the view held in rootView, which setView fills in.
        return rootView
    }

    /**
     * Inflates and saves the main screen view
     */
    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        val view = inflater.inflate(R.layout.fragment_timeline, container, false)
        rootView = view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The new-post header is shown or hidden once here, based on checkPermissionToPost for the
        // current activity.
        if (checkPermissionToPost(requireActivity())) {
            rootView.findViewById<View>(R.id.nsv_new_post_talk_detail).show()
        } else {
            rootView.findViewById<View>(R.id.nsv_new_post_talk_detail).hide()
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        rootView.findViewById<View>(R.id.nsv_new_post_talk_detail).findViewById<ConstraintLayout>(R.id.cl_new_post_hit_box)
            .setOnClickListener(this)
        rootView.findViewById<VerticalSwipeToRefreshLayout>(R.id.srl_pull_to_refresh_timeline).setOnRefreshListener(
            this
        )

        // Adapter choice by white label type: event shows the rating button, entity shows it only
        // while an event is selected, commercial hides it, and any other type shows it. If
        // getWhiteLabel returns null no adapter is assigned here.
        getWhiteLabel()?.let { whiteLabel ->
            when (whiteLabel.typeId) {
                TYPE_EVENT -> timelineAdapter = setupTimelineAdapter(true)
                TYPE_ENTITY -> {
                    timelineAdapter = if(returnContext().getSelectedEventId().hasValue()) {
                        setupTimelineAdapter(true)
                    } else {
                        setupTimelineAdapter(false)
                    }
                }
                TYPE_COMERCIAL-> timelineAdapter = setupTimelineAdapter(false)
                else -> timelineAdapter =
                    setupTimelineAdapter(true)
            }
        }

        // Must run after the adapter is assigned, since it binds that adapter and starts the first
        // load.
        initRecyclerView()
        // Built after initRecyclerView because it takes the layout manager set there, cast to
        // LinearLayoutManager.
        endlessScrollListener =
            object : EndlessScrollListener(rv_timeline.layoutManager as LinearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // Uses the current post count as skip, e.g. with 20 posts loaded it asks for
                    // skip 20, take 10.
                    loadTimeLine(timelineAdapter.timeline.posts.size)
                }
            }
    }

    override fun refreshTimeline() {
        srl_pull_to_refresh_timeline.isRefreshing = true
        // Skip 0 makes onTimelineItemReady replace the whole list rather than append.
        loadTimeLine(0)
    }

    override fun onResume() {
        super.onResume()
        // Reloads only the post opened for comments, by its saved id and index, then clears both
        // so later resumes do not reload it again.
        if (commentingPostId.isNotEmpty() && commentIndexPost > -1) {
            presenter.reloadItem(commentingPostId, commentIndexPost)
        }

        commentingPostId = ""
        commentIndexPost = -1

        logD("comment: $commentingPostId\n index: $commentIndexPost")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun returnTag(): String = "frag_timeline_view"

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        // Carousel source follows the same type rules as loadTimeLine; an entity with no selected
        // event falls back to its institution carousel, and only if an institution is present.
        getWhiteLabel()?.let { whiteLabel ->
            when (whiteLabel.typeId) {
                TYPE_EVENT -> {
                    presenter.loadCarouselEvent()
                }
                TYPE_ENTITY -> {
                    if (requireContext().getSelectedEventId() != ""){
                        presenter.loadCarouselEvent()
                    } else if (whiteLabel.institution != null) {
                        presenter.loadCarouselEntity(whiteLabel.institution!!.id)
                    }
                }
                TYPE_COMERCIAL -> presenter.loadCarouselEvent()
            }
        }
    }

    override fun onRefresh() {
        // Resets the endless listener's paging state first so it starts counting again from the
        // fresh page 0.
        endlessScrollListener.resetState()
        refreshTimeline()
    }

    override fun getRootView(): ViewGroup = fl_timeline_root

    override fun returnContext(): Context = defaultContext()

    override fun closeModal() {
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, at the cost of that change not being kept in the saved state.
        childFragmentManager.beginTransaction().remove(buttonFragmentInstance)
            .commitAllowingStateLoss()
    }

    override fun getAdapterCount(): Int = timelineAdapter.itemCount

    private fun timelineEvenRatingOnClick(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(index: Int) {
                val intent = Intent(returnContext(), EventRatingActivity::class.java)
                startActivity(intent)
            }
        }
    }


    /**
     * Every adapter gets an empty TimelineDTO and list; posts arrive later through resetItems or
     * addItems.
     */
    private fun setupTimelineAdapter(showRatingButton: Boolean): TimelineAdapter =
        TimelineAdapter(
                showRatingButton,
                TimelineDTO(),
                arrayListOf(),
                likePostHandler(),
                commentPostHandler(),
                onMediaClick(),
                onUserClick(),
                menuReportPost(),
                menuEditPost(),
                menuDeletePost(),
                timelineEvenRatingOnClick(),
                this
        )


    private fun startNewPostScreen() {
        val intent = Intent(activity, PostActivity::class.java)
        // Request code NEW_POST_FOR_RESULT routes the result to onActivityResult, which refreshes
        // on RESULT_OK.
        startActivityForResult(intent, NEW_POST_FOR_RESULT)
    }

    private fun initRecyclerView() {
        rv_timeline.setDecorator(
                defaultContext(),
                R.drawable.shape_timeline_separator,
                1
        )

        rv_timeline.layoutManager = WrapperLinearLayoutManager(returnContext(), RecyclerView.VERTICAL, false)
        rv_timeline.adapter = timelineAdapter
        // Cached posts are shown at once when present; otherwise the refresh spinner is shown. In
        // both cases page 0 is then requested, and its result replaces the cached rows.
        val cachedItems = timelineAdapter.getListFromCache()
        if (cachedItems != null) {
            timelineAdapter.addItems(cachedItems)
        } else {
            rootView.findViewById<VerticalSwipeToRefreshLayout>(R.id.srl_pull_to_refresh_timeline).isRefreshing = true
        }
        loadTimeLine()
    }

    /**
     * Updates the row optimistically before any server reply: a post with 5 likes and liked false
     * calls like, becomes 6 and liked true, and the row is redrawn.
     */
    override fun likePostHandler(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(index: Int) {
                val post = timelineAdapter.getPostAt(index)

                if (post.liked) {
                    presenter.unlike(post.id)
                    post.likeCount = post.likeCount - 1
                    post.liked = false
                } else {
                    presenter.like(post.id)
                    post.likeCount = post.likeCount + 1
                    post.liked = true
                }
                timelineAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun commentPostHandler(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(index: Int) {
                val item = timelineAdapter.getPostAt(index)

                // Remembered so onResume can reload this post after CommentActivity returns.
                commentIndexPost = index
                commentingPostId = item.id
                val postLocal = PostLocal(
                    item,
                    returnContext().getSelectedEventId()
                )

                // The post is persisted with the selected event id before CommentActivity opens
                // and receives the same ids.
                presenter.persistPost(postLocal)
                val intent = Intent(returnContext(), CommentActivity::class.java)
                intent.putExtra("postId", item.id)
                intent.putExtra(
                        "discussionId", returnContext().getSelectedEventId()
                )
                intent.let { returnContext().startActivity(it) }
            }

        }
    }

    override fun onMediaClick(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(index: Int) {
                val intent = Intent(returnContext(), MediaViewerActivity::class.java)
                val post = timelineAdapter.getPostAt(index)
                intent.putExtra("postId", post.id)
                // Only the first media item is passed; a post without media opens the viewer with
                // just its postId.
                if(post.medias.size > 0) {
                    intent.putExtra("contentId", post.medias[0].id)
                    intent.putExtra("contentUrl", post.medias[0].url)
                }
                startActivity(intent)
            }
        }
    }

    override fun onUserClick(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(index: Int) {
                val post = timelineAdapter.getPostAt(index)
                val intent = Intent(returnContext(), UserProfileActivity::class.java)
                intent.putExtra("userId", post.userId)
                startActivity(intent)
            }
        }
    }

    private fun menuReportPost(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(index: Int) {
                val post = timelineAdapter.getPostAt(index)

                returnContext().buildAlertOptions(
                    R.string.str_message_report_option,
                    R.array.str_report_options_array_selector,
                    DialogInterface.OnClickListener { _, which ->
                        when (which) {
                            0 -> {
                                presenter.reportPost(post, POST_REPORT_UNAPROPRIATE)
                            }
                        }
                    }
                ).show()
            }
        }
    }

    override fun reportSentMessage() {
        getRootView().snack(getString(R.string.str_message_error_report_sent))
    }

    override fun reportNotSentMessage() {
        getRootView().snack(getString(R.string.str_message_error_report_not_sent))
    }

    override fun showMessagePostDeleted(index: Int) {
        // Removes the row at the index passed to deletePost, so the index must still point at the
        // same post when the reply arrives.
        timelineAdapter.removeAt(index)
        getRootView().snack(getString(R.string.str_message_post_deleted))
    }

    override fun showMessagePostNotDeleted() {
        getRootView().snack(getString(R.string.str_message_post_not_deleted))
    }

    private fun menuEditPost(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(index: Int) {
                val post = timelineAdapter.getPostAt(index)
                val intent = Intent(returnContext(), PostActivity::class.java)
                intent.putExtra("postId", post.id)
                intent.putExtra("postBody", post.text)
                if (post.medias.isNotEmpty()) {
                    intent.putExtra("postMediaUrl", post.medias[0].url)
                }
                // Reuses the new-post request code, so a successful edit triggers the same full
                // refresh as a new post.
                startActivityForResult(intent, NEW_POST_FOR_RESULT)
            }
        }
    }

    private fun menuDeletePost(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(index: Int) {
                val post = timelineAdapter.getPostAt(index)
                requireActivity().alert(getString(R.string.str_message_confirm_delete), "") {
                    yesButton {
                        // Runs only after the user confirms; the index travels to the presenter so
                        // the deleted row can be removed later.
                        presenter.deletePost(index, post, getSelectedEventId(returnContext()))
                    }
                    noButton {}
                }.show()
            }
        }
    }

    override fun onTimelineItemReady(timelineDTO: TimelineDTO, skip: Int) {
        // Safe call on findViewById covers the case where the swipe layout is not in the current
        // view.
        rootView.findViewById<VerticalSwipeToRefreshLayout>(R.id.srl_pull_to_refresh_timeline)?.isRefreshing =
            false
        if (skip == 0) { // first page
            // Page 0 adds the endless listener and replaces all items; later pages are appended.
            addEndlessListener()
            timelineAdapter.resetItems(timelineDTO)
        } else {
            timelineAdapter.addItems(timelineDTO)
        }
    }

    override fun updateItem(postLocal: PostLocal, commentIndexPost: Int) {
        // Replaces the row at the index saved when commenting started, with the reloaded
        // PostLocal.
        timelineAdapter.updateItemAt(postLocal, commentIndexPost)
    }

    private fun addEndlessListener() {
        rv_timeline.addOnScrollListener(endlessScrollListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            NEW_POST_FOR_RESULT -> {
                // Only RESULT_OK refreshes; a cancelled post or edit leaves the list as it is.
                if (resultCode == android.app.Activity.RESULT_OK) onRefresh()
            }
        }
    }

    override fun callOnclick(v: View?) {
        when (v?.id) {
            // Only the new-post hit box is handled; clicks on any other view do nothing.
            br.com.norrorex.makaduevento.abrapso.R.id.cl_new_post_hit_box -> {
                startNewPostScreen()
            }
        }
    }

    override fun setProfilePicture(profilePictureUrl: String) {
        // Loads the avatar into the image inside the new-post header.
        loadImage(
                profilePictureUrl,
                rootView
                        .findViewById<View>(R.id.nsv_new_post_talk_detail)
                        .findViewById<CircleImageView>(R.id.iv_current_user_profile_picture_new_post),
                returnContext()
        )
    }

    override fun setCarouselItems(carouselItems: List<CarouselItem>) {
        timelineAdapter.setCarousel(carouselItems)
    }

    override fun likeTalk(talkId: String) {
        presenter.likeTalk(talkId)
    }

    override fun unlikeTalk(talkId: String) {
        presenter.unlikeTalk(talkId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is lateinit and may never have been set, so the check avoids touching it
        // before saving the list to the cache.
        if (::timelineAdapter.isInitialized) {
            timelineAdapter.saveListOnCache()
        }
        presenter.onFinish()
    }

    private fun loadTimeLine(skip: Int = 0) {
        // Event, commercial, and entity with a selected event all load event items; an entity
        // without one loads entity items. For any other type, or no white label, no request is
        // made.
        when (getWhiteLabel()?.typeId) {
            TYPE_EVENT -> {
                this.presenter.getItensEvent(skip = skip, take = stepSize)
            }
            TYPE_ENTITY -> {
                if (requireContext().getSelectedEventId() != ""){
                    this.presenter.getItensEvent(skip = skip, take = stepSize)
                } else {
                    this.presenter.getItensEntity(skip = skip, take = stepSize)
                }
            }
            TYPE_COMERCIAL -> {
                this.presenter.getItensEvent(skip = skip, take = stepSize)
            }
        }
    }
}
