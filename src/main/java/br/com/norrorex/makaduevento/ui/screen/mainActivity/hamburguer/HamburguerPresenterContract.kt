/*
 * Declares what the menu screen's view can ask of its presenter: loading and refreshing menu
 * items, resolving a menu id, showing profile and heading data, and clearing notification counts.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.hamburguer

import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.localStorage.HamburguerLocal

import io.realm.Realm

interface HamburguerPresenterContract : BasePresenterContract {

    fun loadMenu(): List<HamburguerLocal>

    fun getFragmentBy(hamburguerId: String) : BaseFragment?

    fun setEventSelectedName()

    fun openProfile()

    fun removeSupportNotifications(hamburguerItem: HamburguerLocal)

    fun refreshMenu()

    fun subscribeOnLocalStorage()

    /**
     * Exposed on the contract so callers share the presenter's Realm instance rather than opening
     * their own.
     */
    var realm : Realm
}
