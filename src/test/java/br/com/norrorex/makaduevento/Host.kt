package br.com.norrorex.makaduevento

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import backend.gson
import backend.str
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserResponseDTO
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import br.com.norrorex.makaduevento.services.providers.updateSelectedEvent
import br.com.norrorex.makaduevento.utils.NORROREX_SP_LOGGED_USER_TOKEN
import br.com.norrorex.makaduevento.utils.updateSharedPreferences
import io.reactivex.plugins.RxJavaPlugins
import io.realm.Realm
import org.robolectric.RuntimeEnvironment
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

    const val ANA = "a0000000-0000-4000-8000-000000000001"
    const val BRUNO = "a0000000-0000-4000-8000-000000000002"
    const val E1 = "e0000000-0000-4000-8000-000000000001"
    const val E2 = "e0000000-0000-4000-8000-000000000002"

    // As on a new phone: an empty Realm, and a fresh backend that the app is pointed at.
    fun start(): BackendServer {
        Realm.reset()
        return BackendServer.start().also { System.setProperty("makadu.backend.url", it.url) }
    }

    // What the splash, the login and the event list leave behind: the white label, the user and the events in Realm,
    // the user's token and the chosen event in the preferences.
    fun signIn(server: BackendServer, userId: String = ANA, eventId: String = E1) {
        val app = RuntimeEnvironment.getApplication()
        app.updateSharedPreferences(NORROREX_SP_LOGGED_USER_TOKEN, userId)
        updateSelectedEvent(app, eventId)
        val store = server.store
        val user = gson.fromJson(store.userOut(store.users.first { it.str("id") == userId }, userId), UserResponseDTO::class.java)
        Realm.getDefaultInstance().executeTransaction { realm ->
            realm.insertOrUpdate(gson.fromJson(store.whiteLabel, WhiteLabelDTO::class.java))
            realm.copyToRealmOrUpdate(user.toUserRealm(app))
            store.events.forEach { realm.copyToRealmOrUpdate(gson.fromJson(store.eventOut(it, userId), EventDTOLocal::class.java)) }
        }
    }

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
