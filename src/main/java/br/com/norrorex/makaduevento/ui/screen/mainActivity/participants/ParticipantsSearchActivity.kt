/*
 * Shows the participants of the selected event in a searchable list and opens a profile or a chat
 * for a tapped row. In onCreate the presenter reads the event's UserLocal rows through this
 * activity's Realm and returns them through showList, which stores them as baseList and fills the
 * adapter. Each query change or submit filters baseList in memory, while a blank query reloads
 * from Realm instead. The Realm is opened when the activity is constructed and closed in
 * onDestroy, so every presenter query has to run between those two points.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.participants

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.chat.ChatActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.participants.adapter.ParticipantsAdapter
import br.com.norrorex.makaduevento.ui.screen.userProfile.UserProfileActivity
import br.com.norrorex.makaduevento.utils.removeSpecialCharacters
import br.com.norrorex.makaduevento.utils.setDecorator
import com.miguelcatalan.materialsearchview.MaterialSearchView
import io.realm.Realm
import kotlinx.android.synthetic.main.activity_speaker_search.*
import org.jetbrains.anko.startActivity

class ParticipantsSearchActivity : BaseActivity(), ParticipantsSearchContract.View,
    MaterialSearchView.OnQueryTextListener {

    override fun activityName(): String = ParticipantsSearchActivity::class.java.simpleName

    override fun hasBackButton() = false

    /**
     * Built before the realm field below is initialized, which works because the presenter only
     * reads realm when loadCache is called.
     */
    private val presenter = ParticipantsSearchPresenter(this)

    /**
     * The click handlers look rows up in this same adapter, so their positions refer to whatever
     * list it currently shows, filtered or not.
     */
    private val adapter: ParticipantsAdapter by lazy {
        ParticipantsAdapter(
            arrayListOf(),
            onItemClicked(),
            onChatClicked(),
            this
        )
    }

    /**
     * The presenter queries through this instance; it must stay open until onDestroy closes it.
     */
    override var realm: Realm = Realm.getDefaultInstance()

    /**
     * Holds the full, unfiltered event list, and searches always filter this list rather than the
     * adapter's data, so widening a query brings back rows that were hidden.
     */
    private var baseList: List<UserLocal> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speaker_search)

        setSupportActionBar(t_speaker_search)
        supportActionBar?.title = ""

        rv_speaker_search.layoutManager = LinearLayoutManager(this)
        rv_speaker_search.setDecorator(this, R.drawable.shape_line_horizontal_black, 1)
        rv_speaker_search.adapter = adapter
        presenter.loadCache(this.getSelectedEventId())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.search_menu, menu)

        val item = menu.findItem(R.id.action_search)
        msv_speaker_search.setMenuItem(item)
        // Opens the search field as soon as the menu exists, so the screen starts in search mode.
        msv_speaker_search.showSearch(true)
        msv_speaker_search.setOnQueryTextListener(this)

        msv_speaker_search.setBackIcon(null)
        msv_speaker_search.setCloseIcon(null)

        return true
    }

    /**
     * Also called after a blank query reloads from Realm, which is how clearing the search
     * restores the full list.
     */
    override fun showList(list: List<UserLocal>) {
        baseList = list
        adapter.setData(baseList.toMutableList())
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let {
            searchOnItems(query)
        }

        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let {
            searchOnItems(it)
        }

        return false
    }

    override fun onDestroy() {
        realm.close()

        super.onDestroy()
    }

    /**
     * A row is kept if the query appears, ignoring case, in its name, email or surname, either as
     * stored or after removeSpecialCharacters; for example, the query "ana" keeps a row named
     * "Mariana". The kept rows stay in baseList order, and all six checks run because the infix or
     * does not short-circuit.
     */
    private fun searchOnItems(query: String) {
        if (query.isBlank()) {
            presenter.loadCache(this.getSelectedEventId())
        } else {
            val temporaryList = arrayListOf<UserLocal>()

            baseList.forEach {
                val searchCondition =
                    (it.name.contains(query, ignoreCase = true)
                            or it.email.contains(query, ignoreCase = true)
                            or it.surname.contains(query, ignoreCase = true)
                            or it.name.removeSpecialCharacters().contains(query, ignoreCase = true)
                            or it.email.removeSpecialCharacters().contains(query, ignoreCase = true)
                            or it.surname.removeSpecialCharacters().contains(query, ignoreCase = true)
                            )

                if (searchCondition)
                    temporaryList.add(it)
            }

            adapter.setData(temporaryList.toMutableList())
        }
    }

    private fun onItemClicked() = object :
        OnRowClick {
        override fun onPositionClicked(index: Int) {
            // The index is a position in the adapter's current, possibly filtered, data.
            val item = adapter.getItemAt(index)

            startActivity<UserProfileActivity>("userId" to item.id)
        }
    }

    private fun onChatClicked() = object :
        OnRowClick {
        override fun onPositionClicked(index: Int) {
            val item = adapter.getItemAt(index)

            // The chat screen receives the participant's id and display name under these two extra
            // keys.
            startActivity<ChatActivity>(
                "userIdChat" to item.id,
                "userNameChat" to item.name
            )
        }
    }

}
