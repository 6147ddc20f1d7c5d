/*
 * Declares what the sub-category fragment asks of its presenter: row-click handlers for liking and
 * opening talks, and queries that return the event's talks, either all of them or filtered by tab
 * and day.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick

interface ScheduleSubCategoryPresenterContract : BasePresenterContract {

	/**
	 * Defaults to refreshing the row; the fragment passes true only in the bookmarks tab.
	 */
	fun handleLikeTalk(removeRow: Boolean = false): OnRowClick
	fun handleTalkDetails(): OnRowClick
	fun getSubCategoriesCategoriesV2(): List<TalkDTOLocal>
	fun getSubCategoriesByV2(subCategory: String, category: String): List<TalkDTOLocal>

}
