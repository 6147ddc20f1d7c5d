/*
 * Serves a fixed list of PaperCategoryFragment instances to a ViewPager through
 * FragmentStatePagerAdapter. getItem returns the same instances rather than creating new ones.
 * Page titles and tab labels both come from each fragment's title, which is its paperCategory
 * argument or an empty string.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.PaperViewContract

class PaperCategoryPagerAdaper(var categories: List<PaperCategoryFragment>, val viewContract: PaperViewContract, fragmentManager: FragmentManager): FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return categories[position]
    }

    override fun getCount(): Int {
        return categories.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return categories[position].title
    }

    /**
     * Inflates the tab with the context from viewContract. When last is true the separator is
     * hidden, so the final tab has no trailing divider.
     */
    fun getTabView(position: Int, last: Boolean): View {
        val tabView = LayoutInflater.from(viewContract.returnContext()).inflate(R.layout.tab_category_item, null)
        val tvCategory = categories[position].title

        tabView.findViewById<TextView>(R.id.tv_tab_category).text = tvCategory
        tabView.findViewById<View>(R.id.view_separator_tab_category).visibility = if (last) View.GONE else View.VISIBLE

        return tabView
    }

}
