/*
 * Lets the user search the selected event's locally stored content and then open or like the
 * results. onCreate attaches a ContentSearchPresenter and opens its Realm through onStart, and
 * only after that builds the adapter from the cached list. Every query reloads that cache and
 * filters it in memory before handing the result to the adapter. Item taps open
 * MediaViewerActivity, like taps go to the presenter and redraw one row, and onDestroy closes the
 * presenter.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentSearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentCategory.slidesAdapter.ContentSlidesAdapter
import br.com.norrorex.makaduevento.ui.screen.mediaViewer.MediaViewerActivity
import br.com.norrorex.makaduevento.utils.removeSpecialCharacters

import com.miguelcatalan.materialsearchview.MaterialSearchView

import kotlinx.android.synthetic.main.activity_content_search.*

class ContentSearchActivity : BaseActivity(), ContentSearchViewContract,
    MaterialSearchView.OnQueryTextListener {

    lateinit var contentSlidesAdapter: ContentSlidesAdapter
    lateinit var contentSearchPresenter: ContentSearchPresenterContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_search)
        val toolbar = findViewById<Toolbar>(R.id.t_speaker_search)
        setSupportActionBar(toolbar)
        supportActionBar?.title = ""
        // Order matters here: loadCache in setUpAdapter needs the Realm that onStart opens, and
        // calling it earlier would hit the presenter's uninitialised lateinit field.
        setPresenter(ContentSearchPresenter(this))
        contentSearchPresenter.onStart()
        setUpAdapter()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val item = menu.findItem(R.id.action_search)
        msv_content_search.setMenuItem(item)

        // The search field opens as soon as the menu exists, with its back and close icons
        // removed, so the screen starts in search mode.
        msv_content_search.showSearch(true)
        msv_content_search.setOnQueryTextListener(this)
        msv_content_search.setBackIcon(null)
        msv_content_search.setCloseIcon(null)

        return true
    }

    fun setUpAdapter() {
        contentSlidesAdapter = ContentSlidesAdapter(
            contentSearchPresenter.loadCache(returnContext().getSelectedEventId()),
            onLikeItemClick(),
            returnContext(),
            onItemClick()
        )
        rv_content_search.adapter = contentSlidesAdapter
        rv_content_search.layoutManager =
            LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)
    }

    // Looks the item up by the clicked position in the adapter's current list, which may be
    // filtered, and passes its id to the viewer under the key contentId.
    fun onItemClick(): OnRowClick =
        object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                val element = contentSlidesAdapter.getItemAt(position)
                val intent = Intent(returnContext(), MediaViewerActivity::class.java)
                intent.putExtra("contentId", element.id)
                startActivity(intent)
            }
        }

    // The presenter flips favorited on the same object the adapter holds, so notifying only this
    // position is enough for the rebind to show the new like state.
    fun onLikeItemClick(): OnRowClick =
        object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                val element = contentSlidesAdapter.getItemAt(position)
                contentSearchPresenter.toggleLikedContent(element)
                contentSlidesAdapter.notifyItemChanged(position)
            }
        }

    override fun getRoot(): ViewGroup = ll_content_search_root

    override fun activityName(): String = ContentSearchActivity::class.java.simpleName

    override fun onDestroy() {
        super.onDestroy()
        contentSearchPresenter.onFinish()
    }

    override fun hasBackButton(): Boolean = false

    override fun onQueryTextSubmit(query: String): Boolean {
        searchOnItems(query)
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        searchOnItems(newText)
        return false
    }

    // Each search starts from a fresh cache load, so deleting characters widens the results again
    // instead of narrowing a list that is already filtered. A blank query shows all of the event's
    // content.
    private fun searchOnItems(query: String) {
        val contents = contentSearchPresenter.loadCache(returnContext().getSelectedEventId())
        if (query.isBlank()) {
            contentSlidesAdapter.setData(contents)
        } else {
            val contentFiltered = mutableListOf<ContentLocal>()
            // Matches both the raw fields and their special-character-free forms
            contents.forEach {
                // Matching is a case-insensitive substring search over the description, the media
                // type name and the speaker name. For example, the query work keeps an item whose
                // description is Workshop. The infix or does not short-circuit, so all six checks
                // run for every item.
                val contentMatch =
                    it.description.contains(query, true) or
                            it.mediaType.name.contains(query, true) or
                            it.speaker.name.contains(query, true) or
                            it.description.removeSpecialCharacters().contains(query, true) or
                            it.mediaType.name.removeSpecialCharacters().contains(query, true) or
                            it.speaker.name.removeSpecialCharacters().contains(query, true)

                if (contentMatch) {
                    contentFiltered.add(it)
                }
            }
            contentSlidesAdapter.setData(contentFiltered)
        }
    }

    override fun setPresenter(presenter: ContentSearchPresenterContract) {
        this.contentSearchPresenter = presenter
    }

    override fun returnContext(): Context = this
}
