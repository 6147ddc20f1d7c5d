/*
 * Presenter contract for the main screen, adding tag-based fragment swapping to the base contract.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity

import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.base.BasePresenterContract

interface MainActivityPresenterContract: BasePresenterContract {
    fun changeFragment(fragment: BaseFragment, tag: String)
}
