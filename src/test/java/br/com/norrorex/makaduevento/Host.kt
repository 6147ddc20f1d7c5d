package br.com.norrorex.makaduevento

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import io.reactivex.plugins.RxJavaPlugins
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

// The host's part, shared by the launcher and the tests: the backend stand-in, and the main looper run while the app's calls finish.
object Host {
    private val pending = AtomicInteger()

    init {
        RxJavaPlugins.setScheduleHandler { task ->
            pending.incrementAndGet()
            Runnable { try { task.run() } finally { pending.decrementAndGet() } }
        }
    }

    fun startBackend(): BackendServer = BackendServer.start().also { System.setProperty("makadu.backend.url", it.url) }

    // Runs the main looper until no scheduled work is left, then lets `delayMs` of posted delays pass.
    fun settle(delayMs: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 15000
        do {
            looper.idle()
            if (pending.get() == 0 && looper.isIdle) break
            Thread.sleep(5)
        } while (System.currentTimeMillis() < end)
        if (delayMs > 0) {
            looper.idleFor(Duration.ofMillis(delayMs))
            settle()
        }
    }

    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }
}
