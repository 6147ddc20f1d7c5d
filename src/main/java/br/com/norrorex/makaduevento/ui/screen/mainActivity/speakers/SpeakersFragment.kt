/*
 * Shows the speakers of the selected event in a vertical list, with pull-to-refresh and a search
 * action. The fragment makes its presenter in onCreate, then in onActivityCreated builds the
 * adapter, opens the presenter with onStart and asks it for speakers. The presenter hands results
 * back through setItens, which fills the adapter. Tapping a row or the search item starts another
 * activity, and onDestroy lets the presenter close what onStart opened.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers.speakerAdapter.SpeakerAdapter
import br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers.speakersSearch.SpeakerSearchActivity
import br.com.norrorex.makaduevento.ui.screen.speakerDetail.SpeakerDetailActivity
import br.com.norrorex.makaduevento.utils.clear
import br.com.norrorex.makaduevento.utils.setDecorator
import br.com.norrorex.makaduevento.utils.defaultContext

class SpeakersFragment : BaseFragment(), SpeakersViewContract, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreate through setPresenter, so it is ready before onActivityCreated uses it.
     */
    lateinit var speakersPresenter: SpeakersPresenterContract
    /**
     * Lateinit: setItens throws if it runs before buildSpeakersAdapter has set this.
     */
    lateinit var speakerAdapter: SpeakerAdapter

    companion object {
        /**
         * Arguments are attached only for a non-null bundle, so getInstance() leaves them unset.
         */
        fun getInstance(bundle: Bundle? = null): SpeakersFragment {
            val fragment = SpeakersFragment()
            if (bundle != null) fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses context!!, so this throws if the fragment is not attached to a context.
        setPresenter(SpeakersPresenter(this, context!!))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Returns the view that setView inflated into rootView.
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter must exist before loadSpeakers, because the presenter passes results
        // straight to setItens.
        buildSpeakersAdapter()
        setHasOptionsMenu(true)

        // Must run before loadSpeakers: loadSpeakers does nothing until onStart has opened the
        // Realm.
        speakersPresenter.onStart()

        speakersPresenter.loadSpeakers(getSelectedEventId(returnContext()))

        // Swipes call onRefresh, which reloads the speakers for the same selected event.
        view!!.findViewById<SwipeRefreshLayout>(R.id.srl_pull_to_refresh_speakers).setOnRefreshListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the Realm that the presenter opened in onStart.
        speakersPresenter.onFinish()
    }

    override fun setPresenter(presenter: SpeakersPresenterContract) {
        this.speakersPresenter = presenter
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        val root = inflater.inflate(R.layout.fragment_speakers, container, false)
        rootView = root
    }

    override fun returnContext(): Context = defaultContext()

    override fun getRoot(): ViewGroup {
        return view!!.findViewById<FrameLayout>(R.id.fl_speakers_fragment_root)
    }

    override fun returnTag(): String = "frag_speakers_view"

    override fun setItens(items: MutableList<SpeakerDTOLocal>) {
        speakerAdapter.setData(items)
    }

    /**
     * Each call returns a new listener. It maps the tapped position to the adapter's speaker and
     * opens its detail screen, passing the speaker's id under "speakerId".
     */
    override fun onItemClicked(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                val speaker: SpeakerDTOLocal = speakerAdapter.getSpeakerAt(position)

                val intent = Intent(returnContext(), SpeakerDetailActivity::class.java)
                intent.putExtra("speakerId", speaker.id)

                startActivity(intent)
            }
        }
    }

    override fun clearSwipeRefresh() {
        // Looks up the same layout whose listener was set in onActivityCreated.
        val mSwipeRefreshLayout = view!!.findViewById<SwipeRefreshLayout>(R.id.srl_pull_to_refresh_speakers)
        clear(mSwipeRefreshLayout)
    }

    fun buildSpeakersAdapter() {
        // Starts with an empty list; real rows arrive later through setItens.
        speakerAdapter = SpeakerAdapter(ArrayList(), onItemClicked(), returnContext())
        val rvSpeakers = view!!.findViewById<RecyclerView>(R.id.rv_speakers_list)
        rvSpeakers.layoutManager = LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)
        rvSpeakers.adapter = speakerAdapter
        rvSpeakers.setDecorator(returnContext(), R.drawable.shape_line_horizontal_gray, 1)

    }

    override fun onRefresh() {
        speakersPresenter.loadSpeakers(getSelectedEventId(returnContext()))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first means only the search menu is shown here, not items added to the menu
        // before.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)

        menu.findItem(R.id.action_search).setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                val intent = Intent(returnContext(), SpeakerSearchActivity::class.java)
                startActivity(intent)

                // Returning true marks the click as handled.
                return true
            }
        })
    }
}
