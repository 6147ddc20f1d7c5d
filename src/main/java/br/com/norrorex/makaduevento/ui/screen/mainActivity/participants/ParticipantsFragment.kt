/*
 * Lists the selected event's participants from the local Realm cache and keeps the list in step
 * with it. onActivityCreated builds the adapter, queries UserLocal rows by eventId and re-renders
 * on each change of those results. It then asks ParticipantsRepositoryNetwork for the
 * participants, with this fragment as the view it reports to. The options menu offers search and
 * the chat list, whose icon carries an unread count. A row tap opens that user's profile, and the
 * adapter's chat callback opens ChatActivity with the user's id and name.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.participants

import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.data.repository.participants.ParticipantsRepositoryNetwork
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.chat.ChatActivity
import br.com.norrorex.makaduevento.ui.screen.chatList.ChatListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.participants.adapter.ParticipantsAdapter
import br.com.norrorex.makaduevento.ui.screen.userProfile.UserProfileActivity
import br.com.norrorex.makaduevento.utils.defaultContext
import br.com.norrorex.makaduevento.utils.setCount
import br.com.norrorex.makaduevento.utils.setDecorator

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults

import kotlinx.android.synthetic.main.fragment_participants.*

class ParticipantsFragment : BaseFragment(), ParticipantsViewContract {

    // Opened in onActivityCreated and closed in onDestroy; the participants results are usable
    // only while it is open.
    lateinit var realm: Realm
    lateinit var participants: RealmResults<UserLocal>
    lateinit var participantsAdapter: ParticipantsAdapter
    private var unreadMessagesCount: Int = 0
    // Null until onCreateOptionsMenu runs, so counts that arrive earlier are only stored in
    // unreadMessagesCount.
    var menu: Menu? = null

    companion object {
        fun getInstance(bundle: Bundle? = null): ParticipantsFragment {
            val fragment = ParticipantsFragment()
            if (bundle != null) fragment.arguments = bundle
            return fragment
        }
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        rootView = inflater.inflate(R.layout.fragment_participants, container, false)
    }

    override fun returnTag(): String = "frag_participants_view"

    override fun returnContext(): Context = defaultContext()

    override fun setPresenter(presenter: ParticipantsPresenterContract) {
    }

    override fun getRoot(): ViewGroup = rootView as ViewGroup

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)

        // The adapter must exist before setItems is first called below, because setItems
        // dereferences this lateinit field.
        participantsAdapter = ParticipantsAdapter(ArrayList(), onItemClicked(), onChatClicked(), returnContext())
        rv_participants.layoutManager = LinearLayoutManager(returnContext())
        rv_participants.setDecorator(returnContext(), R.drawable.shape_line_horizontal_black, 1)
        rv_participants.adapter = participantsAdapter

        // the list follows the cache, which the network response updates
        val eventId = returnContext().getSelectedEventId()
        realm = Realm.getDefaultInstance()
        participants = realm.where(UserLocal::class.java).equalTo("eventId", eventId).findAll()
        // Each write to matching UserLocal rows reruns setItems with the refreshed results.
        participants.addChangeListener(RealmChangeListener { setItems(it) })
        setItems(participants)

        // The second argument is true only when the cache held no participants for this event.
        ParticipantsRepositoryNetwork(returnContext()).getParticipants(eventId, participants.isEmpty(), this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards the case where the fragment is destroyed before onActivityCreated assigned realm,
        // which would otherwise throw UninitializedPropertyAccessException.
        if (this::realm.isInitialized) {
            realm.removeAllChangeListeners()
            realm.close()
        }
    }

    override fun setItems(items: List<UserLocal>) {
        // Copies the items into a new mutable list, so the adapter holds its own list and not the
        // live Realm results.
        participantsAdapter.setData(items.toMutableList())
    }

    // Stores the count first so it survives a missing or rebuilt menu. When a menu exists, the
    // chat icon's LayerDrawable shows the count as text, so 3 is shown as "3".
    override fun setMessagesNotificationCount(count: Int) {
        unreadMessagesCount = count
        (menu?.findItem(R.id.action_chat_list)?.icon as LayerDrawable?)
            ?.setCount(count.toString(), R.id.ic_chat_count, returnContext())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes items already in the menu so only participants_menu's entries remain.
        menu.clear()
        inflater.inflate(R.menu.participants_menu, menu)
        this.menu = menu
        // Reapplies a count that may have arrived before the menu existed.
        setMessagesNotificationCount(unreadMessagesCount)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> startActivity(Intent(returnContext(), ParticipantsSearchActivity::class.java))
            R.id.action_chat_list -> startActivity(Intent(returnContext(), ChatListActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun onItemClicked() = object : OnRowClick {
        override fun onPositionClicked(index: Int) {
            val intent = Intent(returnContext(), UserProfileActivity::class.java)
            // The adapter position reported by the row is resolved to the participant, whose id
            // goes in the userId extra.
            intent.putExtra("userId", participantsAdapter.getItemAt(index).id)
            startActivity(intent)
        }
    }

    private fun onChatClicked() = object : OnRowClick {
        override fun onPositionClicked(index: Int) {
            val item = participantsAdapter.getItemAt(index)
            val intent = Intent(returnContext(), ChatActivity::class.java)
            // These are the same userIdChat and userNameChat extras that ChatTest uses when it
            // opens ChatActivity directly.
            intent.putExtra("userIdChat", item.id)
            intent.putExtra("userNameChat", item.name)
            startActivity(intent)
        }
    }
}
