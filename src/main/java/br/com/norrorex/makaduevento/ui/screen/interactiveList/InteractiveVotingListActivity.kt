/*
 * Lists the interactive groups of a carousel or an event and opens the waiting screen for the
 * chosen group. onCreate sets up the presenter and the adapter before it asks for data, because
 * the results come back through setContent, which fills interactiveGroupAdapter. Tapping a row, or
 * getting exactly one group, starts InteractiveWaitingActivity with the group id and the group's
 * running interactive. An empty result shows a message and closes the screen.
 */
package br.com.norrorex.makaduevento.ui.screen.interactiveList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.LinearLayoutManager
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive.InteractiveGroupDTO
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.interactiveList.adapter.InteractiveGroupAdapter
import br.com.norrorex.makaduevento.ui.screen.interactiveWaiting.InteractiveWaitingActivity
import br.com.norrorex.makaduevento.utils.toast
import kotlinx.android.synthetic.main.activity_interactive_voting_list.*

class InteractiveVotingListActivity : BaseActivity(),InteractiveVotingViewContract {


    lateinit var interactiveVotingPresenterContract: InteractiveVotingPresenterContract
    lateinit var interactiveGroupAdapter: InteractiveGroupAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interactive_voting_list)

        // base setup
        setSupportActionBar(findViewById(R.id.tb_interactive_list))
        setActionBarBackArrow()

        // presenter setup
        setPresenter(InteractiveVotingPresenter(this))

        // recycler view setup
        setUpRecyclerView()

        // get event and carousel ids from the intent
        val eventId = intent.getStringExtra("eventId")
        val carouselId = intent.getStringExtra("carouselId")

        // load from the carousel when one is given, otherwise from the event
        carouselId?.let {
            interactiveVotingPresenterContract.loadInteractivesFromCarousel(it)
        } ?: interactiveVotingPresenterContract.loadInteractivesFromEvent(eventId)
    }

    override fun returnContext(): Context = this

    // Looked up again on each access rather than cached.
    override val root get() = findViewById<CoordinatorLayout>(R.id.cl_interactive_list)

    override fun activityName(): String = InteractiveVotingListActivity::class.java.simpleName

    fun setUpRecyclerView() {
        // instantiate adapter
        interactiveGroupAdapter = InteractiveGroupAdapter(ArrayList<InteractiveGroupDTO>(), returnContext(), onItemClick())

        // setup recycler view
        rv_interactives.adapter = interactiveGroupAdapter
        rv_interactives.layoutManager = LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)
    }

    fun onItemClick(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(position: Int) {

                val currentInteractiveGroupDto = interactiveGroupAdapter.getItemAt(position)

                // prepare params to send to next screen
                val intent = Intent(returnContext(), InteractiveWaitingActivity::class.java).apply {
                    // The running interactive extra is added only when the group has one;
                    // otherwise the intent carries just the group id.
                    putExtra("currentInteractiveGroup", currentInteractiveGroupDto.id)

                    currentInteractiveGroupDto.interactive?.let {
                        putExtra("runningInteractive", it)
                    }
                }

                startActivity(intent)
            }
        }
    }

    override fun setPresenter(presenter: InteractiveVotingPresenterContract) {
        this.interactiveVotingPresenterContract = presenter
    }

    override fun hasBackButton(): Boolean = true

    override fun setContent(items: List<InteractiveGroupDTO>) {

        if (items.isEmpty()) {
            toast(returnContext(), getString(R.string.str_message_error_there_is_no_interactive))
            finish()
            return
        }

        val numberOfItems = items.size
        // Items are shown even when a single group opens at once, and this activity is not
        // finished, so going back from the waiting screen finds the list filled.
        interactiveGroupAdapter.setItems(items)

        // if there's only one interactive group in the list, open it
        if (numberOfItems == 1) {
            val uniqueItem = items.firstOrNull()

            // prepare params to send to next screen
            val intent = Intent(returnContext(), InteractiveWaitingActivity::class.java).apply {
                putExtra("currentInteractiveGroup", uniqueItem?.id)
                // Unlike the tap path, this puts the interactive extra even when it is null.
                putExtra("runningInteractive", uniqueItem?.interactive)
            }

            startActivity(intent)
        }
    }
}
