/*
 * Shows content as a tabbed pager of categories. onCreate attaches a ContentPresenter,
 * onActivityCreated hooks pull-to-refresh and starts loadContent, and the presenter hands the
 * loaded list back through setCategoryItems. setCategoryItems builds one ContentCategoryFragment
 * per distinct media type, after a general tab and a bookmarks tab, puts them in a
 * ContentTypeAdapter and binds the TabLayout to the pager. openMyContent comes from the
 * "openMyContent" argument and jumps the pager to the bookmarks tab at index 1, on load and on
 * resume, until onPause clears it.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.MediaTypeDTOLocal
import br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentCategory.ContentCategoryFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentSearch.ContentSearchActivity
import br.com.norrorex.makaduevento.utils.clear
import br.com.norrorex.makaduevento.utils.defaultContext
import br.com.norrorex.makaduevento.utils.emptyGUID

class ContentFragment : BaseFragment(), ContentViewContract, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreate through setPresenter, before onActivityCreated or onRefresh call
     * loadContent on it.
     */
    lateinit var contentPresenter: ContentPresenterContract
    /**
     * Only assigned in setCategoryItems, so the page listener added in onActivityCreated relies on
     * a load having finished before a page is selected.
     */
    lateinit var contentTypeAdapter: ContentTypeAdapter

    /**
     * Looked up on each access; view!! throws if read before the view exists or after it is
     * destroyed.
     */
    override val root: ViewGroup
        get() = view!!.findViewById<FrameLayout>(R.id.fl_container_root)

    override fun returnFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    override fun returnTag(): String {
        return "frag_content_view"
    }

    /**
     * Nullable because arguments?.getBoolean gives null when the fragment has no arguments; null
     * and false both mean no jump to the bookmarks tab.
     */
    var openMyContent: Boolean? = false
    // the refresh's page listener, replaced on each refresh
    private var pageSelector: ViewPager.OnPageChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setPresenter(ContentPresenter(this))
        setHasOptionsMenu(true)
    }

    companion object {
        /**
         * A null bundle leaves the fragment without arguments, so openMyContent ends up null.
         */
        fun getInstance(bundle: Bundle? = null): ContentFragment {
            val contentFragment = ContentFragment()
            contentFragment.arguments = bundle

            return contentFragment
        }
    }

    override fun setPresenter(presenter: ContentPresenterContract) {
        this.contentPresenter = presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return rootView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first keeps a repeated inflation from adding a second search item.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
        menu.findItem(R.id.action_search).setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                // Opens search as a separate activity; returning true marks the click as consumed.
                val intentSearch = Intent(returnContext(), ContentSearchActivity::class.java)
                startActivity(intentSearch)
                return true
            }
        })
    }

    override fun onRefresh() {
        // A pull reloads through the presenter, which ends in setCategoryItems rebuilding every
        // tab.
        contentPresenter.loadContent()
    }

    override fun clearSwipeRefresh() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.srl_pull_to_refresh_content).clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.findViewById<SwipeRefreshLayout>(R.id.srl_pull_to_refresh_content).setOnRefreshListener(this)

        // Read here rather than in onCreate, so the value is taken fresh each time the activity is
        // created.
        openMyContent = arguments?.getBoolean("openMyContent", false)
        // Added once and never removed: whenever index 1, the bookmarks tab, is selected, that
        // tab's sub-tabs are reset to the bookmarks title with emptyGUID.
        view!!.findViewById<ViewPager>(R.id.vp_content_category).addOnPageChangeListener(object: ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    contentTypeAdapter.getItem(position).setSubTabs(getString(R.string.str_bookmarks_tab), emptyGUID)
                }
            }
        })

        // The first load runs only after the refresh listener and the page listener are in place.
        contentPresenter.loadContent()
    }

    override fun setCategoryItems(contentCategories: List<ContentLocal>) {
        // The presenter's result may arrive while the fragment is detached; then nothing is built,
        // because getString and view would fail.
        if (isAdded) {
            // Keeps the first item for each mediaType.id, so contents with media types A, A, B
            // give [A, B].
            val distinctContentes = contentCategories.distinctBy {
                it.mediaType.id
            }

            val distinctMediaList = distinctContentes.map { it.mediaType }.toMutableList()

            // Inserting at 0 and 1 pushes media types to index 2 onward: [A, B] becomes [General,
            // Bookmarks, A, B]. Index 1 is always bookmarks, which onPageSelected and
            // openMyContent depend on.
            distinctMediaList.add(0, MediaTypeDTOLocal(emptyGUID, getString(R.string.str_general_tab)))
            distinctMediaList.add(1, MediaTypeDTOLocal(emptyGUID, getString(R.string.str_bookmarks_tab)))

            val fragmentList = distinctMediaList.map {
                // Each category fragment gets its media type's id and name; the general and
                // bookmarks tabs both carry emptyGUID.
                val bundle = Bundle()
                bundle.putString("contentId", it.id)
                bundle.putString("contentCategory", it.name)

                ContentCategoryFragment.getInstance(bundle)
            }

            // A new adapter is made on every load, replacing the whole previous set of fragments.
            contentTypeAdapter = ContentTypeAdapter(this, fragmentList)

            view!!.findViewById<ViewPager>(R.id.vp_content_category).adapter = contentTypeAdapter
            // The listener from the previous refresh is removed first, so refreshes don't pile up
            // listeners on the pager.
            pageSelector?.let { view!!.findViewById<ViewPager>(R.id.vp_content_category).removeOnPageChangeListener(it) }
            pageSelector = object: ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                    view!!.findViewById<ViewPager>(R.id.vp_content_category).setCurrentItem(position, true)
                }
            }
            view!!.findViewById<ViewPager>(R.id.vp_content_category).addOnPageChangeListener(pageSelector!!)
            // setupWithViewPager rebuilds the tabs from getPageTitle, so the custom views must be
            // set after this call.
            view!!.findViewById<TabLayout>(R.id.tl_content_category).setupWithViewPager(view!!.findViewById<ViewPager>(R.id.vp_content_category))

            for (i in 0 until view!!.findViewById<TabLayout>(R.id.tl_content_category).tabCount) {
                // The last flag hides the separator on the final tab only; in the four-tab example
                // only index 3 has none.
                view!!.findViewById<TabLayout>(R.id.tl_content_category).getTabAt(i)?.customView =
                    contentTypeAdapter.getTabView(i, i == view!!.findViewById<TabLayout>(R.id.tl_content_category).tabCount - 1)
            }
            // The jump happens after the tabs exist, because the adapter was only set just above.
            if (openMyContent == true) view!!.findViewById<ViewPager>(R.id.vp_content_category).setCurrentItem(1, true)
        }
    }

    override fun onResume() {
        super.onResume()

        // Jumps to bookmarks again on every resume while the flag is still true; onPause turns it
        // off.
        openMyContent?.let {
            if (it) {
                view!!.findViewById<ViewPager>(R.id.vp_content_category).setCurrentItem(1, true)
            }
        }
    }

    // opened on My library once: leaving the screen keeps the tab that the user chose
    override fun onPause() {
        super.onPause()
        openMyContent = false
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        // attachToRoot is false, so the inflated view is not added to container here.
        rootView = inflater.inflate(R.layout.fragment_content, container, false)
    }

    override fun returnContext(): Context {
        return this.defaultContext()
    }
}
