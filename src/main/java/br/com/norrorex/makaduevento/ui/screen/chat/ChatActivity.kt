/*
 * Shows a one-to-one chat screen: it reads the other user's name and id from the intent, lists
 * messages in a RecyclerView and sends new ones from an included input bar. It drives a
 * ChatPresenter that opens Realm in onStart and closes it in onFinish, so onStart must run before
 * any load and onFinish runs on destroy. The presenter pushes messages back through setData, which
 * refills the adapter, reports the list as seen and scrolls to the end. triggerReload starts a
 * load and clears the input.
 */
package br.com.norrorex.makaduevento.ui.screen.chat

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatMessageDTOLocal
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.screen.chat.adapter.ChatAdapter
import br.com.norrorex.makaduevento.utils.getUser
import br.com.norrorex.makaduevento.utils.hideKeyboard
import br.com.norrorex.makaduevento.utils.loadImage
import br.com.norrorex.makaduevento.utils.snack

import com.google.firebase.analytics.FirebaseAnalytics

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.synthetic.main.activity_chat.*

class ChatActivity : BaseActivity(), ChatViewContract, ClickTracked {

    lateinit var chatPresenter: ChatPresenterContract

    // Id of the other user, read from the "userIdChat" extra; while it is null, loading, sending
    // and seen reports are all skipped.
    var userChatTarget : String? = null

    lateinit var chatAdapter: ChatAdapter

    override lateinit var firebaseAnalytics: FirebaseAnalytics

    // Order matters: the presenter must exist and have opened Realm, and the adapter,
    // firebaseAnalytics and userChatTarget must be set before triggerReload, because loadMessages
    // calls setData straight away.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        setSupportActionBar(tb_chat_list)
        setActionBarBackArrow()
        setPresenter(ChatPresenter(this))
        chatPresenter.onStart()
        setUpAdapter()
        firebaseAnalytics = FirebaseAnalytics.getInstance(returnContext())

        val userNameChat = intent.getStringExtra("userNameChat")
        supportActionBar?.title = userNameChat
        userChatTarget = intent.getStringExtra("userIdChat")

        setUpBottomNewMessage()
        chatPresenter.loadImageUserMessage()
        triggerReload()
    }

    fun setUpAdapter() {
        chatAdapter = ChatAdapter(ArrayList())
        rv_chat_messages_list.layoutManager = LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)
        rv_chat_messages_list.adapter = chatAdapter
    }

    override fun fillNewQuestionImage(profilePicture: String) {
        loadImage(profilePicture, inc_new_message.findViewById<CircleImageView>(R.id.civ_user_image_post), returnContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards against destruction before setPresenter ran, when reading the lateinit property
        // would throw.
        if (this::chatPresenter.isInitialized) {
            chatPresenter.onFinish()
        }
    }

    override fun getRoot(): ViewGroup = cl_chat_message_root

    override fun returnContext(): Context = this

    // Runs for the first local snapshot and again on every Realm change, so each update also sends
    // a seen report for the current list; with 5 messages it scrolls to position 4.
    override fun setData(list: List<ChatMessageDTOLocal>) {
        chatAdapter.setItems(list)
        userChatTarget?.let {
            chatPresenter.seeMessages(it, list)
            rv_chat_messages_list.scrollToPosition(chatAdapter.itemCount - 1)
        }
    }

    override fun scrollBottom() {
        rv_chat_messages_list.scrollToPosition(chatAdapter.itemCount - 1)
    }

    // Reloads the current chat, then hides the keyboard and empties the input field.
    override fun triggerReload() {
        userChatTarget?.let { chatPresenter.loadMessages(it) }
        hideKeyboard(inc_new_message.findViewById<EditText>(R.id.et_post_to_forum), returnContext())
        inc_new_message.findViewById<EditText>(R.id.et_post_to_forum).text.clear()
    }

    // Runs before ClickTracked logs its event. A blank message, empty or spaces only, shows a
    // snackbar instead of sending; otherwise the text goes to the presenter together with the
    // getUserToken value.
    override fun callOnclick(v: View?) {
        when (v?.id) {
            br.com.norrorex.makaduevento.abrapso.R.id.iv_post_question_talk_detail -> {
                if (inc_new_message.findViewById<EditText>(R.id.et_post_to_forum).text.isNotBlank()) {
                    val message = inc_new_message.findViewById<EditText>(R.id.et_post_to_forum).text.toString()

                    userChatTarget?.let {
                        chatPresenter.sendMessage(message, it, returnContext().getUserToken())
                    }
                } else {
                    getRoot().snack(getString(R.string.str_message_required_field))
                }
            }
        }
    }

    // Registers this activity as the click listener so taps go through ClickTracked.onClick. The
    // avatar falls back to an empty path when no user is found for the token, and
    // fillNewQuestionImage can later replace it.
    private fun setUpBottomNewMessage() {
        inc_new_message.findViewById<ImageView>(R.id.iv_post_question_talk_detail).setOnClickListener(this)

        val currentUser = getUser(returnContext().getUserToken())

        inc_new_message.findViewById<EditText>(R.id.et_post_to_forum).hint = getString(R.string.str_hint_send_message)

        val imagePath = currentUser?.profilePicture ?: ""

        loadImage(imagePath, inc_new_message.findViewById<CircleImageView>(R.id.civ_user_image_post), returnContext())
    }

    override fun showSendingMessageError() {
        getRoot().snack(getString(R.string.str_message_error_default))
    }

    override fun setPresenter(presenter: ChatPresenterContract) {
        chatPresenter = presenter
    }

    override fun activityName(): String = ChatActivity::class.java.simpleName

    override fun hasBackButton(): Boolean = true

}
