/*
 * Shows one paper category as a row of date tabs over a ViewPager of PaperSubCategoryFragment
 * pages. onActivityCreated reads the category from the arguments. setSubTabs picks and sorts that
 * category's papers through the presenter. setItems turns the papers into day labels, builds the
 * child pages and wires the pager and tab strip. The selected page is kept in
 * PaperFragment.selectedSubPages under the category name. savedPage reads it back, and on first
 * use it can jump to the tab for today's date.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.PaperFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category.subCategory.PaperSubCategoryFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category.subCategory.PaperSubCategoryPagerAdapter
import br.com.norrorex.makaduevento.utils.defaultContext

import java.text.SimpleDateFormat
import java.util.Calendar

import org.joda.time.DateTime

class PaperCategoryFragment : BaseFragment(), PaperCategoryViewContract {
    override fun returnContext(): Context = defaultContext()

    lateinit var paperPresenter: PaperCategoryPresenterContract
    lateinit var paperSubCategoryPagerAdapter: PaperSubCategoryPagerAdapter
    /**
     * Tab labels in pager order, rebuilt by setItems; savedPage looks up today's index in this
     * list.
     */
    var dates = ArrayList<String>()
    /**
     * Cleared by the first read of savedPage, so the jump to today happens at most once per
     * fragment instance.
     */
    var firstTime = true

    override fun setPresenter(presenter: PaperCategoryPresenterContract) {
        this.paperPresenter = presenter
    }

    override fun returnTag(): String = PaperCategoryFragment::class.java.simpleName

    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        val root = inflater.inflate(R.layout.fragment_paper_category, container, false)
        setRootView(root)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // A new presenter is made on each view creation and started before the root view is
        // returned.
        setPresenter(PaperCategoryPresenter(this))
        paperPresenter.onStart()

        return getRootView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        currentPaperCategory = arguments!!.getString("paperCategory")
        currentPaperCategory = arguments!!.getString("paperCategory")
        // Tabs are built here rather than in onCreateView because setItems needs view, which
        // exists only after onCreateView has returned.
        setSubTabs(currentPaperCategory)
    }

    override fun setSubTabs(category: String) {
        var subCategories: MutableList<PaperLocal>

        // Picks the paper list by currentPaperCategory, not by the category parameter. The general
        // tab shows all papers, bookmarks only favorited ones and evaluate only evaluator ones.
        // Any other name asks the presenter for that category.
        if (currentPaperCategory == getString(R.string.str_general_tab))
            subCategories = paperPresenter.getSubCategoriesCategories().toMutableList()
        else
            if (currentPaperCategory == getString(R.string.str_bookmarks_tab))
                subCategories =
                        paperPresenter
                                .getSubCategoriesCategories()
                                .filter { paperLocal -> paperLocal.favorited }
                                .toMutableList()
            else
                if (currentPaperCategory == getString(R.string.str_evaluate_tab))
                    subCategories =
                            paperPresenter
                                    .getSubCategoriesCategories()
                                    .filter { paperLocal -> paperLocal.evaluator }
                                    .toMutableList()
                else
                    subCategories = paperPresenter.getCategories(currentPaperCategory).toMutableList()

        // Kotlin's sortBy puts null keys first, so undated papers lead, matching the undated tab
        // placed first in setItems.
        subCategories.sortBy { paperLocal -> paperLocal.presentationDateStart }

        setItems(subCategories)
    }

    // On the first visit without a stored page, jump to the tab for today's date
    val savedPage: Int
        get() {
            // A stored 0 cannot be told apart from a missing entry, so both fall through to the
            // today check.
            var page = PaperFragment.selectedSubPages[currentPaperCategory] ?: 0

            if (page == 0 && firstTime) {
                firstTime = false
                val today = Calendar.getInstance().time
                val todaySystem = SimpleDateFormat("yyyy-MM-dd").format(today)

                // Today is formatted as yyyy-MM-dd, the same format setItems uses for labels;
                // indexOf gives -1 when no tab carries today's label.
                page = dates.indexOf(todaySystem)
            }

            return page
        }

    fun saveCurrentPage(page: Int) {
        // Stored in PaperFragment's map keyed by category, reached through the class, so the
        // position outlives this fragment instance.
        PaperFragment.selectedSubPages[currentPaperCategory] = page
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the stored page each time the fragment resumes.
        view!!.findViewById<ViewPager>(R.id.vp_papers_sub_category).setCurrentItem(savedPage, false)
    }

    override fun setItems(items: List<PaperLocal>) {
        val subCategories = ArrayList<PaperSubCategoryFragment>()

        // One tab for papers without a date (empty label), then one tab per distinct presentation day
        val subCategoryDates = items
                .filter { paperLocal -> paperLocal.presentationDateStart == null }
                .map { "" }
                .distinct()
                .toMutableList()

        // distinctBy on the formatted day collapses papers of the same day. Two papers on one day,
        // one on the next and one undated give three tabs: the empty label, then the two days in
        // sorted order.
        subCategoryDates.addAll(
                items
                        .filter { paperLocal -> paperLocal.presentationDateStart != null }.distinctBy { paperLocal -> DateTime(paperLocal.presentationDateStart).toString("yyyy-MM-dd") }.map { paperLocal ->
                            DateTime(paperLocal.presentationDateStart).toString("yyyy-MM-dd")
                        }
        )

        dates = subCategoryDates as ArrayList<String>

        for (date in subCategoryDates) {
            subCategories.add(
                    PaperSubCategoryFragment.getInstance(
                            Bundle().apply {
                                // Each child page gets its day label and the parent category,
                                // which together select its papers.
                                putString("paperSubCategory", date)
                                putString("paperCategory", currentPaperCategory)

                            }
                    )
            )
        }

        paperSubCategoryPagerAdapter = PaperSubCategoryPagerAdapter(this, subCategories, childFragmentManager)

        view!!.findViewById<ViewPager>(R.id.vp_papers_sub_category).adapter = paperSubCategoryPagerAdapter
        // setItems may run more than once, so old listeners are cleared first. This comes before
        // setupWithViewPager, which adds TabLayout's own listener that would otherwise be removed
        // too.
        view!!.findViewById<ViewPager>(R.id.vp_papers_sub_category).clearOnPageChangeListeners()
        view!!.findViewById<ViewPager>(R.id.vp_papers_sub_category).addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        view!!.findViewById<ViewPager>(R.id.vp_papers_sub_category).setCurrentItem(position, true)
                        // Each selection, whether by swipe or by tab tap, is remembered for
                        // savedPage.
                        saveCurrentPage(position)
                    }
                }
        )

        view!!.findViewById<TabLayout>(R.id.tl_paper_sub_category).setupWithViewPager(view!!.findViewById(R.id.vp_papers_sub_category))

        // Custom views are set after setupWithViewPager because that call rebuilds the tabs from
        // the adapter's page titles.
        for (i in 0 until view!!.findViewById<TabLayout>(R.id.tl_paper_sub_category).tabCount) {
            view!!.findViewById<TabLayout>(R.id.tl_paper_sub_category).getTabAt(i)?.customView = paperSubCategoryPagerAdapter.getTabView(i)
        }

        // setItems runs from onActivityCreated before onResume, so this is the read of savedPage
        // that consumes firstTime.
        view!!.findViewById<ViewPager>(R.id.vp_papers_sub_category).setCurrentItem(savedPage, false)
    }

    lateinit var currentPaperCategory: String

    val title: String
        get() {
            // Returns an empty title when the fragment was created without arguments.
            return if (arguments != null)
                arguments!!.getString("paperCategory")
            else
                ""
        }

    companion object {

        fun getInstance(arguments: Bundle? = null): PaperCategoryFragment {
            val paperCategoryFragment = PaperCategoryFragment()

            // A fragment made without a bundle holding paperCategory fails in onActivityCreated,
            // which reads that key with !!.
            if (arguments != null) {
                paperCategoryFragment.arguments = arguments
            }

            return paperCategoryFragment
        }
    }
}
