/*
 * Shows general info items of one type, read from the "generalInfoType" fragment argument, in a
 * pull-to-refresh RecyclerView. onCreate creates the presenter and calls onStart before anything
 * loads. onActivityCreated builds the adapter, reads the type, asks the presenter to load it, and
 * wires up the support button and the refresh listener. Row taps go to the presenter's toggleItem,
 * image taps open MediaViewerActivity, and the support button opens ChatActivity. The presenter
 * reaches back through getAdapter, getRootView and returnContext, and onDestroy calls onFinish.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.generalInfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.localStorage.GeneralInfoDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.chat.ChatActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.generalInfo.generalInfoAdapter.GeneralInfoAdapter
import br.com.norrorex.makaduevento.ui.screen.mediaViewer.MediaViewerActivity
import br.com.norrorex.makaduevento.utils.GENERAL_INFO_FAQ
import br.com.norrorex.makaduevento.utils.clear
import br.com.norrorex.makaduevento.utils.defaultContext
import br.com.norrorex.makaduevento.utils.setDecorator
import br.com.norrorex.makaduevento.utils.supportUserId

import com.google.firebase.analytics.FirebaseAnalytics

class GeneralInfoFragment : BaseFragment(), GeneralInfoViewContract, SwipeRefreshLayout.OnRefreshListener, ClickTracked {

    override lateinit var firebaseAnalytics: FirebaseAnalytics

    lateinit var generalInfoPresenter: GeneralInfoPresenterContract
    lateinit var generalInfoAdapter: GeneralInfoAdapter
    /**
     * Set from the "generalInfoType" argument by both returnTag and onActivityCreated. It stays an
     * empty string when that argument is missing.
     */
    var generalInfoType: String = ""

    companion object {
        /**
         * The bundle should carry "generalInfoType". onActivityCreated and returnTag read
         * arguments with !!, so a null bundle throws there.
         */
        fun getInstance(bundle: Bundle? = null): GeneralInfoFragment = GeneralInfoFragment().apply { arguments = bundle }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPresenter(GeneralInfoPresenter(this))
        // onStart opens the Realm that loadGeneralInfo and toggleItem use, so it has to run before
        // onActivityCreated starts the first load.
        generalInfoPresenter.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns rootView as setView filled it with the inflated fragment_general_info layout.
        return rootView
    }

    override fun callOnclick(v: View?) {
        // Only the support button is handled. Any other view id, or a null view, does nothing.
        when (v?.id) {
            br.com.norrorex.makaduevento.abrapso.R.id.inc_call_support -> {
                startActivity(Intent(returnContext(), ChatActivity::class.java).apply {
                    putExtra("userNameChat", returnContext().getString(R.string.str_name_user_support))
                    // The chat screen gets the support user's display name and id as extras.
                    putExtra("userIdChat", supportUserId)
                })
            }
        }
    }

    override fun clearRefreshing() {
        // Requires the fragment's view to exist. If it does not, !! throws.
        this.view!!
                .findViewById<SwipeRefreshLayout>(R.id.srl_pull_to_refresh_general_info)
                .clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter must exist before the load, because the presenter fills it through
        // getAdapter and the lateinit field would throw if it were unset.
        buildAdapter()

        this.firebaseAnalytics = FirebaseAnalytics.getInstance(returnContext())

        // A missing argument gives an empty type. A null arguments bundle throws.
        this.generalInfoType = this.arguments!!.getString("generalInfoType", "")
        this.generalInfoPresenter.loadGeneralInfo(this.generalInfoType)

        this.view!!
                .findViewById<View>(R.id.inc_call_support)
                .setOnClickListener(this)

        this.view!!
                .findViewById<SwipeRefreshLayout>(R.id.srl_pull_to_refresh_general_info)
                .setOnRefreshListener(this)
    }

    /**
     * Pull-to-refresh reloads the same type that was stored in onActivityCreated.
     */
    override fun onRefresh() {
        this.generalInfoPresenter.loadGeneralInfo(this.generalInfoType)
    }

    private fun buildAdapter() {
        // Starts with an empty list. The rows arrive later through setItens.
        generalInfoAdapter = GeneralInfoAdapter(arrayListOf(), onItemClicked(), onImageClicked(), returnContext())

        // this info type is shown without divider lines
        if (generalInfoType != GENERAL_INFO_FAQ) {
            // generalInfoType here holds whatever returnTag stored earlier, because
            // onActivityCreated assigns it only after this call.
            this.view!!
                    .findViewById<RecyclerView>(R.id.rv_general_info)
                    .setDecorator(returnContext(), R.drawable.shape_line_horizontal_gray, 1)
        }

        this.view!!.findViewById<RecyclerView>(R.id.rv_general_info).adapter = generalInfoAdapter
        this.view!!.findViewById<RecyclerView>(R.id.rv_general_info).layoutManager = LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Looks up the tapped row in the adapter by index and opens the media viewer with that row's
     * imageUrl as "contentUrl".
     */
    fun onImageClicked(): OnRowClick = object : OnRowClick {
        override fun onPositionClicked(index: Int) {
            val item = this@GeneralInfoFragment.generalInfoAdapter.getItemAt(index)
            val intent = Intent(returnContext(), MediaViewerActivity::class.java)
            intent.putExtra("contentUrl", item.imageUrl)
            startActivity(intent)
        }
    }

    /**
     * Hands the tap to the presenter, which flips the row's expanded flag in Realm and redraws
     * that row.
     */
    fun onItemClicked(): OnRowClick = object : OnRowClick {
        override fun onPositionClicked(index: Int) {
            this@GeneralInfoFragment.generalInfoPresenter.toggleItem(index)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the presenter's Realm. Loads or toggles after this point would use a closed
        // Realm.
        generalInfoPresenter.onFinish()
    }

    override fun getAdapter(): GeneralInfoAdapter = generalInfoAdapter

    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        this.rootView = inflater.inflate(R.layout.fragment_general_info, container, false)
    }

    override fun returnTag(): String {
        // Also stores the type here, so the tag is available before onActivityCreated runs.
        generalInfoType = this.arguments!!.getString("generalInfoType", "")
        // For example, type "x" gives "frag_general_info_viewx", and an empty type gives
        // "frag_general_info_view".
        return "frag_general_info_view$generalInfoType"
    }

    override fun setItensToScreen(items: List<GeneralInfoDTOLocal>) {
        generalInfoAdapter.setItens(items)
    }

    override fun getRootView(): ViewGroup {
        // The presenter passes this root FrameLayout to GeneralInfoRepository.
        return this.view!!.findViewById<FrameLayout>(R.id.fl_general_info_root)
    }

    override fun returnContext(): Context {
        return defaultContext()
    }

    override fun setPresenter(presenter: GeneralInfoPresenterContract) {
        this.generalInfoPresenter = presenter
    }
}
