/*
 * Shows one running interactive question taken from the intent, lets the user answer by picking
 * one of its options or by typing free text, and counts down to the question's end date. Whether
 * the question has answer options decides the mode both in onCreate and when send is clicked, so
 * the two checks must agree. Answers go to the presenter, which onCreate creates and binds through
 * setPresenter. answerSent and notSentAnswer show a toast, and only answerSent closes the screen.
 * The timer started in onCreate is cancelled in onDestroy.
 */
package br.com.norrorex.makaduevento.ui.screen.interactiveRunning

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive.InteractiveDTO
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.interactiveRunning.adapter.InteractiveRunningAdapter
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.show
import br.com.norrorex.makaduevento.utils.snack
import br.com.norrorex.makaduevento.utils.toast

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class InteractiveRunningActivity : BaseActivity(), InteractiveRunningViewContract, ClickTracked {

    /**
     * Bound through setPresenter in onCreate, before any click can send an answer.
     */
    lateinit var interactivePresenter: InteractiveRunningPresenterContract
    /**
     * Read from the "currentInteractiveGroup" intent extra. A non-empty answersOptions list
     * selects options mode and an empty one selects text mode.
     */
    lateinit var currentInteractive: InteractiveDTO
    /**
     * Only set in options mode by setUpAdapter, so it is touched only on paths that exist when
     * answersOptions is non-empty.
     */
    lateinit var adapter: InteractiveRunningAdapter
    override lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Built by setUpCountDownTimer and started in onCreate. onDestroy cancels it so no tick writes
     * to the views after the screen is gone.
     */
    lateinit var countDownTimer: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interactive_running)
        setSupportActionBar(findViewById<Toolbar>(R.id.tb_interactive_list_running))
        setActionBarBackArrow()
        firebaseAnalytics = FirebaseAnalytics.getInstance(returnContext())
        setPresenter(InteractiveRunningPresenter(this))
        currentInteractive = intent.getParcelableExtra("currentInteractiveGroup")

        findViewById<TextView>(R.id.tv_current_interactive_question).text = currentInteractive.question
        // The send button is a shared included layout: its label is replaced and its icon hidden.
        findViewById<View>(R.id.inc_send_interactive).findViewById<TextView>(R.id.tv_default).text = getString(R.string.btn_send_interactive)
        hide(findViewById<View>(R.id.inc_send_interactive).findViewById<ImageView>(R.id.iv_default))

        // Options mode lists the choices in the RecyclerView. Text mode shows the edit field and
        // hides the list.
        if (!currentInteractive.answersOptions.isEmpty()) {
            setUpAdapter()
            adapter.setItems(currentInteractive.answersOptions)
        } else {
            show(findViewById<EditText>(R.id.et_interactive_answer_text))
            // In text mode the send button's visibility follows whether the field holds any text.
            setTextWatcher()
            hide(findViewById<RecyclerView>(R.id.rv_interactive_question_answer_options))
        }

        // The activity itself is the click listener, and callOnclick filters by view id.
        findViewById<View>(R.id.inc_send_interactive).setOnClickListener(this)

        // The remaining time is measured once, from now to the end date. For example, an end 90000
        // ms away starts the timer at 90000.
        setUpCountDownTimer(currentInteractive.endDate.time - System.currentTimeMillis())
        countDownTimer.start()

    }

    fun setTextWatcher() {
        findViewById<EditText>(R.id.et_interactive_answer_text).addTextChangedListener(object : TextWatcher {
            // Runs after every edit: clearing the field back to empty hides send, and typing one
            // character shows it again.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty())
                    hide(findViewById(R.id.inc_send_interactive))
                else show(findViewById(R.id.inc_send_interactive))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }

    override fun callOnclick(v: View?) {
        if(v?.id == R.id.inc_send_interactive){

            // Uses the same mode test as onCreate. Options mode sends the option at
            // adapter.selectedIndex, which onItemClicked sets, and text mode sends the typed
            // string.
            if(!currentInteractive.answersOptions.isEmpty()){
                val chosenAnswer = adapter.getItemAt(adapter.selectedIndex)
                interactivePresenter.sendAnswer(currentInteractive.id, chosenAnswer)
            } else {
                val enteredAnswer = findViewById<EditText>(R.id.et_interactive_answer_text).text.toString()
                // If text answer, verify
                if(enteredAnswer.isEmpty()) showRequiredFieldMessage()
                else {
                    interactivePresenter.sendAnswer(currentInteractive.id, enteredAnswer)
                }
            }
        }
    }

    /**
     * Used as the anchor for the required-field snackbar.
     */
    override fun getRoot(): ViewGroup {
        return findViewById(R.id.cl_interactive_running_root)
    }

    fun setUpCountDownTimer(initialDuration: Long) {
        // Ticks every 100 ms, so the label refreshes about ten times a second.
        countDownTimer = object : CountDownTimer(initialDuration, 100) {
            override fun onFinish() {
                findViewById<TextView>(R.id.tv_time_to_end_interactive).text = getString(R.string.str_interactive_ended)
            }

            override fun onTick(millisUntilFinished: Long) {

                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)

                val formatedTime: String
                // Over a minute the label shows minutes and leftover seconds. For example, 125300
                // ms gives minutes 2 and seconds 125 - 120 = 5, so the label reads "2:5".
                if(minutes > 0){
                    val seconds = (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(minutes))
                    formatedTime = String.format("%d:%d", minutes, seconds )

                } else {
                    // Under a minute it shows seconds and milliseconds. For example, 42750 ms
                    // gives seconds 42 and millis 42750 - 42000 = 750, so the label reads
                    // "42,750".
                    val seconds =  TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)

                    val millis =  millisUntilFinished - (seconds*1000)
                    formatedTime = String.format("%d,%03d", seconds, millis)
                }

                findViewById<TextView>(R.id.tv_time_to_end_interactive).text =
                        getString(R.string.str_interactive_ends_ins) + " $formatedTime"
            }

        }
    }

    override fun showRequiredFieldMessage() {
        getRoot().snack(getString(R.string.str_message_required_field))
    }

    /**
     * A successful send toasts and closes the screen. notSentAnswer only toasts, which leaves the
     * screen open so the user can send again.
     */
    override fun answerSent() {
        returnContext().toast(getString(R.string.str_message_info_answer_sent))
        finish()
    }

    override fun notSentAnswer() {
        returnContext().toast(getString(R.string.str_message_warn_not_answer_sent))
    }

    fun setUpAdapter() {
        // Starts with an empty list, which onCreate fills through setItems right after this call.
        adapter = InteractiveRunningAdapter(ArrayList(), onItemClicked(), returnContext())
        findViewById<RecyclerView>(R.id.rv_interactive_question_answer_options)
                .setAdapter(adapter)
        findViewById<RecyclerView>(R.id.rv_interactive_question_answer_options)
                .setLayoutManager(LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false))
    }

    fun onItemClicked(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                // Stores the position that callOnclick later reads to pick the answer to send.
                adapter.selectedIndex = position
                val selectedUI = adapter.getItemAt(position)

                for(item in adapter.answers)
                {
                    item.selected = false
                }
                // Every flag was just cleared, so this toggle always sets the clicked option to
                // true and leaves exactly one option marked.
                selectedUI.selected = !selectedUI.selected
                adapter.notifyDataSetChanged()
                // Send becomes visible as soon as any option is chosen.
                show(findViewById<View>(R.id.inc_send_interactive))
            }
        }
    }

    override fun returnContext(): Context {
        return this
    }

    override fun onDestroy() {
        // Stops pending ticks before the activity is torn down.
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun setPresenter(presenter: InteractiveRunningPresenterContract) {
        this.interactivePresenter = presenter
    }

    override fun activityName(): String {
        return InteractiveRunningActivity::class.java.simpleName
    }

    override fun hasBackButton(): Boolean {
        return true
    }
}
