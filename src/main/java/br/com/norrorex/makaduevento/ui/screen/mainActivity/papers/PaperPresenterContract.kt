/*
 * Presenter contract for the papers screen: the base lifecycle plus loading papers by event.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers

import br.com.norrorex.makaduevento.base.BasePresenterContract

interface PaperPresenterContract: BasePresenterContract {
    fun loadPapers(eventId: String)
}
