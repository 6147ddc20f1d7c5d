/*
 * Shows the list of events, lets the user filter it from a search bar in the toolbar and opens the
 * main screen for the chosen event. onCreate builds the adapter and the presenter, onStart asks
 * the presenter to load events, and the presenter pushes lists back through setAdapterContent. Row
 * taps and single-result loads both go through onSelectItem, which may ask for a password;
 * eventClick then switches notification topics, marks the event followed and restarts the task at
 * MainActivity. The presenter owns a Realm instance that onDestroy closes.
 */
package br.com.norrorex.makaduevento.ui.screen.eventList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import br.com.norrorex.makaduevento.services.providers.updateSelectedEvent
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.eventList.adapter.EventListAdapter
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.utils.removeSpecialCharacters
import br.com.norrorex.makaduevento.utils.setDecorator
import br.com.norrorex.makaduevento.utils.subscribeToTopic
import br.com.norrorex.makaduevento.utils.unsubscribeFromCurrentTopic
import com.google.firebase.analytics.FirebaseAnalytics
import com.miguelcatalan.materialsearchview.MaterialSearchView
import kotlinx.android.synthetic.main.activity_event_list.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.customView
import org.jetbrains.anko.find
import org.jetbrains.anko.include

class EventListActivity: BaseActivity(), EventListActivityViewContract, MaterialSearchView.OnQueryTextListener {

    /**
     * Set in onCreate via setPresenter; onStart, onDestroy, search and selection all read it, so
     * none of them may run before onCreate.
     */
    lateinit var eventListPresenter: EventListPresenterContract

    override fun activityName(): String = EventListActivity::class.java.simpleName

    override fun hasBackButton(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_list)
        setSupportActionBar(t_event_search)
        setPresenter(EventListPresenter(this))
        setUpRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        eventListPresenter.onStart()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val item = menu?.findItem(R.id.action_search)
        msv_event_search.setMenuItem(item)
        // Opens the search bar as soon as the menu is built and sends typing to onQueryTextSubmit
        // and onQueryTextChange.
        msv_event_search.showSearch(true)
        msv_event_search.setOnQueryTextListener(this)
        msv_event_search.setBackIcon(null)
        msv_event_search.setCloseIcon(null)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter's listeners and closes its Realm once the activity is gone.
        eventListPresenter.onFinish()
    }

    override fun setPresenter(presenter: EventListPresenterContract) {
        eventListPresenter = presenter
    }

    override fun returnContext(): Context = this

    override fun getRootView(): ViewGroup = cl_root_event_list

    override fun setAdapterContent(events: List<EventDTOLocal>, fromCache: Boolean) {
        (rv_event_list.adapter as EventListAdapter).updateItems(events)
        // Only a non-cache list with exactly one event opens that event straight away; the
        // presenter's listener and loadEvents both pass true, so their lists never do.
        if (!fromCache && events.size == 1)
            onSelectItem(0)
    }

    override fun setUpRecyclerView() {
        rv_event_list.layoutManager = LinearLayoutManager(this)
        rv_event_list.isNestedScrollingEnabled = false
        rv_event_list.setDecorator(returnContext(), R.drawable.shape_line_horizontal_white, 1)
        rv_event_list.adapter = EventListAdapter(ArrayList(), FirebaseAnalytics.getInstance(returnContext()), object : OnRowClick {
            override fun onPositionClicked(index: Int) {
                onSelectItem(index)
            }
        })
    }

    // Password-protected events that are not followed yet ask for the password first
    fun onSelectItem(index: Int) {
        // The index refers to the adapter's current list, which may be a filtered one.
        val item = (rv_event_list.adapter as EventListAdapter).getItemAt(index)
        if (item.password.isNotEmpty() && item.followedEvent.not()) {
            alert {
                customView {
                    include<LinearLayout>(R.layout.password_dialog) {
                        val nameEditText = find<TextInputEditText>(R.id.et_psw)
                        val buttonOk = find<Button>(R.id.btn_ok)
                        buttonOk.setOnClickListener { _ ->
                            if (!(!nameEditText.text.isNullOrEmpty() && "${nameEditText.text}".equals(item.password, true))) {
                                Toast.makeText(this@EventListActivity, "A senha não é válida.", Toast.LENGTH_LONG).show()
                            } else {
                                eventClick(item)
                            }
                        }
                    }
                }
            }.show()
        } else {
            eventClick(item)
        }
    }

    private fun eventClick(event: EventDTOLocal) {

        // Leaves the previous topic, stores the new selection and then subscribes to the event id
        // as its topic, in that order.
        unsubscribeFromCurrentTopic(returnContext())
        updateSelectedEvent(returnContext(), event.id)
        subscribeToTopic(event.id)

        // Marks the event followed locally and remotely, so later lists sort it first and
        // selecting it skips the password.
        eventListPresenter.followEvent(event.id)

        val intent = Intent(returnContext(), MainActivity::class.java)
        // Clearing the task finishes this list, so going back from MainActivity does not return
        // here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        searchOnItems(query)
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        searchOnItems(newText)
        return false
    }

    private fun searchOnItems(query: String) {
        // Filters a fresh copy of every cached event, not the list on screen, so deleting
        // characters widens the results again; a blank query shows all of them without the
        // followed-first sort.
        val items = eventListPresenter.loadCachedEvents()
        if (query.isBlank())
            (rv_event_list.adapter as EventListAdapter).updateItems(items)
        else {
            val filted = items.filter {
                // Case-insensitive match on the raw title or on removeSpecialCharacters of it; the
                // infix or evaluates both sides.
                it.title.contains(query, true) or
                        removeSpecialCharacters(it.title).contains(query, true)
            }
            (rv_event_list.adapter as EventListAdapter).updateItems(filted.toMutableList())
        }
    }
}
