/*
 * Shows one content category of the selected event: a featured slide, a featured video, and
 * separate lists of slides, videos and posters. onCreate creates and starts the presenter,
 * onCreateView reads the category name and id from the arguments, and onActivityCreated builds the
 * three list adapters before setSubTabs picks which presenter load call to make. setScreenData
 * takes a list of ContentLocal, fills the featured views and hands each media type to its adapter.
 * Row callbacks either toggle a like through the presenter and redraw that row, or open
 * MediaViewerActivity; callOnclick handles the featured video and the two like bars using the
 * featured items that setScreenData stored.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentCategory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.components.slideViewer.SlideViewerFragment
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentCategory.posterAdapter.ContentPosterAdapter
import br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentCategory.slidesAdapter.ContentSlidesAdapter
import br.com.norrorex.makaduevento.ui.screen.mediaViewer.MediaViewerActivity
import br.com.norrorex.makaduevento.ui.screen.talkDetail.ContentAdapter.TalkDetailContentAdapter
import br.com.norrorex.makaduevento.utils.MEDIA_TYPE_POSTER
import br.com.norrorex.makaduevento.utils.MEDIA_TYPE_SLIDES
import br.com.norrorex.makaduevento.utils.MEDIA_TYPE_VIDEO
import br.com.norrorex.makaduevento.utils.defaultContext
import br.com.norrorex.makaduevento.utils.emptyGUID
import br.com.norrorex.makaduevento.utils.handleLike
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.setDecorator
import br.com.norrorex.makaduevento.utils.setDecoratorVertical
import br.com.norrorex.makaduevento.utils.show
import br.com.norrorex.makaduevento.utils.snack

import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.android.synthetic.main.fragment_content_category.*

class ContentCategoryFragment : BaseFragment(), ContentCategoryViewContract, ClickTracked {

    // Lateinit and set only through setPresenter in onCreate, so it must not be touched before
    // onCreate runs.
    lateinit var contentCategoryPresenter: ContentCategoryPresenterContract

    // Falls back to "N/A" both when the key is missing and when the fragment has no arguments at
    // all.
    val title: String
        get() = arguments?.getString("contentCategory", "N/A") ?: "N/A"

    // Filled in onCreateView and also used by returnTag to build this fragment's tag.
    var contentCategoryName = ""

    // Filled in onCreateView from the "contentId" argument, which holds either a media type id, an
    // empty string or emptyGUID.
    var contentCategoryId = ""

    // All three adapters are lateinit and are created in onActivityCreated; setScreenData and the
    // row callbacks need them to exist first.
    lateinit var videoAdapter: TalkDetailContentAdapter

    lateinit var slidesAdapter: ContentSlidesAdapter
    // Created in onCreate from the fragment's context.
    override lateinit var firebaseAnalytics: FirebaseAnalytics

    lateinit var posterAdapter: ContentPosterAdapter
    // The content that presenter.loadContent returns for the featured slide's id; it stays null
    // when there is no featured slide or the lookup finds nothing, and the like bar reads it.
    var mainSlideContent: ContentLocal? = null

    //Fields
    var featuredSlide: ContentLocal? = null
    // The featured slide and featured video are replaced on every setScreenData call, including
    // with null when the new list has no featured item of that type.
    var featuredVideo: ContentLocal? = null
    //end fields

    /**::: Fragment LifeCycle :::**/

    companion object {
        /**
         * When args is null, arguments stay unset, and onCreateView's non-null assertions on
         * "contentCategory" and "contentId" would then throw.
         */
        fun getInstance(args: Bundle? = null): ContentCategoryFragment {
            val fragment = ContentCategoryFragment()
            if (args != null)
                fragment.arguments = args
            return fragment
        }
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        this.rootView = inflater.inflate(R.layout.fragment_content_category, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must be assigned before onStart is called on it, because the property is
        // lateinit.
        setPresenter(ContentCategoryPresenter(this))
        contentCategoryPresenter.onStart()
        firebaseAnalytics = FirebaseAnalytics.getInstance(returnContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setView(inflater, container)
        // Both keys are required: a missing key or a missing Bundle throws at the !! assertions.
        contentCategoryName = arguments!!.getString("contentCategory")!!
        contentCategoryId = arguments!!.getString("contentId")!!
        return rootView
    }

    // Adapters are built before setSubTabs starts a load, because setScreenData writes into all
    // three of them.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //Set adapter of dynamic recycler views
        setVideosAdapter()
        setSlidesAdapter()
        setPosterAdapter()

        //Set subtabs
        var category = ""
        var id = ""
        arguments?.let {

            // Reads the arguments again with defaults, so here a missing category becomes "N/A"
            // and a missing id becomes "".
            category = it.getString("contentCategory", "N/A")
            id = it.getString("contentId", "")
        }
        setSubTabs(category, id)
    }
    /**::: Design Methods  :::**/

    //Set recyclers
    fun setPosterAdapter() {
        // The list starts empty; rows appear only after setScreenData calls setData.
        posterAdapter =
            ContentPosterAdapter(arrayListOf(), onLikePosterClick(), returnContext(), onPosterClick())

        rv_poster.adapter =
            posterAdapter
        rv_poster.apply {
            setDecorator(this, returnContext(), R.drawable.shape_line_horizontal_white, 1)
        }
        // Turning off nested scrolling stops this list from sending nested-scroll events to a
        // scrolling parent; the slides and videos lists do the same.
        rv_poster.isNestedScrollingEnabled = false
        rv_poster.layoutManager = LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)
    }

    fun setSlidesAdapter() {
        slidesAdapter = ContentSlidesAdapter(arrayListOf(), onLikeSlideClick(), returnContext(), onSlideClick())
        rv_slides_content.adapter =
            slidesAdapter
        rv_slides_content.isNestedScrollingEnabled = false
        rv_slides_content.apply {
            setDecorator(
                this,
                returnContext(),
                R.drawable.shape_line_horizontal_white,
                1
            )
        }
        rv_slides_content.layoutManager =
            LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)
    }

    fun setVideosAdapter() {
        videoAdapter = TalkDetailContentAdapter(
            arrayListOf(),
            onLikeVideoClick(),
            onVideoClick(),
            returnContext()
        )

        rv_video_list.adapter =
            videoAdapter
        rv_video_list.isNestedScrollingEnabled = false
        rv_video_list.apply {
            setDecoratorVertical(this, returnContext(), R.drawable.shape_line_horizontal_white)
        }
        rv_video_list.layoutManager =
            LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)
    }
    //end set Recyclers

    //Featured Content SLides
    override fun inflateFeaturedContentFragment(contentId: String, contentRoot: Boolean) {
        // contentRoot tells SlideViewerFragment whether this content has no children;
        // setScreenData passes true for a featured slide with an empty children list.
        val bundle = Bundle()
        bundle.putString("contentId", contentId)
        bundle.putBoolean("contentRoot", contentRoot)
        val slideView =
            SlideViewerFragment.getInstance(bundle)

        // Using replace means a later call swaps the slide viewer in the container instead of
        // stacking another one. commitAllowingStateLoss lets the commit go through even after the
        // fragment's state was saved, but that change may be lost if the state is restored.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_featured_slide_container_content,
                slideView,
                "frag_slide_view_component"
            )
            .commitAllowingStateLoss()
    }

    //**::: Interfaces Implementation :::**//

    fun onLikeVideoClick(): OnRowClick {
        // The position indexes the adapter's current data. The item goes to the presenter to
        // toggle its like, then only that row is redrawn; the slides and posters like callbacks
        // follow the same pattern.
        return object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                videoAdapter.getItemAt(position).apply {
                    contentCategoryPresenter.toggleLikedContent(this)
                }
                videoAdapter.notifyItemChanged(position)
            }

        }
    }

    fun onLikeSlideClick(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                slidesAdapter.getItemAt(position).apply {
                    contentCategoryPresenter.toggleLikedContent(this)
                }
                slidesAdapter.notifyItemChanged(position)
            }

        }
    }

    fun onVideoClick(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                // The video, slide and poster click callbacks all open MediaViewerActivity with
                // only the clicked item's id as the "contentId" extra.
                val item = videoAdapter.getItemAt(position)

                val mediaViewer = Intent(returnContext(), MediaViewerActivity::class.java)
                mediaViewer.putExtra("contentId", item.id)
                startActivity(mediaViewer)
            }
        }
    }

    fun onSlideClick(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                val item = slidesAdapter.getItemAt(position)

                val mediaViewer = Intent(returnContext(), MediaViewerActivity::class.java)
                mediaViewer.putExtra("contentId", item.id)
                startActivity(mediaViewer)
            }
        }
    }

    fun onPosterClick(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                val item = posterAdapter.getItemAt(position)

                val mediaViewer = Intent(returnContext(), MediaViewerActivity::class.java)
                mediaViewer.putExtra("contentId", item.id)
                startActivity(mediaViewer)
            }
        }
    }

    fun onLikePosterClick(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                val item = posterAdapter.getItemAt(position)
                contentCategoryPresenter.toggleLikedContent(item)
                posterAdapter.notifyItemChanged(position)
            }
        }
    }
    //**::: ELO Screen Implementation :::**//


    override fun setSubTabs(category: String, categoryId: String) {
        // The isAdded check matters because getString and the context lookups need the fragment to
        // be attached to an activity.
        if (isAdded) { //Fragment is added to its activity.
            val selectedEventId = getSelectedEventId(returnContext())
            // The non-short-circuit or evaluates both sides, which is harmless here because both
            // are plain string checks.
            if (categoryId.isEmpty() or categoryId.equals(
                    emptyGUID,
                    ignoreCase = true
                )
            ) { //An empty categoryId or the empty GUID indicates the general or bookmarks tab


                // When the id is empty, only the general and bookmarks tab names trigger a load,
                // using the two-argument form. Any other name with an empty id loads nothing.
                if (category == getString(R.string.str_general_tab))
                    contentCategoryPresenter.load(selectedEventId, category)
                else if (category == getString(R.string.str_bookmarks_tab))
                    contentCategoryPresenter.load(selectedEventId, category)
            } else when (categoryId) { //Load each category by its media type id
                // A known media type id loads with the three-argument form that also passes the
                // id. An id that matches none of the three cases loads nothing, and the listeners
                // below are still attached.
                MEDIA_TYPE_VIDEO -> { //Videos
                    contentCategoryPresenter.load(selectedEventId, category, categoryId)
                }
                MEDIA_TYPE_SLIDES -> { //Slides
                    contentCategoryPresenter.load(selectedEventId, category, categoryId)
                }
                MEDIA_TYPE_POSTER -> { //Posters
                    contentCategoryPresenter.load(selectedEventId, category, categoryId)
                }
            }

            //Click listeners for the featured video and the share/like bar
            iv_featured_video.setOnClickListener(this)
            inc_share_like_content_fragment
                .setOnClickListener(this)
        }
    }

    // Example: for a list holding a non-featured slide A, a featured slide B and a featured video
    // C, featuredSlide becomes B and featuredVideo becomes C. The presentations list gets A and B,
    // the videos list gets C, and with no posters the poster header is hidden. Featured items also
    // stay in their type's list.
    override fun setScreenData(cache: List<ContentLocal>) {

        //Featured Slide
        cache.firstOrNull { c -> c.mediaType.id == MEDIA_TYPE_SLIDES && c.featured }.apply {
            // apply runs even when firstOrNull returns null, so the previous featured slide is
            // cleared.
            featuredSlide = this
        }

        featuredSlide?.let {
            ll_featured_slide.show()
            // The speaker name is set here from the featured slide, and then overwritten once
            // mainSlideContent has been loaded.
            tv_featured_slide_speaker_name.text = featuredSlide?.speaker?.name ?: ""
            tv_featured_description.text = featuredSlide?.description

            //Inflate slide component
            inflateFeaturedContentFragment(it.id, it.children.isEmpty())

            //Get all slides
            mainSlideContent = contentCategoryPresenter.loadContent(it.id)

            //Set the main content fields
            tv_featured_slide_speaker_name.text = mainSlideContent?.speaker?.name
            tv_featured_slide_pages_amount.text = "${mainSlideContent?.children?.size} slides"

            //handle like
            if (mainSlideContent != null) {
                // The !! on favorited means mainSlideContent must carry a non-null favorited value
                // to get here.
                handleLike(
                    inc_share_like_content_fragment.findViewById<ImageView>(R.id.cus_iv_like),
                    mainSlideContent?.favorited!!,
                    returnContext(),
                    R.drawable.ic_heart_white
                )
            } else {
                inc_share_like_content_fragment.findViewById<ImageView>(R.id.cus_iv_like).hide()
            }
        } ?: run {
            // With no featured slide, the whole block is hidden and mainSlideContent keeps its
            // earlier value.
            ll_featured_slide.hide()
        }
        //end Featured Slide

        //Featured Video
        cache.firstOrNull { c ->
            c.mediaType.id == MEDIA_TYPE_VIDEO
                    && c.featured
        }.apply {
            // Like the featured slide, this is reset to null when the list has no featured video.
            featuredVideo = this
        }

        featuredVideo?.let {
            iv_featured_video.show()

            //Listener
            inc_share_like_featured_video.setOnClickListener(this)

            //handle like
            if (featuredVideo != null) {
                // The like icon reflects featuredVideo.favorited, which must be non-null because
                // of the !! assertion.
                handleLike(
                    inc_share_like_featured_video.findViewById<ImageView>(R.id.cus_iv_like),
                    featuredVideo?.favorited!!,
                    returnContext(),
                    R.drawable.ic_heart_white
                )
            } else {
                inc_share_like_featured_video.findViewById<ImageView>(R.id.cus_iv_like).hide()
            }

            tv_video_featured_description.text = featuredVideo?.description ?: ""
            tv_featured_video_speaker_name.text = featuredVideo?.speaker?.name ?: ""

        } ?: run {
            // With no featured video, only its image is hidden.
            iv_featured_video.hide()
        }
        //end Featured Video

        //Presentations
        val presentations =
            cache.filter { c -> c.mediaType.id == MEDIA_TYPE_SLIDES }
                .toMutableList()
        // When there are no slides, only the header is hidden and setData is skipped, so the
        // adapter keeps its earlier data; videos and posters work the same way.
        if (presentations.isEmpty()) {
            tv_presentation_header.hide()
        } else {
            tv_presentation_header.show()
            slidesAdapter.setData(presentations)
        }
        //end Presentations

        //Videos
        val videos = cache.filter { c -> c.mediaType.id == MEDIA_TYPE_VIDEO }
            .toMutableList()

        if (videos.isEmpty()) {
            ll_video_header.hide()
        } else {
            ll_video_header.show()
            videoAdapter.setData(videos)
        }
        //end Videos

        //Poster
        val rsPoster =
            cache.filter { c ->
                ((c.mediaType.id == MEDIA_TYPE_POSTER))
            }.toMutableList()

        if (rsPoster.isEmpty()) {
            ll_content_poster_header.hide()
        } else {
            ll_content_poster_header.show()
            posterAdapter.setData(rsPoster)
        }
        //Fim Poster
    }

    // Dispatches on the clicked view's id; any id not listed here is ignored.
    override fun callOnclick(v: View?) {
        when (v?.id) {
            R.id.iv_featured_video -> {
                featuredVideo?.let {
                    contentCategoryPresenter.playFeaturedVideo(it.id)
                } ?: run {
                    // A tap on the featured video with no featuredVideo set shows the default
                    // error message, anchored on getRootView.
                    snack(
                        getRootView(),
                        getString(R.string.str_message_error_default)
                    )
                }
            }
            R.id.inc_share_like_content_fragment -> {

                mainSlideContent?.let {
                    // favorited is read only after the toggle call, so the icon shows whatever
                    // state the item holds once the presenter has handled it. With no
                    // mainSlideContent, the icon is drawn as not favorited.
                    contentCategoryPresenter.toggleLikedContent(it)
                }
                handleLike(
                    inc_share_like_content_fragment.findViewById<ImageView>(R.id.cus_iv_like),
                    mainSlideContent?.favorited ?: false,
                    returnContext(),
                    R.drawable.ic_heart_white
                )
            }
            R.id.inc_share_like_featured_video -> {
                featuredVideo?.let {
                    // Works the same way as the slide like bar above, but uses featuredVideo.
                    contentCategoryPresenter.toggleLikedContent(it)
                }
                //handle like
                handleLike(
                    inc_share_like_featured_video.findViewById<ImageView>(R.id.cus_iv_like),
                    featuredVideo?.favorited ?: false,
                    returnContext(),
                    R.drawable.ic_heart_white
                )
            }
        }
    }

    override fun returnContext(): Context {
        // Every context lookup in this fragment goes through here.
        return defaultContext(this)
    }

    override fun setPresenter(presenter: ContentCategoryPresenterContract) {
        contentCategoryPresenter = presenter
    }

    override fun returnTag(): String {
        // Appending the category name gives each category fragment its own tag, for example
        // "Videos" gives "frag_content_category_viewVideos".
        return "frag_content_category_view$contentCategoryName"
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's onFinish runs after the fragment's own destruction in super.onDestroy.
        contentCategoryPresenter.onFinish()
    }

    override fun getRootView(): ViewGroup {
        // Used as the anchor view for the error snack in callOnclick.
        return fl_content_category_root
    }
}
