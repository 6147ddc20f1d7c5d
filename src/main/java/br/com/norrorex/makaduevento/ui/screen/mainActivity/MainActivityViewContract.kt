/*
 * Calls the main screen's view offers its presenter and fragments: swapping content under a title,
 * giving out its fragment manager and root view, and handling the drawer, quick-menu modal and
 * floating button.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity

import android.support.v4.app.FragmentManager
import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.base.BaseFragment

interface MainActivityViewContract:  BaseActivityViewContract<MainActivityPresenterContract> {
    fun changeFragment(fragment: BaseFragment, title: String)
    fun returnSupportFragmentManager(): FragmentManager
    fun getRoot(): ViewGroup
    fun setUpHamburguerMenu()
    fun closeDrawer()

    fun closeModal()
    fun manageFabVisibility()
}
