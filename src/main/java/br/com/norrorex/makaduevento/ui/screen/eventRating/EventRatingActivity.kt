/*
 * Lets the user rate the selected event by showing its rating questions in a vertical list and
 * submitting the answers. onCreate creates the presenter and sets up the adapter before the
 * presenter opens its Realm in onStart and loads questions for the stored event id. onDestroy then
 * lets the presenter close that Realm. The presenter reports back through setItems, answerSent and
 * notSentAnswer, and the send button is routed through callOnclick, which refuses to send while
 * any question still has a zero rating.
 */
package br.com.norrorex.makaduevento.ui.screen.eventRating

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.response.eventRating.EventRatingQuestionDTOLocal
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.screen.eventRating.adapter.EventRatingAdapter
import br.com.norrorex.makaduevento.utils.snack
import br.com.norrorex.makaduevento.utils.toast

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.activity_event_rating.*

class EventRatingActivity : BaseActivity(), EventRatingViewContract, ClickTracked {

    override lateinit var firebaseAnalytics: FirebaseAnalytics

    lateinit var eventRatingAdapter: EventRatingAdapter
    lateinit var eventRatingPresenter: EventRatingPresenterContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_rating)
        setSupportActionBar(tb_event_rating)
        setActionBarBackArrow()
        firebaseAnalytics = FirebaseAnalytics.getInstance(returnContext())

        setPresenter(EventRatingPresenter(this))

        // Must come before loadQuestions, because the presenter calls setItems synchronously when
        // cached questions exist, and that uses eventRatingAdapter.
        setUpAdapter()

        // onStart opens the Realm that loadQuestions reads from, so it has to run first; otherwise
        // the presenter's lateinit realm is read before being set.
        eventRatingPresenter.onStart()
        eventRatingPresenter.loadQuestions(eventId = getSelectedEventId(returnContext()))

        inc_send_event_rating_button.findViewById<TextView>(R.id.tv_default).text = getString(R.string.btn_event_send_rating)
        // Registered last, after the analytics instance and presenter exist, so no click can
        // arrive before they are set.
        inc_send_event_rating_button.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter closes its Realm here, so it must not be used after this point.
        eventRatingPresenter.onFinish()
    }

    override fun setItems(items: List<EventRatingQuestionDTOLocal>) {
        eventRatingAdapter.setItems(items = items)
    }

    override fun setUpAdapter() {
        // Starts with an empty list; questions arrive later through setItems.
        eventRatingAdapter = EventRatingAdapter(ArrayList())
        with(rv_event_rating) {
            layoutManager = LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)
            adapter = eventRatingAdapter
        }
    }

    override fun callOnclick(v: View?) {
        when (v?.id) {
            br.com.norrorex.makaduevento.abrapso.R.id.inc_send_event_rating_button -> {
                val ratings = eventRatingAdapter.ratings

                // Any item still at 0 blocks sending. For ratings 4, 0, 5 the error snack shows
                // and nothing is sent; an empty list passes the check and is sent as is.
                if (ratings.any { it.rating == 0 }) {
                    getRoot().snack(string = getString(R.string.str_message_error_evaluate_all_criterias))

                } else {

                    eventRatingPresenter.sendAnswer(eventId = getSelectedEventId(returnContext()),
                            answers = eventRatingAdapter.ratings)
                }
            }
        }
    }

    override fun answerSent() {
        toast(context = returnContext(),
                text = getString(R.string.str_message_info_evaluation_sent))

        // Closes the screen right after queuing the toast, which stays visible after the activity
        // is gone.
        finish()
    }


    override fun notSentAnswer() {
        getRoot().snack(string = getString(R.string.str_message_warning_evaluation_not_sent))
    }

    override fun getRoot(): ViewGroup = cl_event_rating_root

    override fun activityName() = EventRatingActivity::class.java.simpleName

    override fun returnContext(): Context = this

    override fun setPresenter(presenter: EventRatingPresenterContract) {
        eventRatingPresenter = presenter
    }

    override fun hasBackButton() = true
}
