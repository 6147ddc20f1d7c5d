package br.com.norrorex.makaduevento

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Not a test (surefire's patterns skip it): starts the app as a phone would, under Robolectric.
 * Starts the backend stand-in, launches the manifest's MAIN/LAUNCHER activity, follows each activity the app
 * itself starts, and prints each screen. Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val server = Host.start()
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        // screens++ compares the old value, so at most 10 screens are shown; this stops activities
        // that keep starting each other.
        while (intent != null && screens++ < 10) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            Host.settle(3000)
            println("== ${cls.simpleName}")
            Host.texts(activity).forEach { println("   $it") }
            // Null ends the loop when the screen started no activity.
            intent = shadowOf(app).nextStartedActivity
        }
        server.stop()
    }
}
