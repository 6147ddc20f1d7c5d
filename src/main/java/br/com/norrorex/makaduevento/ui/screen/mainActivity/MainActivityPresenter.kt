/*
 * Presenter for the main screen whose only real work is swapping the content fragment through the
 * view's fragment manager; its lifecycle hooks do nothing.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment

class MainActivityPresenter(val viewContract: MainActivityViewContract): MainActivityPresenterContract {
    override fun onStart() {

    }

    override fun onFinish() {

    }

    override fun changeFragment(fragment: BaseFragment, tag: String) {
        // commitNow applies the replace synchronously, and replace drops every fragment now in
        // that container.
        viewContract.returnSupportFragmentManager().beginTransaction().replace(R.id.fl_main_activity_container, fragment, tag).commitNowAllowingStateLoss()
    }
}
