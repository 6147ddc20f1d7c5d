/*
 * Lists the chats of the selected event and opens a chat when a row is tapped. onCreate builds the
 * RecyclerView and its adapter, creates the presenter, lets it open its Realm and asks it to load
 * the list. The presenter then pushes item lists back through setItens, both from local storage
 * and whenever stored items change. A tap clears that row's unread counter through the presenter
 * and starts ChatActivity. onDestroy lets the presenter release its Realm and listeners.
 */
package br.com.norrorex.makaduevento.ui.screen.chatList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatItemDTOLocal
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.chat.ChatActivity
import br.com.norrorex.makaduevento.ui.screen.chatList.adapter.ChatListAdapter
import br.com.norrorex.makaduevento.utils.setDecorator

class ChatListActivity : BaseActivity(), ChatListViewContract {

    lateinit var chatListPresenter: ChatListPresenter
    lateinit var adapter: ChatListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_list)
        setSupportActionBar(findViewById(R.id.tb_chat_list))
        setActionBarBackArrow()

        // Has to run before loadChatList, because that call may reach setItens at once and
        // setItens uses the lateinit adapter.
        setUpAdapter()

        setPresenter(ChatListPresenter(this))
        chatListPresenter.onStart()
        chatListPresenter.loadChatList(returnContext().getSelectedEventId(), returnContext().getUserToken())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this check, a destroy before onCreate reached setPresenter would throw
        // UninitializedPropertyAccessException.
        if (::chatListPresenter.isInitialized)
            chatListPresenter.onFinish()
    }

    fun setUpAdapter() {
        // Starts with an empty list; rows only appear once the presenter calls setItens.
        adapter = ChatListAdapter(ArrayList(), onItemClicked(), returnContext())
        findViewById<RecyclerView>(R.id.rv_chat_list).layoutManager =
            LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.rv_chat_list).setDecorator(
            returnContext(),
            R.drawable.shape_line_horizontal_black,
            1
        )

        findViewById<RecyclerView>(R.id.rv_chat_list).adapter = adapter
    }

    fun onItemClicked(): OnRowClick {
        return object: OnRowClick {
            override fun onPositionClicked(index: Int) {
                // The item is read from the adapter at tap time, so it matches whatever list was
                // last shown.
                val chatItemDTOLocal = adapter.getItemAt(index)
                chatListPresenter.clearUnreadMessagesFrom(chatItemDTOLocal)
                val intent = Intent(returnContext(), ChatActivity::class.java)
                // ChatActivity gets the chat's id and name under these two keys.
                intent.putExtra("userIdChat", chatItemDTOLocal.id)
                intent.putExtra("userNameChat", chatItemDTOLocal.name)
                startActivity(intent)
            }
        }
    }

    override fun setItens(items: List<ChatItemDTOLocal>) = adapter.setItems(items)

    override fun returnContext(): Context = this

    override fun setPresenter(presenter: ChatListPresenter) {chatListPresenter = presenter}

    override fun getRoot(): ViewGroup = findViewById<CoordinatorLayout>(R.id.cl_chat_list_root)

    override fun activityName(): String = ChatListActivity::class.java.simpleName

    override fun hasBackButton(): Boolean = true
}
