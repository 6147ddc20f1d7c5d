/*
 * Supplies the schedule screen's category fragments to a state-saving pager through the screen's
 * fragment manager, and uses each fragment's category as its page title. getTabView builds a
 * custom tab for a position from tab_category_item and fills in that title. It hides the divider
 * when the caller marks the tab as the last one, so no separator trails the row.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category

import android.support.v4.app.FragmentStatePagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.ScheduleViewContract

class ScheduleCategoryPagerAdapter(
    var fragments: List<ScheduleCategoryFragment>,
    val viewContract: ScheduleViewContract
) : FragmentStatePagerAdapter(viewContract.returnFragmentManager()) {

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int) = fragments[position].title

    fun getTabView(position: Int, last: Boolean): View {
        val mView = LayoutInflater.from(viewContract.returnContext()).inflate(R.layout.tab_category_item, null)
        val title = getPageTitle(position)
        mView.findViewById<TextView>(R.id.tv_tab_category).text = title

        val separator = mView.findViewById<View>(R.id.view_separator_tab_category)
        separator.visibility = if (last) View.GONE else View.VISIBLE

        return mView
    }
}
