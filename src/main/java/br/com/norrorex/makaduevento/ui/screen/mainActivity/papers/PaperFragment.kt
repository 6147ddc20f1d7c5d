/*
 * Shows the papers of the selected event in a swipeable pager with a tab strip: the General and
 * Bookmarks tabs come first, then an Evaluate tab when any paper has an evaluator, then one tab
 * per category. onActivityCreated builds the presenter and opens its Realm before onResume calls
 * loadPapers. The presenter answers through setItens, which rebuilds all pages. Pull-to-refresh
 * runs the same load. The current page is saved in selectedPage when paused or swiped, and
 * restored after each resume and rebuild.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category.PaperCategoryFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category.PaperCategoryPagerAdaper
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category.PaperCategoryViewContract
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.search.PaperSearchActivity
import br.com.norrorex.makaduevento.utils.clear
import br.com.norrorex.makaduevento.utils.defaultContext
import kotlinx.android.synthetic.main.fragment_paper.*
import org.jetbrains.anko.startActivity

class PaperFragment : BaseFragment(), PaperViewContract, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Lives in the companion object, so every PaperFragment instance shares this one map.
         */
        var selectedSubPages: HashMap<String, Int> = HashMap()
        /**
         * Arguments are set only when a bundle is passed, so a null bundle leaves them unset.
         */
        fun getInstance(bundle: Bundle? = null) = PaperFragment().apply {
            bundle?.let { this.arguments = it }
        }
    }

    lateinit var papersPresenter: PaperPresenterContract
    lateinit var papersPagerCategoryAdapter: PaperCategoryPagerAdaper
    /**
     * -1 means no page has been saved yet. Both restore points skip setCurrentItem in that case.
     */
    private var selectedPage = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the search action does not appear.
        setHasOptionsMenu(true)
        return rootView
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        rootView = inflater.inflate(R.layout.fragment_paper, container, false)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume. The presenter was created in onActivityCreated, which runs
        // first, so the lateinit field is already set here.
        papersPresenter.loadPapers(returnContext().getSelectedEventId())
        if (selectedPage != -1) vp_papers_category.setCurrentItem(selectedPage, false)
    }

    override fun onPause() {
        super.onPause()
        selectedPage = vp_papers_category.currentItem
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When the activity is recreated, the old presenter's Realm is closed before its
        // replacement opens a new one.
        if (this::papersPresenter.isInitialized) papersPresenter.onFinish()
        setPresenter(PaperPresenter(this@PaperFragment))
        papersPresenter.onStart()
        vp_papers_category.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                selectedPage = vp_papers_category.currentItem
                // Index 1 is always the Bookmarks page, because setItens inserts it there whatever
                // the categories are.
                if (position == 1) {
                    val viewContract = papersPagerCategoryAdapter.getItem(position) as PaperCategoryViewContract
                    viewContract.setSubTabs(getString(R.string.str_bookmarks_tab))
                }
            }
        })

        srl_pull_to_refresh_papers.setOnRefreshListener(this)

        // Disable pull-to-refresh while the tabs or pager are being touched
        val touchListener  =  View.OnTouchListener { _, event ->
            srl_pull_to_refresh_papers.isEnabled = false
            if(event.action == MotionEvent.ACTION_UP) {
                srl_pull_to_refresh_papers.isEnabled = true
            }
            false
        }

        tl_paper_category.setOnTouchListener(touchListener)
        vp_papers_category.setOnTouchListener(touchListener)
    }

    //Refresh
    override fun onRefresh() {
        // Same load as onResume: cached papers first, then the network.
        papersPresenter.loadPapers(returnContext().getSelectedEventId())
    }

    //Finalize Refresh
    override fun clearSwipeRefresh() {
        srl_pull_to_refresh_papers.clear()
    }

    //Setup Toolbar
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears any items already in the menu, so only the search menu's items remain.
        menu.clear()

        inflater.inflate(R.menu.search_menu, menu)
        menu.findItem(R.id.action_search).setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                // Throws if the fragment is no longer attached to an activity when the item is
                // tapped.
                activity!!.startActivity<PaperSearchActivity>()
                return true
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::papersPresenter.isInitialized) papersPresenter.onFinish()
    }

    override fun getRoot(): ViewGroup = fl_papers_root

    override fun setItens(paperLocalList: List<PaperLocal>) {
        val hasEvaluator = paperLocalList.any { it.evaluator}
        // Keeps the first paper of each category, in list order, so tabs follow the order in which
        // categories first appear.
        val distinctCategories: List<PaperLocal> = paperLocalList.distinctBy { it.category }

        val categoryPageTitles = distinctCategories.map { it.category }
        val categoryTitles = categoryPageTitles.toMutableList()
        // Example: categories [A, B] with an evaluator give [General, Bookmarks, Evaluate, A, B].
        // Without one they give [General, Bookmarks, A, B].
        categoryTitles.add(0, getString(R.string.str_general_tab))
        categoryTitles.add(1, getString(R.string.str_bookmarks_tab))
        if (hasEvaluator) categoryTitles.add(2, getString(R.string.str_evaluate_tab))

        val fragmentPager = ArrayList<PaperCategoryFragment>()
        categoryTitles.forEachIndexed { i, item ->
            val bundle = Bundle()
            // Each page receives its tab title and its index in the pager as arguments.
            bundle.putString("paperCategory", item)
            bundle.putInt("pos", i)
            fragmentPager.add(PaperCategoryFragment.getInstance(bundle))
        }

        //Instantiate the PagerAdapter and attach it to the ViewPager.
        papersPagerCategoryAdapter = PaperCategoryPagerAdaper(fragmentPager, this, childFragmentManager)
        vp_papers_category.adapter = papersPagerCategoryAdapter

        //Give the TabLayout the ViewPager
        tl_paper_category.setupWithViewPager(vp_papers_category)

        for (i in 0 until tl_paper_category.getTabCount()) {
            val tab = tl_paper_category.getTabAt(i)
            // The second argument is true only for the last tab.
            tab?.customView = papersPagerCategoryAdapter.getTabView(i, i == tl_paper_category.getTabCount() - 1)
        }

        // Selects the saved page on the rebuilt pager without animation.
        if (selectedPage != -1) vp_papers_category.setCurrentItem(selectedPage, false)
    }

    override fun returnContext() = defaultContext(this)
    override fun setPresenter(presenter: PaperPresenter) {
        this.papersPresenter = presenter
    }
    override fun returnTag() = "frag_papers_view"
}
