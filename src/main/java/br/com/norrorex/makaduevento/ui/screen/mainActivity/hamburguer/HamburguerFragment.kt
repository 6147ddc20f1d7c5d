/*
 * Fills the navigation drawer with a vertical RecyclerView of rows, the user's picture, name and
 * job title, and the selected event's title and subscribe button. The presenter is created in
 * onActivityCreated and pushes data back through the view-contract setters, while onStart and
 * onDestroy forward to its onStart and onFinish. Row clicks close the drawer on MainActivity and
 * show the fragment the presenter maps to the row's id. subscribeUrl is set by handleEventData and
 * read when the subscribe button opens a web view.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.hamburguer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import br.com.norrorex.makaduevento.data.model.localStorage.HamburguerLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.hamburguer.hambuguerAdapter.HambuguerAdapter
import br.com.norrorex.makaduevento.ui.screen.webView.WebViewActivity
import br.com.norrorex.makaduevento.utils.defaultContext
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.loadImage
import br.com.norrorex.makaduevento.utils.show

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.fragment_hamburguer.*

class HamburguerFragment : BaseFragment(), HamburguerViewContract, ClickTracked {

    lateinit var hamburguerPresenter: HamburguerPresenterContract
    lateinit var hamburguerAdapter: HambuguerAdapter
    // Stays empty until handleEventData runs; callOnclick sends it to WebViewActivity under the
    // key "webViewUrl".
    var subscribeUrl: String = ""
    override lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        /**
         * Arguments are attached only when a bundle is given, so a null bundle leaves them unset.
         */
        fun getInstance(bundle: Bundle?=null): HamburguerFragment {
            val hamburguerFragment = HamburguerFragment()
            if (bundle != null) { hamburguerFragment.arguments = bundle }
            return hamburguerFragment
        }
    }

    override fun returnTag(): String {
        return "frag_navigation_view"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // setView below inflates fragment_hamburguer and stores it with setRootView; this returns
        // that stored root.
        return getRootView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter must be set before setUpScreen, which calls setEventSelectedName on it;
        // otherwise the lateinit property would throw.
        setPresenter(HamburguerPresenter(this))
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // The fragment itself is the click listener for these views.
        iv_edit_profile_hamburguer.setOnClickListener(this)
        iv_user_picture_hamburguer.setOnClickListener(this)
        iv_change_event.setOnClickListener(this)
        // The adapter starts with an empty list; setAdapterContent replaces its items once the
        // presenter supplies them.
        hamburguerAdapter = HambuguerAdapter(ArrayList(), this, onPositionClickedHandler())
        rv_navigation.adapter = hamburguerAdapter
        rv_navigation.layoutManager = LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)
        setUpScreen()
    }

    override fun setInstitutionName(title: String) {
        tv_hamburguer_selected_event.text = title
    }

    override fun handleEventData(event: EventDTOLocal) {
        tv_hamburguer_selected_event.text = event.title
        subscribeUrl = event.subscribeUrl
        // An empty URL hides the button, and its click listener is attached only when it is shown.
        if (subscribeUrl.isEmpty()) {
            hide(inc_btn_subscribe_navigation)
        } else {
            show(inc_btn_subscribe_navigation)
        inc_btn_subscribe_navigation.setOnClickListener(this)
        }
    }

    override fun onStart() {
        super.onStart()
        hamburguerPresenter.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        hamburguerPresenter.onFinish()
    }


    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        setRootView(inflater.inflate(R.layout.fragment_hamburguer, container, false))
    }

    private fun setUpScreen(){
        // The included button layout's default icon is hidden and its label is replaced with the
        // subscribe text before the event name is requested.
        hide(inc_btn_subscribe_navigation.findViewById<ImageView>(R.id.iv_default))
        inc_btn_subscribe_navigation.findViewById<TextView>(R.id.tv_default).text = getString(R.string.btn_subscribe_navigation)
        hamburguerPresenter.setEventSelectedName()
    }

    override fun setUserHamburguerInformation(user: UserLocal) {
        // A null or empty picture falls back to the placeholder drawable instead of loading an
        // image.
        if(!user.profilePicture.isNullOrEmpty()) {
            loadImage(user.profilePicture, iv_user_picture_hamburguer, returnContext())
        } else {
            iv_user_picture_hamburguer.setImageDrawable(returnContext().getDrawable(R.drawable.ic_placeholder_picture))

        }
        tv_hamburguer_user_job_title.text = user.jobTitle
        tv_hamburguer_user_name.text = user.name
    }

    override fun returnContext(): Context {
        return defaultContext()
    }

    override fun callOnclick(v: View?) {
        // Both profile images open the profile. The subscribe button opens the web view with the
        // current subscribeUrl.
        when(v?.id){
            R.id.iv_user_picture_hamburguer, R.id.iv_edit_profile_hamburguer -> {
                hamburguerPresenter.openProfile()
            }

            R.id.inc_btn_subscribe_navigation -> {
                val intent = Intent(returnContext(), WebViewActivity::class.java)
                intent.putExtra("webViewUrl", subscribeUrl)
                startActivity(intent)
            }
        }
    }

    private fun onPositionClickedHandler():OnRowClick{
        return object: OnRowClick {
            override fun onPositionClicked(index: Int) {
                // Negative indexes are ignored, so nothing closes or changes for them.
                if(index >= 0){
                    val item = hamburguerAdapter.getItemAt(index)
                    val fragment = hamburguerPresenter.getFragmentBy(item.id)
                    // This requires the host activity to be MainActivity; any other host makes the
                    // cast throw ClassCastException.
                    val activity = activity as MainActivity
                    activity.closeDrawer()
                    // If the presenter maps the id to null, the drawer still closes but the
                    // current screen stays, with the row's label unused.
                    fragment?.let{ activity.changeFragment(fragment, item.label)}
                }
            }
        }
    }

    override fun setPresenter(presenter: HamburguerPresenterContract) {
        hamburguerPresenter = presenter
    }

    override fun setAdapterContent(hamburgerItems: List<HamburguerLocal>){
        hamburguerAdapter.setItems(hamburgerItems)
    }

    override fun getRoot(): ViewGroup {
        // This frame layout is what the fragment reports as its root container.
        return fl_navigation_root
    }

}
