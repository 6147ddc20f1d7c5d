/*
 * Search screen for the speakers of the selected event. onCreate makes the presenter, opens its
 * store through onStart and then fills the adapter from the cache. Each change to the query
 * re-reads the cache, filters it and passes the result to the adapter through setData. A row click
 * looks up the speaker by position in the adapter and opens SpeakerDetailActivity with its id. The
 * presenter's store stays open for the activity's life and is closed in onDestroy.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers.speakersSearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers.speakerAdapter.SpeakerAdapter
import br.com.norrorex.makaduevento.ui.screen.speakerDetail.SpeakerDetailActivity
import br.com.norrorex.makaduevento.utils.removeSpecialCharacters

import com.miguelcatalan.materialsearchview.MaterialSearchView

import kotlinx.android.synthetic.main.activity_speaker_search.*

class SpeakerSearchActivity: BaseActivity(), SpeakerSearchViewContract, MaterialSearchView.OnQueryTextListener {
    override fun activityName(): String = SpeakerSearchActivity::class.java.simpleName
    override fun hasBackButton(): Boolean = false
    override fun returnContext(): Context = this

    lateinit var speakerPresenter: SpeakerSearchPresenterContract
    lateinit var speakerAdapter: SpeakerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speaker_search)
        setSupportActionBar(t_speaker_search)
        supportActionBar?.title = ""

        // onStart must run before setUpAdapter, because loadCache reads the presenter's realm,
        // which is only set in onStart.
        setPresenter(SpeakerSearchPresenter(this))
        speakerPresenter.onStart()

        setUpAdapter()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)

        val item = menu.findItem(R.id.action_search)
        msv_speaker_search.setMenuItem(item)
        // Opens the search view at once, and every text change from then on reaches this activity.
        msv_speaker_search.showSearch(true)
        msv_speaker_search.setOnQueryTextListener(this)
        msv_speaker_search.setBackIcon(null)
        msv_speaker_search.setCloseIcon(null)

        return true
    }

    // Builds a new handler on each call. The index is looked up in the adapter's current list, so
    // after filtering it picks the filtered speaker, and that speaker's id is passed under the key
    // speakerId.
    fun onItemClick()= object : OnRowClick {
        override fun onPositionClicked(index: Int) {
            val speaker = speakerAdapter.getSpeakerAt(index)
            val intent = Intent(returnContext(), SpeakerDetailActivity::class.java)
            intent.putExtra("speakerId", speaker.id)
            startActivity(intent)
        }

    }

    fun setUpAdapter(){
        val speakerList = speakerPresenter.loadCache(getSelectedEventId(returnContext()))

        speakerAdapter = SpeakerAdapter(speakerList, onItemClick(), returnContext())
        rv_speaker_search.adapter = speakerAdapter
        rv_speaker_search.layoutManager = LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        searchOnItems(query)
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        searchOnItems(newText)
        return false
    }

    // The cache is reloaded on every call, so each query filters the full list instead of
    // narrowing the last result. A blank or whitespace-only query brings back the whole list. A
    // speaker matches when the query appears, ignoring case, in the name, email or surname, either
    // as stored or after removeSpecialCharacters. For example, 'sil' matches the surname 'Silva'.
    // The adapter then sorts the matches by name.
    private fun searchOnItems(query: String){
        val speakerList = speakerPresenter.loadCache(getSelectedEventId(returnContext()))

        if (query.isBlank()){
            speakerAdapter.setData(speakerList)
        } else {
            val tempFilteredList: MutableList<SpeakerDTOLocal> = mutableListOf()

            speakerList.forEach {
                if (it.name.contains(query, true) ||
                    it.email.contains(query, true) ||
                    it.surname.contains(query, true) ||
                    removeSpecialCharacters(it.name).contains(query, true) ||
                    removeSpecialCharacters(it.email).contains(query, true) ||
                    removeSpecialCharacters(it.surname).contains(query, true)
                ) {
                    tempFilteredList.add(it)
                }
            }

            speakerAdapter.setData(tempFilteredList)

        }
    }

    override fun setPresenter(presenter: SpeakerSearchPresenterContract) {
        this.speakerPresenter = presenter
    }

    override fun onDestroy() {
        super.onDestroy()
        speakerPresenter.onFinish()
    }
}
