/*
 * Declares the presenter's cache lookup of papers for one event, on top of the base presenter
 * contract.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.search

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal

interface PaperSearchPresenterContract : BasePresenterContract {

    fun loadAllFromCache(eventId: String) : MutableList<PaperLocal>

}
