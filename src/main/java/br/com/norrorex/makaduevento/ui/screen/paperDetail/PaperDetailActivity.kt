/*
 * Shows one paper's details. onCreate reads the "paperId" extra, has the presenter load the paper
 * and the user's picture, and embeds a discussion forum fragment keyed to the same id. The
 * presenter answers through the view contract methods, and fillScreenFields stores the paper in
 * paperLocal. The click handler later reads paperLocal for the poster, evaluation, favorite and
 * like actions. The presenter is started in onCreate and finished in onDestroy.
 */
package br.com.norrorex.makaduevento.ui.screen.paperDetail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.AuthorDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal
import br.com.norrorex.makaduevento.ui.custom.components.discussionForum.DiscussionForumFragment
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.screen.mediaViewer.MediaViewerActivity
import br.com.norrorex.makaduevento.ui.screen.paperDetail.authorAdaper.PaperDetailAuthorAdapter
import br.com.norrorex.makaduevento.ui.screen.paperEvaluation.PaperEvaluationSetActivity
import br.com.norrorex.makaduevento.utils.discussionPaper
import br.com.norrorex.makaduevento.utils.handleLike
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.hideKeyboard
import br.com.norrorex.makaduevento.utils.loadImage
import br.com.norrorex.makaduevento.utils.show
import br.com.norrorex.makaduevento.utils.snack
import br.com.norrorex.makaduevento.utils.twoCharsHourMinute

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.activity_paper_detail.*
import kotlinx.android.synthetic.main.activity_paper_detail.view.*

class PaperDetailActivity : BaseActivity(), PaperDetailViewContract, ClickTracked {

    override lateinit var firebaseAnalytics: FirebaseAnalytics

    // Assigned through setPresenter inside onCreate, before any presenter call is made.
    lateinit var paperPresenter: PaperDetailPresenterContract

    // Assigned only in fillScreenFields, so the click branches that read it rely on the paper
    // having been filled first.
    lateinit var paperLocal: PaperLocal

    lateinit var discussionForumFragment: DiscussionForumFragment

