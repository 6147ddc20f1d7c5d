/*
 * Pages through the per-day talk fragments and shows one fragment from the given list on each
 * page. getTabView builds each tab label from the date that fragment parses out of its own
 * arguments.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.ScheduleCategoryViewContract

import org.joda.time.DateTime

class ScheduleSubCategoryPagerAdapter(
	var fragments: List<ScheduleSubCategoryFragment>,
	val viewContract: ScheduleCategoryViewContract
) :
	FragmentStatePagerAdapter(viewContract.returnFragmentManager()) {

	override fun getItem(position: Int): Fragment {
		return fragments[position]
	}

	override fun getCount(): Int {
		return fragments.size
	}

	/**
	 * Uses getTitle, so it works from arguments even for fragments not yet attached. "dd" gives
	 * the two-digit day of month and "EEE" the short weekday name in the default locale.
	 */
	fun getTabView(position: Int): View {
		val v = LayoutInflater.from(viewContract.returnContext()).inflate(R.layout.tab_sub_category_item, null)
		val title: DateTime = fragments[position].getTitle()
		v.findViewById<TextView>(R.id.tv_day_tab_sub_category).text = title.toString("dd")
		v.findViewById<TextView>(R.id.tv_week_day_tab_sub_category).text = title.toString("EEE")
		return v
	}

}
