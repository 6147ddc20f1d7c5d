/*
 * Declares what a paper category screen must accept: a list of PaperLocal items to show, and a
 * category string to build sub-tabs from.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal

interface PaperCategoryViewContract : BaseActivityViewContract<PaperCategoryPresenterContract>{

    fun setItems(items: List<PaperLocal>)

    fun setSubTabs(category: String)
}
