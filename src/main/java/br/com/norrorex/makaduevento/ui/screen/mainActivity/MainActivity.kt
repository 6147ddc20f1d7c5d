/*
 * Runs the app's main screen: a drawer with a navigation fragment, one content container whose
 * fragment the presenter swaps, and a floating button that lays a quick-menu fragment over that
 * content. onCreate sets up the toolbar, presenter, timeline fragment, drawer and button in the
 * order the lateinit fields need. The white-label type and the selected event decide whether the
 * button shows. Back goes to the timeline first and then needs a second press within 3.5 seconds
 * to close the app. The result of the talks request comes back as a snackbar.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.FragmentManager
import android.support.v4.view.GravityCompat
import android.support.v7.app.ActionBarDrawerToggle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_COMERCIAL
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_ENTITY
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_EVENT
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.components.floatingButtonMenu.MenuFloatingButtonFragment
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.screen.mainActivity.hamburguer.HamburguerFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.TimelineFragment
import br.com.norrorex.makaduevento.utils.getWhiteLabel
import br.com.norrorex.makaduevento.utils.hasValue
import br.com.norrorex.makaduevento.utils.requestListTalksHappeningNow
import br.com.norrorex.makaduevento.utils.snack

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity: BaseActivity(), MainActivityViewContract, ClickTracked {

    //Vars
    override lateinit var firebaseAnalytics: FirebaseAnalytics

    // Built and registered as a drawer listener in setUpHamburguerMenu; its override refreshes the
    // navigation menu each time the drawer opens.
    private lateinit var drawerToggleHamburguer: ActionBarDrawerToggle
    // Set only through setPresenter; reading it before then throws, because it is lateinit.
    private lateinit var mainActivityPresenter: MainActivityPresenterContract
    // One quick-menu instance shared by callOnclick, which adds it, and closeModal, which removes
    // it, so both act on the same fragment.
    private lateinit var buttonFragmentInstance: MenuFloatingButtonFragment

    //func
    override fun activityName(): String = (MainActivity::class.java).simpleName

    //Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Must come before setUpHamburguerMenu, which configures supportActionBar and passes
        // t_timeline to the drawer toggle.
        setSupportActionBar(t_timeline)
        // Must run before the next statement, which reads mainActivityPresenter.
        setPresenter(MainActivityPresenter(this))
        // The timeline is the first content; the presenter commits it at once under the fragment's
        // own tag.
        TimelineFragment.getInstance().apply {
            mainActivityPresenter.changeFragment(this, this.returnTag())
        }

        setUpHamburguerMenu()
        // Assigned before the button gets its click listener, so callOnclick always finds it set.
        buttonFragmentInstance = MenuFloatingButtonFragment.getInstance()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        fab_fast_menu.setOnClickListener(this)

        manageFabVisibility()
    }

    override fun onStart() {
        super.onStart()
        mainActivityPresenter.onStart()
    }

    //Custom
    override fun callOnclick(v: View?) {

        //Fab Click
        if(v?.id == R.id.fab_fast_menu) {
            // add, not replace, keeps the current content fragment under the quick menu in the
            // same container; hiding the button means it cannot be tapped again until closeModal
            // shows it.
            supportFragmentManager.beginTransaction().add(R.id.fl_main_activity_container, buttonFragmentInstance, buttonFragmentInstance.returnTag()).commitAllowingStateLoss()
            fab_fast_menu.hide()
        }
    }

    override fun closeModal() {
        supportFragmentManager.beginTransaction().remove(buttonFragmentInstance).commitAllowingStateLoss()
        fab_fast_menu.show()
    }

    // The when has no else branch, so a null white label or an unlisted typeId leaves the button
    // as it was.
    override fun manageFabVisibility() {

        //Visibilidade do botao conforme o tipo do white label
        when(getWhiteLabel()?.typeId) {

            TYPE_EVENT -> fab_fast_menu.show()

            //Mostra o botao apenas se houver evento selecionado
            TYPE_ENTITY -> if(hasValue(getSelectedEventId(returnContext()))) fab_fast_menu.show() else fab_fast_menu.hide()

            TYPE_COMERCIAL -> fab_fast_menu.hide()
        }
    }

    //Contract
    override fun changeFragment(fragment: BaseFragment, title: String) {
        // The caller gives the toolbar title, but the presenter stores the fragment's own tag,
        // which onBackPressed later looks for.
        setTitle(title)
        mainActivityPresenter.changeFragment(fragment, fragment.returnTag())
    }

    //Options Item Selected
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home icon is the menu drawable from setUpHamburguerMenu, so it opens the drawer; the
        // base result is still returned.
        if(item.itemId == android.R.id.home) {
            dl_timeline_root_view.openDrawer(GravityCompat.START)
        }

        return super.onOptionsItemSelected(item)
    }

    //OnActivityResult
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, cancel included, shows the not-sent warning; other
        // request codes go to the base class.
        if(requestCode == requestListTalksHappeningNow) {

            val snackMsg = if (resultCode == Activity.RESULT_OK)
                                getString(R.string.str_message_info_question_sent)
                           else getString(R.string.str_message_warning_question_not_sent)

            snack(getRoot(), snackMsg)

        } else super.onActivityResult(requestCode, resultCode, data)
    }

    //Presenter
    override fun hasBackButton() = false

    override fun setPresenter(presenter: MainActivityPresenterContract) {
        mainActivityPresenter = presenter
    }

    override fun closeDrawer() {
        dl_timeline_root_view.closeDrawers()
    }

    override fun returnSupportFragmentManager(): FragmentManager = this.supportFragmentManager

    override fun returnContext(): Context = this

    override fun getRoot(): ViewGroup = dl_timeline_root_view

    override fun onBackPressed() {


        // If no visible fragment has the timeline tag, the timeline comes back with its title and
        // the app stays open. Otherwise the first press shows a toast and sets backButtonPress,
        // and a second press within 3500 ms calls finish. Example: presses at 0 ms and 2000 ms
        // close the app; presses at 0 ms and 4000 ms only show the toast twice.
        supportFragmentManager.fragments.firstOrNull({ it.isVisible && it.tag == "frag_timeline_view" }).apply {
            if(this == null) {
                changeFragment(TimelineFragment.getInstance(), this@MainActivity.getString(R.string.title_activity_timeline))
            }

            else if(backButtonPress) finish()

            else{
                Toast.makeText(this@MainActivity, "Para fechar o app aperte voltar novamente",Toast.LENGTH_SHORT).show()
                backButtonPress = true
                // Handler() binds to the looper of the calling thread, here the main thread, so
                // the reset runs there after 3500 ms.
                Handler().postDelayed(Runnable { backButtonPress = false }, 3500L)
            }

        }

    }

    //Exige um segundo toque em voltar dentro do intervalo para fechar o app
    private var backButtonPress = false


    override fun setUpHamburguerMenu() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)

        // Opening the drawer refreshes the navigation menu only when the fragment tagged
        // frag_navigation_view exists.
        drawerToggleHamburguer = object: ActionBarDrawerToggle(this, dl_timeline_root_view, t_timeline, R.string.str_open_drawer, R.string.str_close_drawer) {

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                val hamburguesFragment = supportFragmentManager.findFragmentByTag("frag_navigation_view")
                if(hamburguesFragment != null) (hamburguesFragment as HamburguerFragment).hamburguerPresenter.refreshMenu()
            }
        }

        dl_timeline_root_view.addDrawerListener(drawerToggleHamburguer)
        // After recreation the fragment manager restores the navigation fragment itself, so this
        // check keeps a second copy from being added.
        if (supportFragmentManager.findFragmentByTag("frag_navigation_view") == null)
            supportFragmentManager.beginTransaction().add(R.id.fl_navigation_container, HamburguerFragment.getInstance(), "frag_navigation_view").commitAllowingStateLoss()

    }
}
