/*
 * Screen that lists the talks happening now and opens the question form for the one picked.
 * onCreate sets the presenter, builds an empty adapter, then opens the presenter's database and
 * requests the current talks. Results arrive through setContent, which either fills the list or
 * shows the empty state. Picking a row starts NewQuestionActivity for a result, and whatever comes
 * back is shown as a toast before this screen closes. onDestroy lets the presenter release its
 * database.
 */
package br.com.norrorex.makaduevento.ui.screen.talkQuestionList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.ViewGroup
import android.widget.LinearLayout

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.ScheduleTalkLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.newQuestion.NewQuestionActivity
import br.com.norrorex.makaduevento.ui.screen.talkQuestionList.adapter.TalkHappeningQuestionAdapter
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.requestMakeQuestionShortcut
import br.com.norrorex.makaduevento.utils.show
import br.com.norrorex.makaduevento.utils.toast

class TalkQuestionListActivity : BaseActivity(), TalkQuestionViewContract {

    lateinit var talkQuestionListPresenter : TalkQuestionPresenterContract
    lateinit var talkQuestionListAdapter : TalkHappeningQuestionAdapter

    override fun activityName(): String= TalkQuestionListActivity::class.java.simpleName

    override fun hasBackButton(): Boolean = true

    /**
     * Looked up on each access, so it only works after setContentView.
     */
    override val root: ViewGroup
        get() = findViewById<CoordinatorLayout>(R.id.cl_ask_to_speaker_root)

    override fun returnContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_talk_question_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.tb_talk_question_list))
        setActionBarBackArrow()
        // The presenter must be assigned here, before the apply block below reads the lateinit
        // field.
        setPresenter(TalkQuestionPresenter(this))
        // The adapter has to exist before loading starts, because setContent writes into it.
        setUpRecyclerView()
        // onStart opens the Realm instance, so it runs before the load request.
        talkQuestionListPresenter.apply {
            onStart()
            loadHappeningNowTalks()
        }
    }

    private fun setUpRecyclerView() {
        talkQuestionListAdapter = TalkHappeningQuestionAdapter(
                mutableListOf(),
                returnContext(),
                onItemClick()
        )

        findViewById<RecyclerView>(R.id.rv_talks_happening_now).apply {
            adapter = talkQuestionListAdapter
        }

        findViewById<RecyclerView>(R.id.rv_talks_happening_now).layoutManager =
                LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Maps the clicked position back to its talk and passes the talk id as the "discussionId"
     * extra. The request code ties the reply to onActivityResult.
     */
    fun onItemClick(): OnRowClick = object : OnRowClick {
        override fun onPositionClicked(index: Int) {
            val item: ScheduleTalkLocal = talkQuestionListAdapter.getItemAt(index)
            Intent(returnContext(), NewQuestionActivity::class.java).apply {
                putExtra("discussionId", item.id)
            }.also { intent ->
                startActivityForResult(intent, requestMakeQuestionShortcut)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == requestMakeQuestionShortcut) {
            // Anything other than RESULT_OK, including a cancelled form, counts as not sent.
            val message = if (resultCode == RESULT_OK)
                getString(R.string.str_message_info_question_sent)
            else
                getString(R.string.str_message_warning_question_not_sent)
            returnContext().toast(message)
            // The screen closes after a single question attempt, whether or not it succeeded.
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        talkQuestionListPresenter.onFinish()
    }

    override fun setContent(talks: List<ScheduleTalkLocal>) {
        // An empty list leaves the adapter's earlier items in place and only swaps which container
        // is visible.
        if (talks.isEmpty()) {
            findViewById<LinearLayout>(R.id.ll_screen_no_content).show()
            findViewById<LinearLayout>(R.id.ll_screen_content).hide()
        } else {
            talkQuestionListAdapter.setItems(talks)
            findViewById<LinearLayout>(R.id.ll_screen_no_content).hide()
            findViewById<LinearLayout>(R.id.ll_screen_content).show()
        }
    }

    override fun setPresenter(presenter: TalkQuestionPresenterContract) {
        talkQuestionListPresenter = presenter
    }
}
