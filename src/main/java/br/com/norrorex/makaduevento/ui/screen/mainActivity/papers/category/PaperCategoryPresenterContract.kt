/*
 * Declares the two PaperLocal queries a category presenter offers, on top of the lifecycle calls
 * inherited from BasePresenterContract.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal

interface PaperCategoryPresenterContract : BasePresenterContract{

    fun getCategories(category: String): List<PaperLocal>

    fun getSubCategoriesCategories(): List<PaperLocal>
}
