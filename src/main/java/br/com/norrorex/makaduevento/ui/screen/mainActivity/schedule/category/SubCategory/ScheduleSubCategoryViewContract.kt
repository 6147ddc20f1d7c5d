/*
 * Declares what the presenter needs from the fragment: the adapter to read and update rows by
 * index, the root view group handed to TalkRepository, and adapter setup, alongside the context
 * and presenter members that the fragment overrides from the base contract.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory.TalkListAdapter.TalkListAdapter

interface ScheduleSubCategoryViewContract : BaseActivityViewContract<ScheduleSubCategoryPresenterContract>{

	fun getAdapter(): TalkListAdapter
	fun setUpAdapter()
	fun getRoot(): ViewGroup

}
