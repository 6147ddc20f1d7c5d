/*
 * Screen where a participant waits for a group's interactive session to open. onCreate reads the
 * group id and a parcelled InteractiveDTO from the intent, wires the vote button and creates the
 * presenter. When an id is present, it asks the presenter to check the group straight away.
 * Pressing the button repeats the check. The view contract offers two outcomes: openInteractive,
 * which starts InteractiveRunningActivity, and showInteractiveClosedMessage, which shows a
 * snackbar.
 */
package br.com.norrorex.makaduevento.ui.screen.interactiveWaiting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive.InteractiveDTO
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.screen.interactiveRunning.InteractiveRunningActivity
import br.com.norrorex.makaduevento.utils.toast
import br.com.norrorex.makaduevento.utils.snack

import com.google.firebase.analytics.FirebaseAnalytics

class InteractiveWaitingActivity : BaseActivity(), ClickTracked, InteractiveWaitingViewContract {

    override lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var interactiveWaitingPresenter: InteractiveWaitingPresenterContract

    /**
     * Starts as an empty string but is overwritten in onCreate with the extra, which is null when
     * the intent lacks it. That null is what callOnclick tests.
     */
    var currentInteractiveGroupId: String? = ""

    var runningInteractiveDTO :InteractiveDTO? = null

    override fun hasBackButton(): Boolean = true

    override fun getRoot(): ViewGroup {
        return findViewById<ConstraintLayout>(R.id.cl_interactive_waiting_root)
    }

    override fun returnContext(): Context {
        return this
    }

    override fun activityName(): String = InteractiveWaitingActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interactive_waiting)
        setSupportActionBar(findViewById<Toolbar>(R.id.tb_interacive_waiting))
        setActionBarBackArrow()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        currentInteractiveGroupId = intent.getStringExtra("currentInteractiveGroup")
        runningInteractiveDTO = intent.getParcelableExtra<InteractiveDTO>("runningInteractive")

        // The button is an included layout, so its label is set on the text view inside it.
        findViewById<View>(R.id.inc_enter_to_vote).apply {
            findViewById<TextView>(R.id.tv_default).text = getString(R.string.btn_enter_to_vote)
        }

        findViewById<View>(R.id.inc_enter_to_vote).setOnClickListener(this)

        // Must run before the check below, since checkInterativeIsRunning goes through the
        // lateinit presenter and would throw if the presenter were unset.
        setPresenter(InteractiveWaitingPresenter(this))

        currentInteractiveGroupId?.apply {
            interactiveWaitingPresenter.checkInterativeIsRunning(this)
        }

    }

    override fun callOnclick(v: View?) {
        when (v?.id) {
            (br.com.norrorex.makaduevento.abrapso.R.id.inc_enter_to_vote) -> {
                // Without a group id there is nothing to check, so the screen closes and tells the
                // user to choose an activity.
                if (currentInteractiveGroupId != null){
                    interactiveWaitingPresenter.checkInterativeIsRunning(currentInteractiveGroupId!!)
                } else {
                    finish()
                    toast(returnContext(), getString(R.string.str_warning_msg_choose_your_activity))
                }
            }
        }
    }

    override fun setPresenter(presenter: InteractiveWaitingPresenterContract) {
        interactiveWaitingPresenter = presenter
    }

    override fun openInteractive(response: InteractiveDTO) {
        val intent = Intent(this, InteractiveRunningActivity::class.java)
                .apply {
                    // The whole response travels as a Parcelable under this key, so the receiving
                    // screen must read the same key to get the DTO.
                    putExtra("currentInteractiveGroup", response)
                }
        startActivity(intent)
    }

    override fun showInteractiveClosedMessage() {
        getRoot().snack(getString(R.string.str_message_info_closed_interactive))
    }

}
