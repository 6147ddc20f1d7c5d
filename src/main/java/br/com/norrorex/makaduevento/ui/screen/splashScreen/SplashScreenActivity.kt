package br.com.norrorex.makaduevento.ui.screen.splashScreen

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.utils.show

/**
 * Splash screen: loads the white label on every start, then forwards one second after it arrives.
 */
class SplashScreenActivity : BaseActivity(), SplashScreenActivityViewContract {

    override fun activityName(): String  {
        return SplashScreenActivity::class.java.simpleName
    }

    override fun hasBackButton(): Boolean {
        return false
    }

    private val SPLASH_DELAY: Long = 1000
    /**
     * Created on the main thread, so posted callbacks run there; kept as a field so onStop can
     * cancel them.
     */
    private val forwardHandler = Handler()

    override fun returnContext(): Context {
        return this
    }

    override fun getRoot(): ViewGroup {
        return findViewById<LinearLayout>(R.id.ll_root_splash)
    }


    lateinit var splashScreenPresenter: SplashScreenPresenterContract

    override fun setPresenter(presenter: SplashScreenPresenterContract) {
        splashScreenPresenter = presenter
    }

    /**
     * Forwards to the next screen once the splash delay has passed.
     */
    override fun onWhiteLabelLoaded() {
        // Posted rather than run at once, so the splash stays visible SPLASH_DELAY (1000 ms) after
        // loading ends.
        forwardHandler.postDelayed({
            splashScreenPresenter.foward()
        }, SPLASH_DELAY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hide the status bar
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(R.layout.activity_splash_screen)

        // Must be set here: onStart calls the lateinit presenter and would throw if it were not
        // assigned.
        setPresenter(SplashScreenPresenter(this, this))
    }

    /**
     * Called when the activity is becoming visible to the user.
     */
    override fun onStart() {
        super.onStart()

        // Show the loading indicator if loading takes longer than expected
        Handler().postDelayed({
            val pbLoading: ProgressBar = findViewById(R.id.pb_stuck_loading)
            pbLoading.show()
        }, SPLASH_DELAY * 2)

        // Runs on every start, so coming back to this screen loads the white label again.
        splashScreenPresenter.getWhiteLabel(this)
    }

    // the user left before the delay: onStart loads the white label, and forwards, again
    override fun onStop() {
        forwardHandler.removeCallbacksAndMessages(null)
        super.onStop()
    }
}
