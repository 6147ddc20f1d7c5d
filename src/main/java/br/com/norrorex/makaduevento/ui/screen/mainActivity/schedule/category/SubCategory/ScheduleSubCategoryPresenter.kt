/*
 * Loads the selected event's talks from the default Realm and narrows them by tab and by day. It
 * also builds the row-click handlers, which act on the view's adapter by row index. The view
 * supplies the context, adapter and root view on every call.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory

import android.content.Intent

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal
import br.com.norrorex.makaduevento.data.repository.talks.TalkRepository
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.talkDetail.TalkDetailActivity

import io.realm.Realm

import org.joda.time.DateTime

class ScheduleSubCategoryPresenter(val viewContract: ScheduleSubCategoryViewContract) :
	ScheduleSubCategoryPresenterContract {

	override fun onStart() {}

	override fun onFinish() {}

	/**
	 * Toggles the like for the clicked talk through TalkRepository, then removes the row when
	 * removeRow is true (the bookmarks tab) or redraws it otherwise.
	 */
	override fun handleLikeTalk(removeRow: Boolean): OnRowClick {
		return object : OnRowClick {
			override fun onPositionClicked(index: Int) {
				val talk = viewContract.getAdapter().getItemAt(index)
				TalkRepository(viewContract.getRoot(), viewContract.returnContext()).handleLike(talk.id)

				if(removeRow) {
					viewContract.getAdapter().removeItemAt(index)
				} else {
					viewContract.getAdapter().notifyItemChanged(index)
				}
			}
		}
	}

	/**
	 * Opens the talk's detail screen, passing its id under the "talkId" extra.
	 */
	override fun handleTalkDetails(): OnRowClick {
		return object : OnRowClick {
			override fun onPositionClicked(index: Int) {
				val talk = viewContract.getAdapter().getItemAt(index)
				val intent = Intent(viewContract.returnContext(), TalkDetailActivity::class.java)
				intent.putExtra("talkId", talk.id)
				viewContract.returnContext().startActivity(intent)
			}
		}
	}

	override fun getSubCategoriesCategoriesV2(): List<TalkDTOLocal> {
		Realm.getDefaultInstance().let {
			// Matches every talk whose eventId equals the selected event, then closes the Realm
			// instance after the list has been built.
			return it.where(TalkDTOLocal::class.java).equalTo("eventId", viewContract.returnContext().getSelectedEventId()).findAll().toMutableList().apply {
				it.close()
			}
		}
	}

	override fun getSubCategoriesByV2(subCategory: String, category: String): List<TalkDTOLocal> {
		// The general tab takes all of the event's talks, the bookmarks tab keeps only favorited
		// ones, and any other tab name is treated as a category name.
		val subCategories = if (category == viewContract.returnContext().getString(R.string.str_general_tab)) {
			getSubCategoriesCategoriesV2()
		} else if (category == viewContract.returnContext().getString(R.string.str_bookmarks_tab)) {
			getSubCategoriesCategoriesV2().filter { it.favorited }.toMutableList()
		} else {
			getSubCategoriesV2(category)
		}
		// Keeps a talk when its startDate, formatted in the default time zone as yyyy-MM-dd,
		// equals subCategory exactly. A talk at 14:00 local time is kept for its own calendar day,
		// so the day must be passed in that same form.
		return subCategories.filter {
			DateTime(it.startDate.time).toString("yyyy-MM-dd") == subCategory
		}.toMutableList()
	}


	private fun getSubCategoriesV2(category: String): List<TalkDTOLocal> {
		Realm.getDefaultInstance().let {
			// "categories.category" queries through the talk's linked categories, matching the
			// event's talks that have a category with this name.
			return it.where(TalkDTOLocal::class.java).equalTo("eventId", viewContract.returnContext().getSelectedEventId()).equalTo("categories.category", category).findAll().toMutableList()
			.apply {
				it.close()
			}
		}
	}

}
