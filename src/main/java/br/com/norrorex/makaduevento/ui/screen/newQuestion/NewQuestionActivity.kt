/*
 * Screen where the user types a question for a discussion and submits it. onCreate inflates the
 * layout, installs the toolbar with a back arrow, creates the presenter and reads the discussion
 * id from the launching intent. The activity is itself the send icon's click listener, and
 * callOnclick handles that icon's id by checking the text and asking the presenter to send it. The
 * outcome comes back through the QuestionSender callbacks, which finish the activity with
 * RESULT_OK or RESULT_CANCELED for the caller.
 */
package br.com.norrorex.makaduevento.ui.screen.newQuestion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.QuestionSender
import br.com.norrorex.makaduevento.utils.snack

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.activity_new_question.*

class NewQuestionActivity : BaseActivity(), NewQuestionViewContract, QuestionSender, ClickTracked {

    lateinit var newQuestionPresenter: NewQuestionPresenterContract
    override lateinit var firebaseAnalytics: FirebaseAnalytics

    // Holds the "discussionId" extra from the launching intent. It is set in onCreate and passed
    // with every question sent.
    lateinit var discussionId: String

    override fun activityName(): String {
        return NewQuestionActivity::class.java.simpleName
    }

    override fun hasBackButton() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_question)

        setSupportActionBar(tb_ask_to_speaker)
        setActionBarBackArrow()

        setPresenter(NewQuestionPresenter(this))

        firebaseAnalytics = FirebaseAnalytics.getInstance(returnContext())

        discussionId = intent.getStringExtra("discussionId")

        iv_create_post_ask_question.setOnClickListener(this)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (back arrow) item counts as a cancellation, so the caller receives
        // RESULT_CANCELED. This branch returns true for any item once the when has run.
        return if (hasBackButton()) {
            when (item.itemId) {
                android.R.id.home -> {
                    onQuestionNotSent()
                }
                else -> super.onOptionsItemSelected(item)
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun callOnclick(v: View?) {
        when (v?.id) {
            R.id.iv_create_post_ask_question -> {
                val question = et_post_body_ask_question.text.toString()
                // Empty text never reaches the presenter, and a snackbar asks for the required
                // field instead. Text made only of spaces is not empty, so it is sent.
                if (question.isNotEmpty()) {
                    newQuestionPresenter.sendMessage(discussionId, question)
                } else {
                    snack(getRoot(), getString(R.string.str_message_required_field))
                }
            }
        }
    }

    override fun getRoot(): ViewGroup {
        return cl_new_question_root
    }

    override fun returnContext(): Context {
        return this
    }

    override fun onQuestionSent() {
        // An empty Intent is set as the result data, so the caller gets a non-null Intent along
        // with the code.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onQuestionNotSent() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    // Called from onCreate. Since newQuestionPresenter is lateinit, nothing may use it before that
    // call.
    override fun setPresenter(presenter: NewQuestionPresenterContract) {
        newQuestionPresenter = presenter
    }

}
