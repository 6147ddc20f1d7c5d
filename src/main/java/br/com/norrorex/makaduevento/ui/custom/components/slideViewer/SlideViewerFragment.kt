/*
 * Shows a horizontal, page-snapping list of ContentLocal slides and opens MediaViewerActivity for
 * the one tapped. The lifecycle sets the order. onCreate creates and starts the presenter, which
 * opens its database, before anything is loaded. onActivityCreated reads the "contentId" and
 * "contentRoot" arguments, builds the list, loads the content, and fills the adapter with either
 * that content or its children. onDestroy finishes the presenter. The adapter's items list is the
 * shared state, and both setItens overloads replace it wholesale.
 */
package br.com.norrorex.makaduevento.ui.custom.components.slideViewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.ui.custom.components.slideViewer.slideAdapter.SlideViewerAdapter
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.mediaViewer.MediaViewerActivity
import br.com.norrorex.makaduevento.utils.defaultContext
import br.com.norrorex.makaduevento.utils.setDecorator
import kotlinx.android.synthetic.main.fragment_slide_viewer.*

class SlideViewerFragment : BaseFragment(), SlideViewerViewContract {

    companion object {
        /**
         * With null args no arguments are set, so onActivityCreated finds no content id and hides
         * the list.
         */
        fun getInstance (args : Bundle? = null) : SlideViewerFragment {
            val fragment = SlideViewerFragment()
            args?.let {
                fragment.arguments = args
            }
            return fragment
        }
    }

    lateinit var slideViewerPresenter: SlideViewerPresenterContract
    lateinit var slideAdapter: SlideViewerAdapter

    override fun returnTag(): String = "frag_slide_view_component"
    override fun returnContext(): Context = defaultContext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must be started here so that loadContent in onActivityCreated has an open
        // database.
        setPresenter(SlideViewerPresenter())
        slideViewerPresenter.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns the root view kept by the base class; setView in this class is what stores one.
        return getRootView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val contId = arguments?.getString("contentId")
        // This is null only when arguments are absent, and then contId is also null, so the !!
        // below is only reached when arguments exist.
        val rootContent = arguments?.getBoolean("contentRoot", false)

        // The adapter must exist before setItens runs, because setItens writes to slideAdapter.
        setUpRecyclerView()

        contId?.let {
            val content = slideViewerPresenter.loadContent(it)
            // When contentRoot is true the content itself is the single slide; otherwise its
            // children become the slides.
            if (rootContent!!) setItens(content) else setItens(content.children)
        }?:let {
            rv_slide_viewer.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This guard avoids an UninitializedPropertyAccessException if the fragment is destroyed
        // before setPresenter ran.
        if(this::slideViewerPresenter.isInitialized)
            slideViewerPresenter.onFinish()
    }

    override fun setUpRecyclerView() {
        val snapHelper = PagerSnapHelper()
        val linearLayoutManager = LinearLayoutManager(
                returnContext(),
                LinearLayoutManager.HORIZONTAL,
                false)

        // The adapter starts with an empty list, which setItens fills later.
        slideAdapter = SlideViewerAdapter(ArrayList(), returnContext(), onItemClicked())
        rv_slide_viewer.setDecorator(
                returnContext(),
                R.drawable.shape_line_vertical_transparent,
                LinearLayoutManager.HORIZONTAL)
        rv_slide_viewer.layoutManager = linearLayoutManager
        rv_slide_viewer.adapter = slideAdapter
        // The snap helper settles the list on one whole slide after each swipe.
        snapHelper.attachToRecyclerView(rv_slide_viewer)
    }

    override fun onItemClicked(): OnRowClick = object : OnRowClick {
        override fun onPositionClicked(index: Int) {
            // The clicked position indexes the adapter's current items. Its id and url go to the
            // viewer under the keys "contentId" and "contentUrl".
            val itemAt = slideAdapter.getItemAt(index)

            val sendIntent = Intent(returnContext(), MediaViewerActivity::class.java)
            sendIntent.putExtra("contentId", itemAt.id)
            sendIntent.putExtra("contentUrl", itemAt.url)

            startActivity(sendIntent)
        }
    }

    override fun setItens(items: List<ContentLocal>) {
        // Clearing before adding replaces the slides rather than appending to them.
        // notifyDataSetChanged then rebinds every row.
        slideAdapter.items.clear()
        slideAdapter.items.addAll(items)
        slideAdapter.notifyDataSetChanged()

    }

    override fun setItens(items: ContentLocal) {
        slideAdapter.items.clear()
        slideAdapter.items.add(items)
        slideAdapter.notifyDataSetChanged()
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        // attachToRoot is false because the view returned from onCreateView is attached by the
        // fragment system.
        val root = inflater.inflate(R.layout.fragment_slide_viewer, container, false)
        setRootView(root)
    }

    override fun getAdapter(): SlideViewerAdapter = slideAdapter
    override fun setPresenter(presenter: SlideViewerPresenterContract) { slideViewerPresenter = presenter}
}
