/*
 * Shows one talk's details, its content list, speakers, rating form and discussion forum, and
 * leaves loading and saving to a TalkDetailContractPresenter. onCreate builds the adapters and
 * rating controls first, then reads the talk id from the intent and asks the presenter to load the
 * talk. The presenter answers through the view-contract callbacks, such as fillFields,
 * setContentItens, setRatingQuestions, setUpSpeakersRecyclerView and the two fragment inflaters,
 * which fill the views and adapters built here. Clicks on the registered views reach callOnclick,
 * which sends each one, by view id, either to a presenter call or to a local view change.
 */
package br.com.norrorex.makaduevento.ui.screen.talkDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.LinearLayoutManager
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.RatingAnswersDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.TalkDetailLocal
import br.com.norrorex.makaduevento.ui.custom.components.discussionForum.DiscussionForumFragment
import br.com.norrorex.makaduevento.ui.custom.components.slideViewer.SlideViewerFragment
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.mediaViewer.MediaViewerActivity
import br.com.norrorex.makaduevento.ui.screen.speakerDetail.SpeakerDetailActivity
import br.com.norrorex.makaduevento.ui.screen.talkDetail.ContentAdapter.TalkDetailContentAdapter
import br.com.norrorex.makaduevento.ui.screen.talkDetail.QuestionAdapter.TalkRatingQuestionAdapter
import br.com.norrorex.makaduevento.ui.screen.talkDetail.SpeakersAdapter.TalkDetailSpeakerAdapter
import br.com.norrorex.makaduevento.utils.MEDIA_TYPE_SLIDES
import br.com.norrorex.makaduevento.utils.discussionTalk
import br.com.norrorex.makaduevento.utils.handleLike
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.hideKeyboard
import br.com.norrorex.makaduevento.utils.loadImage
import br.com.norrorex.makaduevento.utils.setDecorator
import br.com.norrorex.makaduevento.utils.show
import br.com.norrorex.makaduevento.utils.snack
import br.com.norrorex.makaduevento.utils.twoCharsHourMinute

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.activity_talk_detail.*
import kotlinx.android.synthetic.main.activity_talk_detail.view.*

import org.joda.time.DateTime

class TalkDetailActivity : BaseActivity(), TalkDetailViewContract, ClickTracked, View.OnFocusChangeListener {

    override lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Set only in setUpSpeakersRecyclerView, so a speaker row click works only after the presenter
     * has supplied the speakers.
     */
    lateinit var speakersAdapterTalkDetail: TalkDetailSpeakerAdapter
    lateinit var contentTalkDetailAdapter: TalkDetailContentAdapter
    /**
     * Replaced each time inflateFeaturedContentFragment runs; it holds the latest slide viewer
     * placed in the featured-content container.
     */
    lateinit var slideViewerFragment: SlideViewerFragment
    lateinit var questionAdapterTalkDetail: TalkRatingQuestionAdapter
    /**
     * Set by inflateDiscussionForumFragment; onQuestionSent uses it, so that inflater must have
     * run before a question is confirmed.
     */
    lateinit var discussionForumFragment: DiscussionForumFragment

    /**
     * Content behind the featured like button; the like branch of callOnclick does nothing while
     * it is null.
     */
    override var featuredContent: ContentLocal? = null

    /**
     * Filled in onCreate from the "talkId" intent extra and then passed to every presenter call
     * that acts on this talk.
     */
    lateinit var talkId: String

    lateinit var talkDetailPresenter: TalkDetailContractPresenter

