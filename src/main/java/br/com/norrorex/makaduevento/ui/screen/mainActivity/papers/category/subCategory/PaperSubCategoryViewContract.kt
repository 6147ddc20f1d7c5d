/*
 * Declares the view side of the sub-category screen, which supplies the row click handlers for the
 * like toggle and for the whole row.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category.subCategory

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick

interface PaperSubCategoryViewContract: BaseActivityViewContract<PaperSubCategoryPresenterContract> {

    fun onToggleLike(): OnRowClick

    fun onItemClick(): OnRowClick

}
