/*
 * Displays one set of evaluation questions for a paper, checks that every question is answered and
 * sends the answers through the presenter. onCreate builds the presenter and adapter, reads the
 * paper and set ids from the intent, then asks the presenter for the header and the questions. The
 * presenter answers through fillScreenFields, setContent, updateCurrentPaperSet and
 * finishEvaluation. The next button checks the adapter's items with getUnansweredMessage, then
 * maps them to answer DTOs sent with the current set id and isLastSet. Both of those fields are
 * read on submit and replaced in updateCurrentPaperSet.
 */
package br.com.norrorex.makaduevento.ui.screen.paperEvaluation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.request.PaperEvaluationAnswerDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.paperEvaluation.SetDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.paperEvaluation.SetQuestionDTO
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.screen.paperEvaluation.questionsAdapter.SetQuestionAdapter
import br.com.norrorex.makaduevento.utils.logD
import br.com.norrorex.makaduevento.utils.snack
import br.com.norrorex.makaduevento.utils.show
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.toast
import br.com.norrorex.makaduevento.utils.buildAlertFinishEvaluation
import br.com.norrorex.makaduevento.utils.questionTypeChoice
import br.com.norrorex.makaduevento.utils.questionTypeNumerical
import br.com.norrorex.makaduevento.utils.questionTypeText

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.activity_paper_evaluation_set.*

import org.joda.time.DateTime

class PaperEvaluationSetActivity : BaseActivity(), PaperEvaluationSetViewContract, ClickTracked {


    override lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun setPresenter(presenter: PaperEvaluationSetPresenterContract) {
        paperEvaluationSetPresenter = presenter
    }

    override fun activityName(): String {
        return PaperEvaluationSetActivity::class.java.simpleName
    }

    override fun returnContext(): Context {
        return this
    }

    override fun hasBackButton(): Boolean = false