    override fun activityName(): String = TalkDetailActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_talk_detail)

        // The presenter must be assigned before onStart, loadTalk and the listeners below can use
        // talkDetailPresenter.
        setPresenter(TalkDetailPresenter(this))
        setUpContentAdapter()
        setUpRatingTalkQuestions()
        setUpRatingButton()
        talkDetailPresenter.onStart()

        firebaseAnalytics = FirebaseAnalytics.getInstance(returnContext())
        // The opening activity must put a "talkId" string extra, and it is read before loadTalk
        // needs it.
        talkId = intent.extras.getString("talkId")
        talkDetailPresenter.loadTalk(talkId)
        talkDetailPresenter.loadImageNewQuestion()
        iv_toggle_speakers_visibiity.setOnClickListener(this)
        iv_back_screen_paper_detail.setOnClickListener(this)
        iv_post_question_talk_detail.setOnClickListener(this)
        iv_talk_favorited.setOnClickListener(this)
        cus_iv_like.setOnClickListener(this)
        cus_tv_share.setOnClickListener(this)
        cus_iv_share.setOnClickListener(this)
        et_rating_comment_talk_detail.onFocusChangeListener = this

        inc_new_post_inline.et_post_to_forum.hint = getString(R.string.et_hint_make_a_question)

        // The rating listener is registered after the other setup, and it ignores programmatic
        // changes, so the rating later set by fillFields does not send an evaluation.
        rbRatingOnChangeListner()
    }
    override val root: ViewGroup get() = rl_talk_detail_root

    override fun hasBackButton(): Boolean = true

    override fun setPresenter(presenter: TalkDetailContractPresenter) {
        talkDetailPresenter = presenter
    }

    override fun returnContext(): Context = this@TalkDetailActivity

    /**
     * While the rating comment field has focus, the question bar is hidden and it comes back when
     * focus leaves; focus changes on any other view are ignored.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (view?.id) {
            R.id.et_rating_comment_talk_detail ->
                ll_make_a_question_talk_detail.visibility = if (hasFocus) View.GONE else View.VISIBLE
        }
    }

    override fun setUpContentAdapter() {
        // Starts empty; setContentItens fills it once the talk is loaded. The first listener
        // handles likes and the second opens the media viewer for the tapped row.
        contentTalkDetailAdapter = TalkDetailContentAdapter(mutableListOf(), onLikeContent(), onContentItemClicked(), returnContext())
        rv_content_talk_detail.setDecorator(returnContext(), R.drawable.shape_line_horizontal_white, 1)
        rv_content_talk_detail.layoutManager = LinearLayoutManager(this@TalkDetailActivity, LinearLayoutManager.VERTICAL, false)
        rv_content_talk_detail.adapter = contentTalkDetailAdapter
    }

    /**
     * Reuses the shared button layout as a submit button: sets its label, hides its icon and sends
     * its clicks to callOnclick under the inc_submit_button id.
     */
    private fun setUpRatingButton() {
        inc_submit_button.tv_default.text = getString(R.string.btn_submit_rating_talk_detail)
        inc_submit_button.iv_default.hide()
        inc_submit_button.setOnClickListener(this)
    }

    override fun setUpRatingTalkQuestions() {
        // Starts empty and gets its rows from setRatingQuestions; callOnclick later reads the same
        // items back when the rating is submitted.
        questionAdapterTalkDetail = TalkRatingQuestionAdapter(mutableListOf())
        rv_rating_questions_talk_detail.layoutManager = LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)
        rv_rating_questions_talk_detail.adapter = questionAdapterTalkDetail

        rv_rating_questions_talk_detail.setDecorator(returnContext(), R.drawable.shape_line_horizontal_white, 1)
    }

    /**
     * Builds a new adapter each time it is called, so calling it again replaces the whole speaker
     * list.
     */
    override fun setUpSpeakersRecyclerView(speakers: List<SpeakerDTOLocal>) {
        speakersAdapterTalkDetail = TalkDetailSpeakerAdapter(speakers, onSpeakerItemClicked(), returnContext())
        rv_speakers_talk.layoutManager = LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)
        rv_speakers_talk.adapter = speakersAdapterTalkDetail
    }

    private fun rbRatingOnChangeListner() {
        rb_general_rating_talk_detail.onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, isUserInput: Boolean) {
                // Only changes made by the user count. The float rating is cut down to an int, so
                // 3.5 is sent as 3, and the detailed rating panel opens at the same time.
                if (isUserInput) {
                    ll_complex_rating_talk_detail.show()
                    talkDetailPresenter.evaluateTalk(talkId, rating.toInt())
                }
            }
        }
    }

    /**
     * Maps the tapped row position to its content item and opens MediaViewerActivity with that
     * item's id under "contentId".
     */
    override fun onContentItemClicked(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                val content = contentTalkDetailAdapter.getItemAt(position)
                val intent = Intent(returnContext(), MediaViewerActivity::class.java)
                intent.putExtra("contentId", content.id)
                startActivity(intent)
            }
        }
    }

    /**
     * A like tap on a content row always asks the presenter to add that item to the library; this
     * listener never removes it.
     */
    fun onLikeContent(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                val content = contentTalkDetailAdapter.getItemAt(position)
                talkDetailPresenter.addMediaToLibrary(content)
            }
        }
    }

    /**
     * Opens SpeakerDetailActivity for the tapped speaker, passing its id under "speakerId".
     */
    override fun onSpeakerItemClicked(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                val speakerDTO = speakersAdapterTalkDetail.getItemAt(position)
                val intent = Intent(returnContext(), SpeakerDetailActivity::class.java)
                intent.putExtra("speakerId", speakerDTO.id)
                startActivity(intent)
            }
        }
    }

    override fun handleTalkFavorited(isFavorited: Boolean) {
        handleLike(iv_talk_favorited, isFavorited, returnContext())
    }

    override fun handleFeaturedContentFavoriteness(isContentFavorited: Boolean) {
        handleLike(cus_iv_like, isContentFavorited, returnContext())
    }

    override fun setRatingQuestions(data: List<RatingAnswersDTOLocal>) {
        questionAdapterTalkDetail.setData(data)
    }

    override fun setContentItens(talk: TalkDetailLocal) {
        contentTalkDetailAdapter.setData(talk.content.toMutableList())
    }

    /**
     * Replaces whatever is in the featured container, so only one slide viewer is attached.
     * commitAllowingStateLoss lets the commit go through even after state is saved, but then the
     * change may be lost if the activity is restored.
     */
    override fun inflateFeaturedContentFragment(contentId: String, contentRoot: Boolean) {
        val bundle: Bundle = Bundle().apply {
            putString("contentId", contentId)
            putBoolean("contentRoot", contentRoot)
        }
        slideViewerFragment = SlideViewerFragment.getInstance(bundle)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_featured_content_container, slideViewerFragment, "frag_slide_view_component")
                .commitAllowingStateLoss()
    }

    override fun fillNewQuestionImage(imageUrl: String) {
        loadImage(imageUrl, inc_new_post_inline.civ_user_image_post, returnContext())
    }

    override fun fillFields(talk: TalkDetailLocal) {

        // Joda's "dd EEE" pattern gives the two-digit day of month followed by the short weekday
        // name, for example "07 Tue" in an English locale.
        val dateTimeTalk: DateTime = DateTime(talk.startDate)
        val day = getString(R.string.str_day)
        // Each part is turned into a string and passed through twoCharsHourMinute before being
        // joined into hours:minutes.
        val startTime: String = "${talk.startDate.hours.toString().twoCharsHourMinute()}:${talk.startDate.minutes.toString().twoCharsHourMinute()}"
        val endTime: String = "${talk.endDate.hours.toString().twoCharsHourMinute()}:${talk.endDate.minutes.toString().twoCharsHourMinute()}"

        handleTalkFavorited(talk.favorited)

        // talk info
        tv_talk_start_end_time.text = "${day} ${dateTimeTalk.toString("dd EEE")} - ${startTime} - ${endTime}"
        tv_title_talk_detail.text = talk.title
        tv_unique_id_paper_detail.text = talk.room
        tv_description_talk_detail.text = talk.description
        // Runs after the text is set, so web links, emails, phone numbers and map addresses in the
        // description become tappable.
        Linkify.addLinks(tv_description_talk_detail, Linkify.ALL)
        et_rating_comment_talk_detail.setText(talk.rating.comment)
        rb_general_rating_talk_detail.rating = talk.rating.rating.toFloat()

        // talk featured content
        if (talk.content.any { it.featured && it.mediaType.id == MEDIA_TYPE_SLIDES }) {
            ll_talk_featured_content_title.show()
            ll_talk_featured_content_like.show()
            fl_featured_content_container.show()
        } else {
            ll_talk_featured_content_title.hide()
            ll_talk_featured_content_like.hide()
            fl_featured_content_container.hide()
        }

        // talk speakers
        if (talk.speakers.isEmpty()) {
            ll_talk_speakers.hide()
        } else {
            ll_talk_speakers.show()
        }
    }

    /**
     * A true argument collapses the list and shows the down arrow; false expands it and shows the
     * up arrow.
     */
    override fun toggleSpeakersActivity(isVisible: Boolean) {
        if (isVisible) {
            rv_speakers_talk.hide()
            iv_toggle_speakers_visibiity.setImageDrawable(getDrawable(R.drawable.ic_arrow_down_black))
        } else {
            rv_speakers_talk.show()
            iv_toggle_speakers_visibiity.setImageDrawable(getDrawable(R.drawable.ic_arrow_up_black))
        }
    }

    override fun callOnclick(v: View?) {
        when (v?.id) {
            R.id.iv_post_question_talk_detail -> {
                // An empty question is not sent; only a snackbar asks for the required field.
                if (et_post_to_forum.text.length > 0) {
                    talkDetailPresenter.makeAQuestion(talkId, et_post_to_forum.text.toString())
                } else {
                    snack(root, returnContext().getString(R.string.str_message_required_field))
                }
            }
            R.id.iv_toggle_speakers_visibiity ->
                talkDetailPresenter.toggleSpeakersVisibility(rv_speakers_talk.visibility == View.VISIBLE)
            R.id.iv_back_screen_paper_detail -> onBackPressed()
            R.id.iv_talk_favorited -> talkDetailPresenter.toggleLikeTalk(talkId)
            // The favorited flag of featuredContent picks between removing it from and adding it
            // to the library, and the heart icon is changed right away instead of waiting for the
            // presenter.
            R.id.cus_iv_like -> if (featuredContent != null) {
                if (featuredContent?.favorited!!) {
                    talkDetailPresenter.removeContentFromLibray(featuredContent)
                    cus_iv_like.setImageDrawable(getDrawable(R.drawable.ic_heart_white))
                } else {
                    talkDetailPresenter.addMediaToLibrary(featuredContent)
                    cus_iv_like.setImageDrawable(getDrawable(R.drawable.ic_heart_red))
                }
            }
            R.id.inc_submit_button -> {
                // Sends every answer row held by the question adapter together with the comment
                // text, then closes the detailed panel that the rating bar opened.
                talkDetailPresenter.evaluateTalkQuestion(talkId, questionAdapterTalkDetail.items, et_rating_comment_talk_detail.text.toString())
                ll_complex_rating_talk_detail.hide()
            }
        }
    }

    /**
     * After a question is sent, the forum is refreshed, the input is cleared, the keyboard is
     * closed and a confirmation snackbar is shown.
     */
    override fun onQuestionSent() {
        discussionForumFragment.refreshForum()
        inc_new_post_inline.et_post_to_forum.text.clear()
        currentFocus.hideKeyboard(returnContext())

        val message = getString(R.string.str_message_info_question_sent)
        snack(root, message)
    }

    override fun onQuestionNotSent() {
        val message = getString(R.string.str_message_warning_question_not_sent)
        snack(root, message)
    }

    override fun onRatingNotSent() {
        val message = getString(R.string.str_message_error_rating_not_sent)
        snack(root, message)
    }
    override fun onRatingSent() {
        val message = getString(R.string.str_message_rating_sent)
        snack(root, message)
    }

    override fun inflateDiscussionForumFragment(talkId: String) {
        val bundle: Bundle = Bundle().apply {
            putString("discussionId", talkId)
            putInt("discussionType", discussionTalk)
        }
        discussionForumFragment = DiscussionForumFragment.getInstance(bundle)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_discussion_forum_container, discussionForumFragment, "frag_discussion_forum_component")
                .commitAllowingStateLoss()
    }

    override fun updateScreen(talkDetail: TalkDetailLocal) {
        // Shows the talk's description in a short snackbar on the root layout.
        val snack = Snackbar.make(rl_talk_detail_root, talkDetail.description, Snackbar.LENGTH_SHORT)
        snack.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told to finish after the activity's own teardown has run.
        talkDetailPresenter.onFinish()
    }
}
