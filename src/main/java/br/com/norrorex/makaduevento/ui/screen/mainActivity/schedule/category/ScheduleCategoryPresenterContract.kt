/*
 * Lists the queries the category screen asks of its presenter: all of the selected event's talks,
 * one category's talks, one day within a category, and a title for a category id.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category

import android.content.Context

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal

interface ScheduleCategoryPresenterContract : BasePresenterContract {

    fun getSubCategoriesCategoriesV2(): List<TalkDTOLocal>

    fun getSubCategoriesV2(category: String) : List<TalkDTOLocal>

    fun getSubCategoriesByV2(subCategory: String, category: String) : List<TalkDTOLocal>

    fun getTitle(categoryId: String, context: Context): String?

}
