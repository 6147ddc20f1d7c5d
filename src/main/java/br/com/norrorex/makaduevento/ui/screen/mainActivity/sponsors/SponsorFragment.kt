/*
 * Shows sponsors in a vertical RecyclerView and opens a detail screen when a row is tapped. In
 * onActivityCreated it creates the presenter and calls onStart, which opens the Realm instance
 * that the load methods query. It then builds the adapter and picks a load call from the
 * white-label type. The presenter sends cached rows back through setItems, and the network
 * repository gets this fragment as its view. rootView is inflated in setView and returned by
 * onCreateView after the base call.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.sponsors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_COMERCIAL
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_ENTITY
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_EVENT
import br.com.norrorex.makaduevento.data.model.backendDTO.response.sponsor.SponsorDTOLocal
import br.com.norrorex.makaduevento.services.providers.selectedEventId
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.mainActivity.sponsors.adapter.SponsorAdapter
import br.com.norrorex.makaduevento.ui.screen.sponsorDetail.SponsorDetailActivity
import br.com.norrorex.makaduevento.utils.defaultContext
import br.com.norrorex.makaduevento.utils.getWhiteLabel
import br.com.norrorex.makaduevento.utils.setDecorator

class SponsorFragment : BaseFragment(), SponsorViewContract {
    // region ---------- common variables ----------//
    lateinit var sponsorPresenter: SponsorPresenterContract
    lateinit var sponsorAdapter: SponsorAdapter
    // endregion

    // region ----------- life cycle -----------//
    companion object {
        /**
         * A null bundle leaves the fragment's arguments unset rather than setting an empty Bundle.
         */
        fun getInstance(bundle: Bundle? = null): SponsorFragment {
            val sponsorFragment = SponsorFragment()
            if (bundle != null) sponsorFragment.arguments = bundle
            return sponsorFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setPresenter(SponsorPresenter(this))
        // This must run before any load call, because loadCache reads the lateinit realm that
        // onStart assigns.
        sponsorPresenter.onStart()

        // The adapter is created before loading because both load methods call setItems right
        // away, which reads the lateinit sponsorAdapter.
        sponsorAdapter = SponsorAdapter(mutableListOf(), returnContext(), onItemSelected())
        rootView.findViewById<RecyclerView>(R.id.rv_sponsor_list).adapter = sponsorAdapter
        rootView.findViewById<RecyclerView>(R.id.rv_sponsor_list).setDecorator(
                returnContext(), R.drawable.shape_line_horizontal_gray, 1)
        rootView.findViewById<RecyclerView>(R.id.rv_sponsor_list).layoutManager = LinearLayoutManager(
                returnContext(), LinearLayoutManager.VERTICAL, false)

        // determine which sponsors to show by white label type
        getWhiteLabel()?.let {
            // If there is no white label, or its type matches none of the three branches, nothing
            // is loaded and the list stays empty.
            when (it.typeId) {
                TYPE_EVENT -> sponsorPresenter.loadAllEvent(returnContext().selectedEventId)
                TYPE_ENTITY -> {
                    // A non-empty selected event id loads that event's sponsors. Otherwise it
                    // falls back to the institution's sponsors, and the !! throws if the white
                    // label has no institution.
                    if (context!!.selectedEventId != "")
                        sponsorPresenter.loadAllEvent(returnContext().selectedEventId)
                    else
                        sponsorPresenter.loadAllInstitution(it.institution!!.id)
                }
                TYPE_COMERCIAL -> sponsorPresenter.loadAllEvent(returnContext().selectedEventId)
            }
        }
    }
    // endregion

    // region --------- listeners ---------//
    override fun onItemSelected(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                // The clicked position indexes the adapter's current data, and the sponsor's id is
                // handed to the detail screen as the "sponsorId" extra.
                val sponsor = sponsorAdapter.getItemAt(position)
                val sponsorIntent = Intent(returnContext(), SponsorDetailActivity::class.java)
                sponsorIntent.putExtra("sponsorId", sponsor.id)
                returnContext().startActivity(sponsorIntent)
            }
        }
    }
    // endregion

    // region --------- methods ---------//
    override fun returnContext(): Context {
        return defaultContext()
    }

    override fun setPresenter(presenter: SponsorPresenterContract) {
        sponsorPresenter = presenter
    }

    /**
     * This replaces the adapter contents. The presenter calls it with the cached list, and the
     * repository also receives this view.
     */
    override fun setItems(items: MutableList<SponsorDTOLocal>) {
        sponsorAdapter.setData(items)
    }

    /**
     * The cast throws if the inflated layout's root is not a ViewGroup.
     */
    override fun getRoot(): ViewGroup = rootView as ViewGroup

    override fun returnTag(): String {
        return SponsorFragment::class.java.simpleName
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        rootView = inflater.inflate(R.layout.fragment_sponsor, container, false)
    }
    // endregion
}
