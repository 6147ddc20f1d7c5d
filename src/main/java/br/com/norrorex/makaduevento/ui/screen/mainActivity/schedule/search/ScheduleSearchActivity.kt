/*
 * Shows a searchable list of the talks cached for the selected event and narrows it as the user
 * types. The lazily built presenter opens its Realm in onStart and closes it in onDestroy. The
 * lazily built adapter is first filled from that Realm, so it must not be touched before onStart.
 * Every query change reloads the event's talks and replaces the adapter contents with the matches.
 * Row taps open the talk detail screen, and like taps go through the talk repository and redraw
 * that row.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.repository.talks.TalkRepository
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory.TalkListAdapter.TalkListAdapter
import br.com.norrorex.makaduevento.ui.screen.talkDetail.TalkDetailActivity
import br.com.norrorex.makaduevento.utils.removeSpecialCharacters

import com.miguelcatalan.materialsearchview.MaterialSearchView

import kotlinx.android.synthetic.main.fragment_category_search.*

class ScheduleSearchActivity : BaseActivity(), ScheduleSearchViewContract, MaterialSearchView.OnQueryTextListener {

    // The first access happens in setUpAdapter, and it queries the presenter's Realm, so it needs
    // onStart to have run.
    private val talkListAdapter by lazy { getAdapter() }
    private val scheduleSearchPresenter by lazy { ScheduleSearchPresenter(this) }

    override fun hasBackButton(): Boolean = false

    // Left empty because this activity builds its own presenter through the lazy field below.
    override fun setPresenter(presenter: ScheduleSearchPresenterContract) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_category_search)

        setSupportActionBar(findViewById(R.id.search_toolbar) as Toolbar)
        supportActionBar?.title = ""

        // Must come before setUpAdapter, since building the adapter reads the lateinit realm,
        // which would throw if it were not yet opened.
        scheduleSearchPresenter.onStart()
        setUpAdapter()
    }

    fun setUpAdapter() {
        rv_schedule_search_category.adapter = talkListAdapter
        rv_schedule_search_category.layoutManager = LinearLayoutManager(this)
    }

    // Submitting and typing run the same filter; a null query leaves the current list untouched.
    override fun onQueryTextSubmit(query: String?): Boolean {

        if(query != null){
            searchOnItems(query)
        }

        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {

        if(newText != null){
            searchOnItems(newText)
        }

        return false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.search_menu, menu)
        val item = menu.findItem(R.id.action_search)
        searchbar.setMenuItem(item)
        // Opens the search bar as soon as the menu is built, so the screen starts ready for input.
        searchbar.showSearch(true)

        searchbar.setOnQueryTextListener(this)
        searchbar.setBackIcon(null)
        searchbar.setCloseIcon(null)

        return true
    }

    override fun activityName(): String = ScheduleSearchActivity::class.java.name

    override fun getRoot(): ViewGroup = fl_search_root

    override fun returnContext(): Context = this

    override fun onDestroy() {
        super.onDestroy()
        scheduleSearchPresenter.onFinish()
    }

    private fun getAdapter(): TalkListAdapter =
        TalkListAdapter(scheduleSearchPresenter.loadAllFromCache(returnContext().getSelectedEventId()),
                onItemClick(),
                onLikeClick(),
                returnContext(),
                true)

    // Starts each call from the full cached list rather than the adapter's current items, so
    // deleting characters widens the results again.
    private fun searchOnItems(query: String) {
        val list = scheduleSearchPresenter.loadAllFromCache(returnContext().getSelectedEventId())

        // Any blank query, such as "   ", restores the whole list instead of filtering.
        if(query.isBlank()){
            talkListAdapter.setItens(list)
            return
        }

        // Matches against both the raw text and the text with special characters removed
        var filteredList = list.filter {
            // Matching is case-insensitive, so the query "ana" keeps a talk whose speaker is named
            // "ANA" or whose room contains "Ana".
            it.category.contains(query, true) ||
            it.title.contains(query, true) ||
            it.room.contains(query, true) ||
            it.speakers.any {
                it.name.contains(query, true)
            }||
            removeSpecialCharacters(it.category).contains(query, true) ||
            removeSpecialCharacters(it.title).contains(query, true) ||
            removeSpecialCharacters(it.room).contains(query, true) ||
            it.speakers.any {
                removeSpecialCharacters(it.name).contains(query, true)
            }

        }

        // The filter returns a read-only list, and setItens takes a mutable one.
        talkListAdapter.setItens(filteredList.toMutableList())
    }

    fun onLikeClick(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                // Looks up the talk at the tapped position and toggles its like through a
                // repository built for this tap, then redraws only that row.
                TalkRepository(getRoot(), returnContext()).handleLike(talkListAdapter.getItemAt(position).id)
                talkListAdapter.notifyItemChanged(position)
            }
        }
    }

    fun onItemClick(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                val data = talkListAdapter.getItemAt(position)
                val intent = Intent(returnContext(), TalkDetailActivity::class.java)
                // The detail screen gets only the talk id and not the talk itself.
                intent.putExtra("talkId", data.id)
                returnContext().startActivity(intent)
            }
        }
    }
}
