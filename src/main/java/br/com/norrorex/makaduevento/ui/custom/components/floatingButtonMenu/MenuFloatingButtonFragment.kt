/*
 * Shows a modal menu of shortcuts over MainActivity and routes each tap to a destination.
 * onCreateView binds the host activity and analytics, onActivityCreated attaches the fragment as
 * click listener to five hit boxes and the close button, and callOnclick dispatches on the tapped
 * view's id. In-app destinations swap the main fragment through MainActivity.changeFragment, and
 * the others start a new activity. Every branch except the support link first asks the host to
 * close the modal.
 */
package br.com.norrorex.makaduevento.ui.custom.components.floatingButtonMenu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.abrapso.R as AbrapsoR
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.screen.interactiveList.InteractiveVotingListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivityViewContract
import br.com.norrorex.makaduevento.ui.screen.mainActivity.content.ContentFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.ScheduleFragment
import br.com.norrorex.makaduevento.ui.screen.talkQuestionList.TalkQuestionListActivity
import br.com.norrorex.makaduevento.utils.defaultContext

import com.google.firebase.analytics.FirebaseAnalytics

class MenuFloatingButtonFragment : BaseFragment(), ClickTracked {
    /**
     * Set in onCreateView; because it is lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Host activity cast in onCreateView; the schedule and library branches use it to swap the
     * main fragment.
     */
    lateinit var activityContainer: MainActivity

    companion object {
        /**
         * Arguments are attached only when a bundle is given, so getInstance() leaves arguments
         * null.
         */
        fun getInstance(bundle: Bundle? = null): MenuFloatingButtonFragment {
            val fragment = MenuFloatingButtonFragment()
            if (bundle != null) fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The cast fails unless the host is a MainActivity.
        activityContainer = activity as MainActivity
        firebaseAnalytics = FirebaseAnalytics.getInstance(returnContext())
        // Returns the view that setView inflates from fragment_floating_button.
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Listeners are wired here rather than in onCreateView because requireView reads the
        // fragment's view, which exists only after onCreateView has returned.
        requireView().findViewById<LinearLayout>(R.id.ll_hit_box_my_support).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_hit_box_my_schedule).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_hit_box_my_library).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_hit_box_my_interactive_voting).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_hit_box_ask_to_speaker).setOnClickListener(this)
        requireView().findViewById<FloatingActionButton>(R.id.fab_close_modal).setOnClickListener(this)
    }

    override fun returnTag(): String {
        return "frag_floating_button_menu_view"
    }

    fun returnContext(): Context {
        return this.defaultContext()
    }

    /**
     * Throws NullPointerException when called before the view is created or after it is destroyed.
     */
    fun requireView(): View = view!!

    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        rootView = inflater.inflate(R.layout.fragment_floating_button, container, false)
    }

    /**
     * Root FrameLayout of the modal options; it goes through requireView, so it can only be read
     * while the view exists.
     */
    fun getRoot(): ViewGroup {
        return requireView().findViewById<FrameLayout>(R.id.fl_modal_options_root)
    }

    // Click ids are matched against the app flavour's R class
    override fun callOnclick(v: View?) {
        // A null view, or an id that matches no branch, falls through with no action.
        when (v?.id) {
            AbrapsoR.id.ll_hit_box_my_support -> {
                // Hands the link to whichever app handles ACTION_VIEW. The modal stays open, and
                // if no app can handle the link, startActivity throws ActivityNotFoundException.
                startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.str_link_floating_support))
                ))
            }
            AbrapsoR.id.ll_hit_box_my_schedule -> {
                (activity as MainActivityViewContract).closeModal()
                // The openOnSchedule flag travels to the new ScheduleFragment in its arguments.
                val bundle = Bundle()
                bundle.putBoolean("openOnSchedule", true)
                activityContainer.changeFragment(
                        ScheduleFragment.getInstance(bundle),
                        getString(R.string.str_screen_title_schedule)
                )
            }
            AbrapsoR.id.ll_hit_box_my_library -> {
                (activity as MainActivityViewContract).closeModal()
                val bundle = Bundle()
                // The openMyContent flag travels to the new ContentFragment in its arguments.
                bundle.putBoolean("openMyContent", true)
                activityContainer.changeFragment(
                        ContentFragment.getInstance(bundle),
                        getString(R.string.str_screen_title_content)
                )
            }
            AbrapsoR.id.ll_hit_box_my_interactive_voting -> {
                (activity as MainActivityViewContract).closeModal()
                val intent = Intent(returnContext(), InteractiveVotingListActivity::class.java)
                // The currently selected event id is passed to the voting list under the eventId
                // extra.
                intent.putExtra("eventId", getSelectedEventId(returnContext()))
                startActivity(intent)
            }
            AbrapsoR.id.ll_hit_box_ask_to_speaker -> {
                (activity as MainActivityViewContract).closeModal()
                // Unlike the voting list, this activity starts without extras.
                startActivity(Intent(returnContext(), TalkQuestionListActivity::class.java))
            }
            AbrapsoR.id.fab_close_modal -> {
                (activity as MainActivityViewContract).closeModal()
            }
        }
    }
}
