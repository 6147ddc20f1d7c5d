/*
 * Shows a searchable list of the papers cached for the selected event and filters it live as the
 * user types. The presenter opens its Realm in onStart, which must run before setUpAdapter reads
 * the cache. After that, each query change reloads the full list from Realm and filters it.
 * Tapping a row opens the paper's detail screen, and tapping its like control flips the favorited
 * flag and sends a like or unlike. The Realm is closed in onDestroy.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.repository.papers.PaperRepository
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category.subCategory.papersAdapter.PaperListAdapter
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.search.PaperSearchViewContract
import br.com.norrorex.makaduevento.ui.screen.paperDetail.PaperDetailActivity
import br.com.norrorex.makaduevento.utils.removeSpecialCharacters

import com.miguelcatalan.materialsearchview.MaterialSearchView

import kotlinx.android.synthetic.main.activity_category_search.*

class PaperSearchActivity : BaseActivity(), PaperSearchViewContract, MaterialSearchView.OnQueryTextListener {

    // Built with this activity as its view contract. Its realm is not usable until onStart is
    // called from onCreate.
    private val presenter: PaperSearchPresenter = PaperSearchPresenter(this)

    lateinit var paperListAdapter: PaperListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_search)
        setSupportActionBar(search_toolbar)
        supportActionBar?.title = ""
        // Must come before setUpAdapter, because loadAllFromCache reads the realm that is opened
        // here.
        presenter.onStart()
        setUpAdapter()
    }

    fun setUpAdapter() {
        // Starts with every cached paper for the selected event. The two callbacks are passed in
        // this order: toggle-like first, then item click.
        paperListAdapter = PaperListAdapter(
                presenter.loadAllFromCache(getSelectedEventId(returnContext())),
                this,
                onToggleLike(),
                onItemClick()
        )
        rv_schedule_search_category.adapter = paperListAdapter
        rv_schedule_search_category.layoutManager = LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)

        val item = menu?.findItem(R.id.action_search)
        searchbar.setMenuItem(item)
        // Opens the search view at once and removes its back and close icons, so the screen is the
        // search itself.
        searchbar.showSearch(true)
        searchbar.setOnQueryTextListener(this)
        searchbar.setBackIcon(null)
        searchbar.setCloseIcon(null)

        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let { q ->
            searchOnItems(q)
        }
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let { n ->
            searchOnItems(n)
        }
        return false
    }

    override fun getRoot(): ViewGroup {
        return fl_search_root
    }

    // Reloads the full list on every call instead of filtering the adapter's current items, so
    // deleting characters widens the results again. A paper matches on a case-insensitive
    // substring of its category, title, place, author name or uniqueId. Each field is checked both
    // as stored and after removeSpecialCharacters. The query itself is not stripped.
    private fun searchOnItems(query: String) {
        val list = presenter.loadAllFromCache(getSelectedEventId(returnContext()))
        // Text callbacks can arrive before setUpAdapter has run. In that case the query is
        // ignored.
        if (this::paperListAdapter.isInitialized) {
            // A blank query such as "  " restores the whole list.
            if (query.isBlank()) {
                paperListAdapter.setItems(list)
            } else {
                paperListAdapter.setItems(
                        list.filter { p
                            -> p.category.removeSpecialCharacters().contains(query, true)
                                .or(p.title.removeSpecialCharacters().contains(query, true))
                                .or(p.presentationPlace.removeSpecialCharacters().contains(query, true))
                                .or(p.author.name.removeSpecialCharacters().contains(query, true))
                                .or(p.uniqueId.removeSpecialCharacters().contains(query, true))
                                .or(p.category.contains(query, true))
                                .or(p.title.contains(query, true))
                                .or(p.presentationPlace.contains(query, true))
                                .or(p.author.name.contains(query, true))
                                .or(p.uniqueId.contains(query, true))
                        }.toMutableList())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After the realm is closed, the Realm-backed items held by the adapter can no longer be
        // read.
        presenter.onFinish()
    }

    // Looks up the paper at the tapped adapter position and passes its id under the "paperId"
    // extra.
    fun onItemClick(): OnRowClick = object : OnRowClick {
        override fun onPositionClicked(index: Int) {
            val paper = paperListAdapter.getItemAt(index)
            val intent = Intent(returnContext(), PaperDetailActivity::class.java)
            intent.putExtra("paperId", paper.id)
            returnContext().startActivity(intent)
        }
    }

    fun onToggleLike(): OnRowClick = object : OnRowClick {
        override fun onPositionClicked(index: Int) {
            val paper = paperListAdapter.getItemAt(index)
            // The paper is a managed Realm object from the presenter's realm, so writing to it
            // needs a transaction.
            presenter.realm.executeTransaction { paper.favorited = !paper.favorited }
            // Reads the flag after the flip. If it is now true, like is called. If it is false,
            // unlike is called.
            if (paper.favorited) PaperRepository().like(paper.id, returnContext()) else PaperRepository().unlike(paper.id, returnContext())
            // Redraws only the toggled row.
            paperListAdapter.notifyItemChanged(index)
        }
    }

    override fun hasBackButton(): Boolean = false

    override fun returnContext(): Context = this

    override fun activityName(): String = PaperSearchActivity::class.java.name

    override fun setPresenter(presenter: PaperSearchPresenterContract) {
        // The activity creates its own presenter, so the given one is ignored.
    }
}