    // The same id is used to load the paper, as the forum's discussionId and when posting to the
    // forum.
    lateinit var paperId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paper_detail)
        // The presenter must be set before onStart and the load calls below, because they go
        // through paperPresenter.
        setPresenter(PaperDetailPresenter(this))
        paperPresenter.onStart()
        firebaseAnalytics = FirebaseAnalytics.getInstance(returnContext())

        paperId = intent.getStringExtra("paperId")

        paperPresenter.loadPaper(paperId)
        paperPresenter.loadUserImage()
        // inflateForum reads paperId, so it has to run after the extra is read above.
        inflateForum()

        // Every listener set here is this activity, and callOnclick tells the clicks apart by view
        // id.
        inc_new_post_inline.iv_post_question_talk_detail.setOnClickListener(this)
        iv_back_screen_paper_detail.setOnClickListener(this)
        inc_like_share_post.cus_iv_like.setOnClickListener(this)
        iv_paper_favorited.setOnClickListener(this)
        inc_new_post_inline.et_post_to_forum.hint = this.getString(R.string.str_hint_write_your_comment)
    }

    // Only evaluators see the button, and its click listener is attached only in that case.
    override fun handleEvaluationButtonVisibility(paper: PaperLocal) {
        if (paper.evaluator) {
            inc_btn_start_evaluation.show()
            inc_btn_start_evaluation.setOnClickListener(this)
        } else {
            inc_btn_start_evaluation.hide()
        }
    }

    override fun handleAverageEvaluationVisibility(paper: PaperLocal) {
        if (paper.showPaperEvaluation) {
            ll_paper_evaluation_average.show()
        } else {
            ll_paper_evaluation_average.hide()
        }
    }

    // A null view has a null id, which matches no branch, so nothing happens.
    override fun callOnclick(v: View?) {
        when (v?.id) {
            R.id.iv_post_question_talk_detail -> {
                paperPresenter.postToForum(paperId, inc_new_post_inline.et_post_to_forum.text.toString(), this)
            }
            R.id.iv_back_screen_paper_detail -> {
                onBackPressed()
            }
            // The poster listener is set in fillScreenFields only when the first library entry is
            // non-null, so this branch opens that entry's content.
            R.id.iv_paper_poster -> {
                val intent = Intent(this, MediaViewerActivity::class.java)
                intent.putExtra("contentId", paperLocal.libraries[0]?.id)
                startActivity(intent)
            }
            R.id.inc_btn_start_evaluation -> {
                val intent = Intent(returnContext(), PaperEvaluationSetActivity::class.java)
                // Evaluation always starts at the paper's firstSetId.
                intent.putExtra("currentEvaluationSet", paperLocal.firstSetId)
                intent.putExtra("paperId", paperLocal.id)
                startActivity(intent)
            }
            R.id.iv_paper_favorited -> {
                // The presenter may not be set yet
                if (::paperPresenter.isInitialized) {
                    // The icon is redrawn from paperLocal.favorited after updatePaper, so it shows
                    // whatever value that call leaves on the object.
                    paperPresenter.updatePaper(paperLocal)
                    iv_paper_favorited.handleLike(paperLocal.favorited, returnContext())
                }
            }
            R.id.cus_iv_like -> {
                // Toggles the first library entry: a favorited entry is removed and the heart
                // turns white, otherwise it is added and the heart turns red. The icon changes at
                // once, and the entry's favorited flag is not changed here.
                if (paperLocal.libraries[0] != null) {
                    if (paperLocal.libraries[0]?.favorited!!) {
                        paperPresenter.removeContentFromLibray(paperLocal.libraries[0]?.id!!)
                        cus_iv_like.setImageDrawable(getDrawable(R.drawable.ic_heart_white))
                    } else {
                        paperPresenter.addMediaToLibrary(paperLocal.libraries[0]?.id!!)
                        cus_iv_like.setImageDrawable(getDrawable(R.drawable.ic_heart_red))
                    }
                }
            }
        }
    }

    override fun returnContext(): Context {
        return this
    }

    override fun setPresenter(presenter: PaperDetailPresenterContract) {
        paperPresenter = presenter
    }

    override fun fillPostImage(profilePicture: String) {
        val userImage = inc_new_post_inline.civ_user_image_post
        loadImage(profilePicture, userImage, returnContext())
    }

    @SuppressLint("SetTextI18n")
    override fun fillScreenFields(paper: PaperLocal) {
        paperLocal = paper

        // Builds "start:end" text from hours and minutes, with the end appended after "- ". If
        // only the end date exists, the text begins with "- ", and if neither exists the time row
        // is hidden further down.
        var time = ""

        if (paper.presentationDateStart != null)
            time = twoCharsHourMinute(paper.presentationDateStart!!.hours.toString()) + ":" + twoCharsHourMinute(paper.presentationDateStart!!.minutes.toString())

        if (paper.presentationDateEnd != null)
            time += "- " + twoCharsHourMinute(paper.presentationDateEnd!!.hours.toString()) + ":" + twoCharsHourMinute(paper.presentationDateEnd!!.minutes.toString())


        iv_paper_favorited.handleLike(paper.favorited, returnContext())
        // The first child's url is used as the poster when the entry has children, otherwise the
        // entry's own url, with "" when the url is null. If the list is non-empty but its first
        // entry is null, the poster views keep their current visibility.
        if (paper.libraries.isNotEmpty()) {
            if (paper.libraries[0] != null) {
                iv_paper_poster.show()
                ll_poster_header.show()
                ll_poster_share_like_paper_details.show()
                iv_paper_poster.setOnClickListener(this)
                if (paper.libraries[0]?.children!!.isNotEmpty()) {
                    loadImage(paper.libraries[0]?.children!![0]?.url
                            ?: "", iv_paper_poster, returnContext())
                } else {
                    loadImage(paper.libraries[0]?.url ?: "", iv_paper_poster, returnContext())
                }
            }

            cus_iv_like.handleLike(paper.libraries[0]?.favorited ?: false, returnContext())
        } else {
            iv_paper_poster.hide()
            ll_poster_header.hide()
            ll_poster_share_like_paper_details.hide()
        }

        // An empty list hides both the label and the list, and a non-empty list gets a new adapter
        // each time the paper is filled.
        if (paper.authors.isEmpty()) {
            tv_other_authors.hide()
            rv_other_authors_paper_detail.hide()
        } else {
            tv_other_authors.show()
            rv_other_authors_paper_detail.show()
            setUpFragmentOtherAuthors(paper.authors)
        }

        // The institution row shows only with a non-empty name, and the presenter and main-author
        // rows below follow the same rule.
        if (paper.institution.name.isNotEmpty()) {
            tv_institution_paper_detail.text = paper.institution.name
            tv_institution_paper_detail.show()
            tv_institution_paper_detail_label.show()
        } else {
            tv_institution_paper_detail.hide()
            tv_institution_paper_detail_label.hide()
        }

        if (paper.presenter.name.isNotEmpty()) {
            inc_presenter_title.show()
            inc_presenter.tv_persona_name_row_persona_item.show()
            inc_presenter.tv_persona_name_row_persona_item.text = paper.presenter.name
            inc_presenter.iv_persona_thumbnail_row_persona_item.show()
        } else {
            inc_presenter_title.hide()
            inc_presenter.tv_persona_name_row_persona_item.hide()
            inc_presenter.iv_persona_thumbnail_row_persona_item.hide()
        }

        if (paper.author.name.isNotEmpty()) {
            inc_main_author_title.show()
            inc_main_author.tv_persona_name_row_persona_item.show()
            inc_main_author.iv_persona_thumbnail_row_persona_item.show()
            inc_main_author.tv_persona_name_row_persona_item.text = paper.author.name
        } else {
            inc_main_author_title.hide()
            inc_main_author.tv_persona_name_row_persona_item.hide()
            inc_main_author.iv_persona_thumbnail_row_persona_item.hide()
        }

        // The whole section is hidden only when all four sources are empty, so any one of them
        // keeps it visible.
        if (paper.author.name.isEmpty() && paper.presenter.name.isEmpty()
                && paper.institution.name.isEmpty()
                && paper.authors.isEmpty()) {
            special_section.hide()
        } else {
            special_section.show()
        }

        if (time.isNotEmpty()) {
            tv_paper_start_end_time.text = time
            tv_paper_start_end_time_label.show()
            tv_paper_start_end_time.show()
        } else {
            tv_paper_start_end_time_label.hide()
            tv_paper_start_end_time.hide()
        }
        tv_place_paper_detail.text = paper.presentationPlace
        tv_paper_title_talk_detail.text = paper.title
        tv_unique_id_paper_detail.text = paper.uniqueId
        tv_abstract_paper_detail.text = paper.abstract
        // Linkify.ALL turns web URLs, email addresses and phone numbers in the abstract into
        // clickable links.
        Linkify.addLinks(tv_abstract_paper_detail, Linkify.ALL)

        inc_btn_start_evaluation.tv_default.text = getString(R.string.str_btn_evaluate_paper)
        // Both views start hidden here. The handle...Visibility methods can show them again, so
        // their result only holds if they run after this method.
        ll_paper_evaluation_average.hide()
        inc_btn_start_evaluation.hide()
    }


    // Lists the co-authors vertically in normal, non-reversed order.
    private fun setUpFragmentOtherAuthors(authors: List<AuthorDTOLocal>) {
        rv_other_authors_paper_detail.adapter = PaperDetailAuthorAdapter(authors)
        rv_other_authors_paper_detail.layoutManager = LinearLayoutManager(returnContext(), LinearLayout.VERTICAL, false)
    }

    @SuppressLint("CommitTransaction")
    fun inflateForum() {
        val bundle = Bundle()
        bundle.putString("discussionId", paperId)
        bundle.putInt("discussionType", discussionPaper)
        discussionForumFragment = DiscussionForumFragment.getInstance(bundle)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_discussion_forum_container_paper_detail, discussionForumFragment, "frag_discussion_forum_component")

        transaction.commitAllowingStateLoss()
    }

    // Used as the anchor view for snack messages.
    override val root: ViewGroup get() {
        return rl_paper_details
    }

    // The message is queued on root, and then the screen is left right away.
    override fun showInvalidPaperMessage() {
        snack(root, getString(R.string.str_message_error_loading_paper))
        onBackPressed()
    }

    override fun hasBackButton(): Boolean {
        return false
    }

    // After a post succeeds, the forum is reloaded, the input is cleared and the keyboard is
    // hidden from the focused view.
    override fun onPostSent() {
        discussionForumFragment.refreshForum()
        inc_new_post_inline.et_post_to_forum.text.clear()
        hideKeyboard(currentFocus, returnContext())
    }

    // Gives the class's simple name, "PaperDetailActivity".
    override fun activityName(): String {
        return PaperDetailActivity::class.java.simpleName
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the onStart call made in onCreate.
        paperPresenter.onFinish()
    }
}
