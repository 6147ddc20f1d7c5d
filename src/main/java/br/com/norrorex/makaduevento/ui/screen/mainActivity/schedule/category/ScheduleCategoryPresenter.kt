/*
 * Reads talks of the currently selected event from the default Realm for the category fragment,
 * either all of them or only those in one category, optionally narrowed further to one day. Each
 * query opens an instance, collects the results into a list and closes the instance before
 * returning. getSubCategoriesByV2 builds on getSubCategoriesV2, so day filtering happens in memory
 * after the category query.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category

import android.content.Context

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkCategoryDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId

import io.realm.Realm

import org.joda.time.DateTime

class ScheduleCategoryPresenter(val viewContract: ScheduleCategoryViewContract) : ScheduleCategoryPresenterContract {

    override fun onFinish() {
    }

    override fun onStart() {
    }

    override fun getSubCategoriesCategoriesV2(): List<TalkDTOLocal> {
        val realm = Realm.getDefaultInstance()
        val subCategories = realm.where(TalkDTOLocal::class.java)
            .equalTo("eventId", viewContract.returnContext().getSelectedEventId()).findAll()

        val subCategoriesList = subCategories.toMutableList()

        realm.close()

        return subCategoriesList
    }

    override fun getSubCategoriesV2(category: String): List<TalkDTOLocal> {
        val realm = Realm.getDefaultInstance()

        // categories.category matches talks where a linked category's name equals the argument.
        val subCategories = realm.where(TalkDTOLocal::class.java)
            .equalTo("eventId", viewContract.returnContext().getSelectedEventId())
            .equalTo("categories.category", category).findAll()

        val subCategoriesList = subCategories.toMutableList()

        realm.close()

        return subCategoriesList
    }

    override fun getSubCategoriesByV2(subCategory: String, category: String): List<TalkDTOLocal> {
        val subCategories = getSubCategoriesV2(category)
        val subCategoryTalks = mutableListOf<TalkDTOLocal>()

        // Day keys use the same yyyy-MM-dd format as the fragment's tab dates, so a tab's date
        // string selects exactly that day's talks.
        subCategories.filterTo(subCategoryTalks) {
            DateTime(it.startDate.time).toString("yyyy-MM-dd") == subCategory
        }

        return subCategoryTalks
    }

    override fun getTitle(categoryId: String, context: Context): String? {
        // The ids 001 and 002 map to the localized general and bookmarks titles; any other id is
        // looked up as a category, which gives null when none matches.
        return when (categoryId) {
            "001" -> context.getString(R.string.str_general_tab)
            "002" -> context.getString(R.string.str_bookmarks_tab)
            else -> {
                val realm = Realm.getDefaultInstance()

                realm.where(TalkCategoryDTOLocal::class.java)
                    .equalTo("eventTalkCategoryLanguageId", categoryId)
                    .findFirst()?.category
            }
        }
    }
}
