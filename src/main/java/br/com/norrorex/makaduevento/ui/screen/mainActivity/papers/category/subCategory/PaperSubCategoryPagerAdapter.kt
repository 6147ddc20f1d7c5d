/*
 * Serves a prebuilt list of PaperSubCategoryFragment pages to a ViewPager and builds a custom tab
 * view for each one. getItem and getCount read the shared subCategories list directly. getTabView
 * asks the fragment at a position for its parsed date. It fills in the day-of-month and the
 * weekday, or two "no date" strings when the fragment has no date.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category.subCategory

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category.PaperCategoryViewContract

class PaperSubCategoryPagerAdapter(val viewContract: PaperCategoryViewContract, var subCategories: MutableList<PaperSubCategoryFragment>, fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager){

    override fun getItem(position: Int): Fragment {
        // Returns the stored instance rather than creating a new one, so the pager gets the same
        // fragment object each time it asks for this position.
        return subCategories[position]
    }

    override fun getCount(): Int {
        return subCategories.size
    }

    fun getTabView(position: Int): View {
        val v = LayoutInflater.from(viewContract.returnContext()).inflate(R.layout.tab_sub_category_item, null)
        val dateTime = subCategories[position].getTitle()
        if(dateTime!=null){
            // The Joda pattern "dd" gives a zero-padded day, so the 7th shows as "07". "EEE" gives
            // the short weekday name in the default locale.
            v.findViewById<TextView>(R.id.tv_day_tab_sub_category).text = dateTime.toString("dd")
            v.findViewById<TextView>(R.id.tv_week_day_tab_sub_category).text = dateTime.toString("EEE")
            // Only the date branch sets this view to visible; the no-date branch leaves its
            // visibility as the layout defines it.
            v.findViewById<TextView>(R.id.tv_week_day_tab_sub_category).visibility = View.VISIBLE
        } else {
            v.findViewById<TextView>(R.id.tv_day_tab_sub_category).text = viewContract.returnContext().getString(R.string.str_no_date_sub_tab)
            v.findViewById<TextView>(R.id.tv_week_day_tab_sub_category).text = viewContract.returnContext().getString(R.string.str_no_date_defined_sub_tab)
        }
        return v
    }
}
