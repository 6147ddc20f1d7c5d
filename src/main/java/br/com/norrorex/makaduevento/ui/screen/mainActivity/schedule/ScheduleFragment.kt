/*
 * Shows the event schedule as a tab bar over a view pager with one page per talk category, plus
 * pull-to-refresh and a search menu entry. When the activity is created, the fragment creates a
 * SchedulePresenter and starts it, and the presenter hands talks back through setItems_V2, which
 * rebuilds every page and tab. The pager position is saved in onPause and restored in onResume.
 * Touching the pager or the tabs turns off the refresh gesture until the finger lifts, so a
 * sideways swipe is not read as a pull.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkCategoryDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.ScheduleCategoryFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.ScheduleCategoryPagerAdapter
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.search.ScheduleSearchActivity
import br.com.norrorex.makaduevento.utils.defaultContext
import br.com.norrorex.makaduevento.utils.logD
import br.com.norrorex.makaduevento.utils.removeSpecialCharacters

import org.jetbrains.anko.find
import org.jetbrains.anko.support.v4.startActivity

class ScheduleFragment : BaseFragment(), ScheduleViewContract, SwipeRefreshLayout.OnRefreshListener {

    lateinit var schedulePresenter: SchedulePresenterContract
    override val root: ViewGroup
        get() = view!!.find<FrameLayout>(R.id.fl_schedule_root)

    override fun returnFragmentManager(): FragmentManager = childFragmentManager
    override fun returnTag(): String = "frag_schedule_view"

    lateinit var categoryAdapter: ScheduleCategoryPagerAdapter
    /**
     * -1 means no position has been saved yet, so onResume skips restoring until onPause has
     * recorded one.
     */
    private var selectedPage: Int = -1
    companion object {
        var selectedSubPages = hashMapOf<String, Int>()
        fun getInstance(bundle: Bundle? = null): ScheduleFragment = ScheduleFragment().apply {
            if (bundle != null){
                arguments = bundle
            }
        }
    }

    /**
     * Null when the fragment has no arguments; otherwise getBoolean yields false if the key is
     * missing. When true, setItems_V2 moves to page 1.
     */
    var openOnSchedule: Boolean? = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)

        return rootView
    }

    override fun onPause() {
        super.onPause()
        // Records the current page so onResume can jump back to it without animation.
        selectedPage = view!!.find<ViewPager>(R.id.vp_schedule_category).currentItem
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        openOnSchedule = arguments?.getBoolean("openOnSchedule")

        setPresenter(SchedulePresenter(this))

        view!!.find<SwipeRefreshLayout>(R.id.srl_pull_to_refresh_schedule).setOnRefreshListener(this)

        view!!.find<ViewPager>(R.id.vp_schedule_category).addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) { }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
            // The general tab has order -11 and the bookmarks tab -10, so index 1 is the bookmarks
            // page whenever no fetched category has an order below -10.
            override fun onPageSelected(position: Int) {
                if(position == 1){
                    val categoryFragment = categoryAdapter.getItem(position)
                    categoryFragment.setSubTabsV2(getString(R.string.str_bookmarks_tab))
                }
            }
        })

        // Pull-to-refresh is disabled while the pager or tabs are touched and re-enabled on release
        val listener = View.OnTouchListener { _, event ->
            view!!.find<SwipeRefreshLayout>(R.id.srl_pull_to_refresh_schedule).isEnabled = false
            // Only ACTION_UP turns refresh back on; every other event, including the initial down,
            // keeps it off.
            if (event!!.action == MotionEvent.ACTION_UP) {
                view!!.find<SwipeRefreshLayout>(R.id.srl_pull_to_refresh_schedule).isEnabled = true
            }
            // Returning false leaves the event unconsumed, so the pager and the tabs still scroll
            // normally.
            false
        }

        view!!.find<ViewPager>(R.id.vp_schedule_category).setOnTouchListener(listener)
        view!!.find<TabLayout>(R.id.tl_schedule_category).setOnTouchListener(listener)

        // onStart runs loadItemsV2(false): cached talks are shown, and a network load is started
        // that locks the screen only if the cache is empty.
        if (this::schedulePresenter.isInitialized) {
            schedulePresenter.onStart()
        }
    }

    override fun dismissRefreshing() {
        // Clears the spinner only while a refresh is running, so calling this at other times has
        // no effect.
        if(view!!.find<SwipeRefreshLayout>(R.id.srl_pull_to_refresh_schedule).isRefreshing){
            view!!.find<SwipeRefreshLayout>(R.id.srl_pull_to_refresh_schedule).isRefreshing = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (selectedPage != -1)
            view!!.find<ViewPager>(R.id.vp_schedule_category).setCurrentItem(selectedPage, false)

        logD("On resume schedule fragment")
    }

    override fun onRefresh() {
        // Passing true always asks the repository to lock the screen during the network load,
        // whatever the cache holds.
        schedulePresenter.loadItemsV2(true)
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        rootView = inflater.inflate(R.layout.fragment_schedule, container, false)
    }

    override fun setItems_V2(schedule: List<TalkDTOLocal>) {

        // distinctBy keeps the first occurrence of each category name, so a category's order comes
        // from the first talk that lists it.
        val listaCategorias = schedule.flatMap { it.categories }.distinctBy { it.category }.toMutableList()
        // These two tabs are added on every call and do not come from any talk, so the pager has
        // at least two pages even with an empty schedule.
        listaCategorias.add(TalkCategoryDTOLocal("001", getString(R.string.str_general_tab), -11))
        listaCategorias.add(TalkCategoryDTOLocal("002", getString(R.string.str_bookmarks_tab), -10))

        // Categories with an order come first, by order, then by name without special characters
        listaCategorias.sortWith(compareBy({ it.order == null }, { it.order }, { it.category.removeSpecialCharacters() }))

        val pages = arrayListOf<ScheduleCategoryFragment>()
        for (categoria in listaCategorias){
            val bundle = Bundle()
            // Each page receives its category name under "talkCategory", which it uses to pick its
            // talks.
            bundle.putString("talkCategory", categoria.category)
            pages.add(ScheduleCategoryFragment.getInstance(bundle))
        }

        // A new adapter is built on every call, so each load replaces all existing pages.
        categoryAdapter = ScheduleCategoryPagerAdapter(pages, this)
        view!!.find<ViewPager>(R.id.vp_schedule_category).adapter = categoryAdapter
        view!!.find<TabLayout>(R.id.tl_schedule_category).setupWithViewPager(view!!.find(R.id.vp_schedule_category))
        for(i in 0 until view!!.find<TabLayout>(R.id.tl_schedule_category).tabCount){
            // Only the final tab gets true as its second argument, e.g. with 5 tabs only index 4
            // does.
            view!!.find<TabLayout>(R.id.tl_schedule_category).getTabAt(i)?.customView = categoryAdapter.getTabView(i, i == view!!.find<TabLayout>(R.id.tl_schedule_category).tabCount-1)
        }

        // Switches to page 1 with animation after the tabs are built.
        if(openOnSchedule != null){
            if(openOnSchedule!!){
                view!!.find<ViewPager>(R.id.vp_schedule_category).setCurrentItem(1, true)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears any items already in the menu, so this fragment shows only the search action.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
        menu.findItem(R.id.action_search).setOnMenuItemClickListener {
                startActivity<ScheduleSearchActivity>()
                true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::schedulePresenter.isInitialized) {
            schedulePresenter.onFinish()
        }
    }

    override fun returnContext(): Context = defaultContext()

    override fun setPresenter(presenter: SchedulePresenterContract) {
        schedulePresenter = presenter
    }
}
