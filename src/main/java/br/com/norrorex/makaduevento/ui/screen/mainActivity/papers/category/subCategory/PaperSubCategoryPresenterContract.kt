/*
 * Declares the presenter side of the sub-category screen: liking and unliking papers by id,
 * loading a tab's papers for one day, and toggling a paper's favorite state.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category.subCategory

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal

interface PaperSubCategoryPresenterContract: BasePresenterContract {

    fun likePaper(paperId: String)

    fun unlikePaper(paperId: String)

    fun getSubCategoryPapers(category: String, subCategory: String): MutableList<PaperLocal>

    fun updateItem(paperLocal: PaperLocal)
}