    lateinit var paperEvaluationSetPresenter: PaperEvaluationSetPresenterContract
    lateinit var adapter: SetQuestionAdapter
    /**
     * The id of the set being answered; updateCurrentPaperSet replaces it when the presenter
     * delivers a set that keeps going.
     */
    lateinit var currentPaperSetId: String
    lateinit var paperId: String
    /**
     * Stays false until updateCurrentPaperSet copies the set's isLast flag; it is passed on each
     * submit.
     */
    var isLastSet: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paper_evaluation_set)
        // The presenter field is lateinit, so it must be assigned here before onStart or any other
        // presenter call.
        setPresenter(PaperEvaluationSetPresenter(this))
        paperEvaluationSetPresenter.onStart()

        inc_next_set_button.findViewById<TextView>(R.id.tv_default).text = getString(R.string.btn_next_paper_evaluation)

        // The adapter must exist before loadSet, because the presenter's setContent callback
        // writes into it.
        setUpAdapter()
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(returnContext())

        // Both extras are read into non-null lateinit fields, so the starting intent must supply
        // "currentEvaluationSet" and "paperId".
        currentPaperSetId = intent.getStringExtra("currentEvaluationSet")
        paperId = intent.getStringExtra("paperId")


        paperEvaluationSetPresenter.setHeaderInfo(paperId)
        logD("paperset: $currentPaperSetId \npaperId: $paperId")

        paperEvaluationSetPresenter.loadSet(paperId, currentPaperSetId)

        inc_next_set_button.setOnClickListener(this)
        iv_back_screen_paper_detail_evaluation.setOnClickListener(this)
    }

    override fun callOnclick(v: View?) {
        when (v?.id) {
            br.com.norrorex.makaduevento.abrapso.R.id.iv_back_screen_paper_detail_evaluation -> onBackPressed()

            br.com.norrorex.makaduevento.abrapso.R.id.inc_next_set_button -> {

                // The submit runs only when validation returns an empty string; otherwise the
                // first problem is shown in a snackbar on the root layout.
                val unansweredMessage = getUnansweredMessage()
                if (unansweredMessage.isNotEmpty())
                    snack(root, unansweredMessage)
                else {
                    // A question with no answer object is sent with commentary "" and rating 0.0.
                    // A question with no selected choice is sent with a null choice id.
                    val answers = adapter.items.map {
                        PaperEvaluationAnswerDTO(
                                commentary = it.answer?.commentary ?: "",
                                rating = it.answer?.rating ?: 0.0,
                                ratingSetQuestionId = it.id,
                                ratingSetQuestionChoiceId = it.questionChoices.find { it.selected }?.id)
                    }.toMutableList()
                    // isLastSet goes along with the answers, so the presenter knows whether this
                    // set ends the evaluation.
                    paperEvaluationSetPresenter.answerSet(paperId, currentPaperSetId, answers, isLastSet)
                }
            }
        }
    }

    /**
     * Checks run in a fixed order (numerical, then text, then choice), and only the first failing
     * question is reported. Each message is a warning string followed by that question's text. For
     * example, a zero-star question and an empty text question both present give only the grade
     * warning.
     */
    private fun getUnansweredMessage(): String {
        // star rating question left at zero
        val unratedQuestionDTO: SetQuestionDTO? =
                adapter.items.find {
                    // A missing answer counts as rating 0.0, so an untouched star question fails
                    // this check.
                    it.questionTypeId == questionTypeNumerical &&
                            (it.answer?.rating ?: 0.0) == 0.0
                }
        if (unratedQuestionDTO != null) return getString(R.string.str_message_warn_grade_bigger_than_zero) + unratedQuestionDTO.question
        // commentary question without text
        var unansweredCommentaryQuestionDTO: SetQuestionDTO? =
                adapter.items.find {
                    it.questionTypeId == questionTypeText &&
                            it.answer?.commentary.isNullOrEmpty()
                }
        if (unansweredCommentaryQuestionDTO != null) return getString(R.string.str_message_warn_let_your_message) + unansweredCommentaryQuestionDTO.question
        // option selector question without a selected choice
        unansweredCommentaryQuestionDTO =
                adapter.items.find {
                    it.questionTypeId == questionTypeChoice &&
                            !it.questionChoices.any { it.selected }
                }
        if (unansweredCommentaryQuestionDTO != null) return getString(R.string.str_message_warn_select_one_option) + unansweredCommentaryQuestionDTO.question

        return ""
    }


    /**
     * Builds the time range from whichever dates exist. Start 14:00 and end 15:30 give "14:00-
     * 15:30", only an end gives "- 15:30", and neither hides the label and the value.
     */
    override fun fillScreenFields(paper: PaperLocal) {
        val startText = paper.presentationDateStart?.let {
            String.format("%s", DateTime(paper.presentationDateStart).toString("HH:mm"))
        } ?: ""

        val endText = paper.presentationDateEnd?.let {
            String.format("- %s", DateTime(paper.presentationDateEnd).toString("HH:mm"))
        } ?: ""
        val finalText: CharSequence = (startText + endText)
        if (finalText.isNotEmpty()) {
            tv_paper_start_end_time_evaluation.text = finalText
            tv_paper_start_end_time_label_evaluation.show()
            tv_paper_start_end_time_evaluation.show()
        } else {
            tv_paper_start_end_time_label_evaluation.hide()
            tv_paper_start_end_time_evaluation.hide()
        }

        tv_place_paper_detail_evaluation.text = paper.presentationPlace
        tv_paper_title_talk_detail_evaluation.text = paper.title
        tv_unique_id_paper_detail_evaluation.text = paper.uniqueId
    }

    /**
     * Shows the end-of-evaluation dialog, with one listener that closes the screen and one that
     * restarts from the first set.
     */
    override fun finishEvaluation() =
            buildAlertFinishEvaluation(
                    this,
                    okClickListner(),
                    reevaluateClickListner()
            ).show()


    fun okClickListner() =
            DialogInterface.OnClickListener { _, _ ->
                toast(this, getString(R.string.str_message_info_evaluation_ended))
                finish()
            }

    /**
     * Restarting needs the cached paper for its firstSetId. If the cache has no paper, the screen
     * closes with an error toast instead.
     */
    fun reevaluateClickListner() = DialogInterface.OnClickListener { _, _ ->
        val paper = paperEvaluationSetPresenter.loadPaperFromCache(paperId)
        if (paper != null) {
            paperEvaluationSetPresenter.loadSet(paperId, paper.firstSetId)
            toast(this, getString(R.string.str_message_info_restarting_evaluation))
        } else {
            finish()
            toast(this, getString(R.string.str_message_error_restarting_evaluation))

        }
    }

    fun setUpAdapter() {
        // Starts with an empty list; questions arrive later through setContent.
        adapter = SetQuestionAdapter(mutableListOf())

        rv_set_questions.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_set_questions.adapter = adapter
    }

    /**
     * A set whose keepGoing is false ends the screen with the "evaluation ended" toast. Otherwise
     * its id and isLast flag are kept for the next submit.
     */
    override fun updateCurrentPaperSet(paperSet: SetDTO) {
        if (paperSet.keepGoing) {
            currentPaperSetId = paperSet.id
            isLastSet = paperSet.isLast
        } else {
            toast(this, getString(R.string.str_message_info_evaluation_ended))
            finish()
        }
    }

    override fun setContent(items: List<SetQuestionDTO>) {
        adapter.setContent(items)
    }


    override val root: ViewGroup get() = this.ll_paper_evaluation_root


    /**
     * The presenter is told to finish after the activity's own teardown has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        paperEvaluationSetPresenter.onFinish()
    }

}
