package br.com.norrorex.makaduevento

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import backend.gson
import backend.str
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserResponseDTO
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import br.com.norrorex.makaduevento.services.providers.updateSelectedEvent
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.talkDetail.TalkDetailActivity
import br.com.norrorex.makaduevento.utils.NORROREX_SP_LOGGED_USER_TOKEN
import br.com.norrorex.makaduevento.utils.updateSharedPreferences
import io.reactivex.plugins.RxJavaPlugins
import com.miguelcatalan.materialsearchview.MaterialSearchView
import io.realm.Realm
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

// The host's part, shared by the launcher and the tests: the backend stand-in, and the main looper run while the app's calls finish.
object Host {
    /**
     * Counts Rx tasks that have been scheduled and not yet finished, on any thread.
     */
    private val pending = AtomicInteger()

    init {
        // Installed once, when Host is first used. The count goes down in `finally`, so a task
        // that throws does not leave settle() waiting until its time limit.
        RxJavaPlugins.setScheduleHandler { task ->
            pending.incrementAndGet()
            Runnable { try { task.run() } finally { pending.decrementAndGet() } }
        }
    }

    const val ANA = "a0000000-0000-4000-8000-000000000001"
    const val BRUNO = "a0000000-0000-4000-8000-000000000002"
    const val E1 = "e0000000-0000-4000-8000-000000000001"
    const val E2 = "e0000000-0000-4000-8000-000000000002"

    // As on a new phone: the manifest's providers created at process start, an empty Realm, and a fresh backend that the app is pointed at.
    fun start(): BackendServer {
        val app = RuntimeEnvironment.getApplication()
        // Every provider declared in the manifest is built and created with its own info, as at
        // process start.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        Realm.reset()
        // The app reads the backend's url from this property, so it must be set before any screen
        // starts.
        return BackendServer.start().also { System.setProperty("makadu.backend.url", it.url) }
    }

    // What the splash, the login and the event list leave behind: the white label, the user and the events in Realm,
    // the user's token and the chosen event in the preferences.
    fun signIn(server: BackendServer, userId: String = ANA, eventId: String = E1) {
        val app = RuntimeEnvironment.getApplication()
        // The stored token is the user id itself.
        app.updateSharedPreferences(NORROREX_SP_LOGGED_USER_TOKEN, userId)
        updateSelectedEvent(app, eventId)
        val store = server.store
        // The user goes through the same JSON the backend sends, so it is stored as the app would
        // map it.
        val user = gson.fromJson(store.userOut(store.users.first { it.str("id") == userId }, userId), UserResponseDTO::class.java)
        Realm.getDefaultInstance().executeTransaction { realm ->
            realm.insertOrUpdate(gson.fromJson(store.whiteLabel, WhiteLabelDTO::class.java))
            realm.copyToRealmOrUpdate(user.toUserRealm(app))
            // Every event in the store is saved, with the follow state as seen by `userId`.
            store.events.forEach { realm.copyToRealmOrUpdate(gson.fromJson(store.eventOut(it, userId), EventDTOLocal::class.java)) }
        }
    }

    // Runs the main looper until no scheduled work is left, then lets `delayMs` of posted delays pass.
    fun settle(delayMs: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        // The 15 s limit keeps a task that never ends from hanging the test. When the limit is
        // hit, settle() returns without failing.
        val end = System.currentTimeMillis() + 15000
        do {
            looper.idle()
            // Done only when no Rx task is in flight and the looper is idle. The 5 ms sleep lets
            // background threads progress.
            if (pending.get() == 0 && looper.isIdle) break
            Thread.sleep(5)
        } while (System.currentTimeMillis() < end)
        if (delayMs > 0) {
            // Moves the clock forward so posted delays fire. Then the work they started is settled
            // with no further delay, which ends the recursion.
            looper.idleFor(Duration.ofMillis(delayMs))
            settle()
        }
    }

    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(v: View, out: MutableList<String>) {
        // A hidden view hides its whole subtree. Blank texts are skipped too.
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    // Shared by the job tests.

    // The first TextView under `root` that shows exactly `text`, visible or not.
    fun findTextView(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { findTextView(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    // The list row (RecyclerView child) that shows `text` under `root`.
    fun listRow(root: View, text: String): View {
        // `!!` fails when no view shows the text. The cast fails when there is no RecyclerView
        // above it.
        var view: View = findTextView(root, text)!!
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    fun startMainActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    // The drawer's rows as the user scrolls down to each.
    fun drawerRows(activity: Activity): Sequence<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_navigation)
        // Only bound positions have a view holder, so each row is scrolled to and settled first.
        // The sequence is lazy, so `first` stops scrolling at the match.
        return (0 until list.adapter!!.itemCount).asSequence().map { list.scrollToPosition(it); settle(); list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    fun tapDrawerItem(activity: Activity, label: String) {
        drawerRows(activity).map { it.findViewById<TextView>(R.id.tv_hamburguer_item_text) }.first { it.text == label }.performClick()
        settle()
    }

    // MainActivity with the drawer item `label` tapped, as the user does.
    fun openFromDrawer(label: String): MainActivity = startMainActivity().also { tapDrawerItem(it, label) }

    // The MainActivity screen shown in its container.
    fun shownFragment(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.fl_main_activity_container)!!

    fun tabTexts(tabs: TabLayout, textViewId: Int) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(textViewId).text.toString() }

    // The url Glide was asked to draw into this view
    fun shownUrl(v: ImageView): Any? = v.tag.let { r -> r.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(r) }

    // The next activity the app started (null when none).
    fun nextStartedActivity() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun nextScreenClassName() = nextStartedActivity()?.component?.className

    // The talk page, with the extra the schedule puts.
    fun openTalk(talkId: String): TalkDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TalkDetailActivity::class.java).putExtra("talkId", talkId)
        return Robolectric.buildActivity(TalkDetailActivity::class.java, intent).setup().get().also { settle() }
    }

    // Taps the toolbar's search icon of `activity`, and types `query` in the search screen it starts.
    fun <T : Activity> openSearch(activity: Activity, screen: Class<T>, searchViewId: Int, query: String): T {
        activity.findViewById<Toolbar>(R.id.t_timeline).menu.performIdentifierAction(R.id.action_search, 0)
        // The search screen is built from the intent the toolbar action started, so it gets that
        // intent's extras.
        val search = Robolectric.buildActivity(screen, nextStartedActivity()).setup().get()
        (search.findViewById<MaterialSearchView>(searchViewId).getChildAt(0) as EditText).setText(query)
        settle()
        return search
    }
}
