/*
 * Declares a view for paper search, bound to the papers search presenter contract, that must hand
 * out its root layout.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.search

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.search.PaperSearchPresenterContract

interface PaperSearchViewContract : BaseActivityViewContract<PaperSearchPresenterContract> {

    fun getRoot(): ViewGroup

}
