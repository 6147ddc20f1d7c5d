/*
 * Pages a fixed list of ContentCategoryFragment instances through a FragmentStatePagerAdapter,
 * using the fragment manager that the view contract provides. Tab titles come from each fragment's
 * title, and getTabView builds the custom tab view with a separator. The position order of
 * fragmentList decides both the pages and the tabs.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.content

import android.support.v4.app.FragmentStatePagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentCategory.ContentCategoryFragment

class ContentTypeAdapter(val viewContract: ContentViewContract, var fragmentList: List<ContentCategoryFragment>) : FragmentStatePagerAdapter(viewContract.returnFragmentManager()) {

    override fun getItem(position: Int): ContentCategoryFragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentList[position].title
    }

    fun getTabView(position: Int, last: Boolean): View {
        // Inflating with a null parent means the layout root's layout_ attributes are not applied;
        // the tab supplies its own layout.
        val v = LayoutInflater.from(viewContract.returnContext()).inflate(R.layout.tab_category_item, null)
        val title = fragmentList[position].title

        v.findViewById<TextView>(R.id.tv_tab_category).text = title
        // The separator is hidden only on the last tab, so separators appear only between tabs.
        v.findViewById<View>(R.id.view_separator_tab_category).visibility = if (last) View.GONE else View.VISIBLE

        return v
    }
}
