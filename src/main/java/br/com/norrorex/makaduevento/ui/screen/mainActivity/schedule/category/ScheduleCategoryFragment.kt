/*
 * Shows one schedule category as day tabs over a pager, with one page per calendar day that has a
 * talk. Once the activity exists, setSubTabsV2 gets the category's talks from the presenter,
 * derives the sorted distinct days, builds a sub-category fragment per day and wires the pager,
 * adapter and tabs together. The chosen day for each category is kept in
 * ScheduleFragment.selectedSubPages. It is written on every page change and read back in onResume,
 * where the first visit jumps to today's tab.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.ScheduleFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory.ScheduleSubCategoryFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory.ScheduleSubCategoryPagerAdapter
import br.com.norrorex.makaduevento.utils.defaultContext
import br.com.norrorex.makaduevento.utils.isNull

import java.text.SimpleDateFormat
import java.util.Calendar

import org.joda.time.DateTime

class ScheduleCategoryFragment : BaseFragment(), ScheduleCategoryViewContract {
    override fun setPresenter(presenter: ScheduleCategoryPresenterContract) {
        // The presenter is created lazily from this fragment.
    }


    /**
     * ScheduleCategoryPagerAdapter uses this as the tab title, so the tab shows the raw category
     * string from the arguments.
     */
    val title: String
        get() = category

    val categoryPresenter: ScheduleCategoryPresenterContract by lazy {
        ScheduleCategoryPresenter(this)
    }

    /**
     * Read once from the arguments, and throws if they do not hold "talkCategory".
     */
    val category by lazy {
        arguments!!.getString("talkCategory")!!
    }

    lateinit var subCategoryAdapter: ScheduleSubCategoryPagerAdapter

    companion object {
        /**
         * A null bundle leaves the arguments unset, so the fragment then cannot resolve its
         * category.
         */
        fun getInstance(bundle: Bundle? = null) =
                ScheduleCategoryFragment().apply {
                    if (bundle != null) {
                        arguments = bundle
                    }
                }
    }


    /**
     * Day keys in yyyy-MM-dd form, in the same order as the pager's pages, which lets getSavedPage
     * map today to a page index.
     */
    var dates = arrayListOf<String>()

    var firstTime = true

    fun getSavedPage(): Int {
        // A saved 0 looks the same as no entry, so on the first call both fall through to today's
        // index; if today is not in dates, indexOf returns -1.
        var savedPage = ScheduleFragment.selectedSubPages[category] ?: 0

        if (savedPage == 0 && firstTime) {
            firstTime = false
            val date = Calendar.getInstance().time
            val now = SimpleDateFormat("yyyy-MM-dd").format(date)

            savedPage = dates.indexOf(now)
        }

        return savedPage
    }

    fun saveCurrentPage(page: Int) {
        ScheduleFragment.selectedSubPages.put(category, page)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs after onActivityCreated has filled dates and set the adapter, so the page is restored
     * against the built tabs, without animation.
     */
    override fun onResume() {
        super.onResume()

        view!!.findViewById<ViewPager>(R.id.vp_schedule_sub_category)
                .setCurrentItem(getSavedPage(), false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setView(inflater, container)
        return rootView
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        val view = inflater.inflate(R.layout.fragment_schedule_category, container, false)
        setRootView(view)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setSubTabsV2(arguments!!.getString("talkCategory"))
    }

    override fun setSubTabsV2(currentCategory: String?) {
        if (isAdded && !isNull(currentCategory)) {
            // The category is compared with the localized tab titles: the general tab takes every
            // talk of the selected event, the bookmarks tab only favorited ones, and any other
            // value only talks linked to that category.
            val subCategoriesCategoriesV2: List<TalkDTOLocal> = when (currentCategory) {
                getString(R.string.str_general_tab) -> categoryPresenter.getSubCategoriesCategoriesV2()
                getString(R.string.str_bookmarks_tab) -> categoryPresenter.getSubCategoriesCategoriesV2().filter { it.favorited }
                else -> categoryPresenter.getSubCategoriesV2(currentCategory!!)
            }

            val subCategoryFragments = arrayListOf<ScheduleSubCategoryFragment>()

            val dateSet = hashSetOf<String>()
            // HashSet.add returns false for a day already seen, so only the first talk of each day
            // is kept; talks on day B, day A and day B keep two, and sorting by start time below
            // gives [A, B].
            val datesWithHours =
                    subCategoriesCategoriesV2.filter { dateSet.add(DateTime(it.startDate.time).toString("yyyy-MM-dd")) }

            dates = datesWithHours.sortedBy {
                it.startDate
            }.map {
                DateTime(it.startDate.time).toString("yyyy-MM-dd")
            } as ArrayList<String>

            dates.forEach { date ->
                val initialBundle = Bundle().apply {
                    putString("talkSubCategory", date)
                    putString("talkCategory", currentCategory)
                }
                subCategoryFragments.add(ScheduleSubCategoryFragment.getInstance(initialBundle))
            }

            subCategoryAdapter = ScheduleSubCategoryPagerAdapter(subCategoryFragments, this)
            view!!.findViewById<ViewPager>(R.id.vp_schedule_sub_category).adapter = subCategoryAdapter



            // Each selection is recorded so that coming back to this category restores the same
            // day.
            view!!.findViewById<ViewPager>(R.id.vp_schedule_sub_category).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) { }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

                override fun onPageSelected(position: Int) {
                    view!!.findViewById<ViewPager>(R.id.vp_schedule_sub_category).setCurrentItem(position, true)
                    saveCurrentPage(position)
                }
            })

            view!!.findViewById<TabLayout>(R.id.tl_schedule_days_sub_category)
                    .setupWithViewPager(view!!.findViewById(R.id.vp_schedule_sub_category))

            // setupWithViewPager makes one tab per adapter page, and this replaces each tab's view
            // with the adapter's custom view for the same index.
            for (i in 0 until view!!.findViewById<TabLayout>(R.id.tl_schedule_days_sub_category).tabCount) {
                view!!.findViewById<TabLayout>(R.id.tl_schedule_days_sub_category).getTabAt(i)?.apply {
                    this.customView = subCategoryAdapter.getTabView(i)
                }
            }
        }
    }

    override fun returnTag() = category + "_TAG_FRAGMENT"
    override fun returnFragmentManager() = childFragmentManager
    override fun returnContext() = defaultContext()
}
