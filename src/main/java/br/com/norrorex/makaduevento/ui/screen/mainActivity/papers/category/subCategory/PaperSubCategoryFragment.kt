/*
 * Shows the papers of one category and sub-category pair as a vertical RecyclerView list.
 * onCreateView reads both keys from the fragment arguments, builds the adapter with two row
 * callbacks, and creates and starts the presenter. onActivityCreated attaches the adapter to
 * rv_paper_list. onResume queries the presenter and replaces the adapter's items, so the list
 * reloads on every resume. A like toggle sends the row's paper to the presenter and redraws that
 * row, a row click opens PaperDetailActivity, and getTitle exposes the sub-category as a date for
 * the pager's tab.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category.subCategory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category.subCategory.papersAdapter.PaperListAdapter
import br.com.norrorex.makaduevento.ui.screen.paperDetail.PaperDetailActivity
import br.com.norrorex.makaduevento.utils.logD
import br.com.norrorex.makaduevento.utils.defaultContext

import kotlinx.android.synthetic.main.fragment_paper_sub_category.*

import org.joda.time.DateTime

class PaperSubCategoryFragment : BaseFragment(), PaperSubCategoryViewContract {

    /**
     * Holds the "paperSubCategory" argument; getTitle parses it as a date, and an empty value
     * means no date.
     */
    var paperSubCategory: String = ""
    var paperCategory: String = ""
    lateinit var paperSubCategoryPresenter: PaperSubCategoryPresenterContract
    lateinit var paperListAdapter: PaperListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        paperSubCategory = arguments?.getString("paperSubCategory", "") as String
        paperCategory = arguments?.getString("paperCategory", "") as String
        // Starts with an empty list; onResume supplies the real items.
        paperListAdapter = PaperListAdapter(arrayListOf(), returnContext(), onToggleLike(), onItemClick())

        // The presenter is set and started here because onResume, which runs after onCreateView,
        // queries it straight away.
        setPresenter(PaperSubCategoryPresenter(this))

        paperSubCategoryPresenter.onStart()

        return rootView
    }

    override fun onResume() {
        super.onResume()

        // Reloading on each resume lets changes made elsewhere, such as in PaperDetailActivity,
        // show up when the user returns.
        val paperList = paperSubCategoryPresenter.getSubCategoryPapers(paperCategory, paperSubCategory)

        paperListAdapter.setItems(paperList)

        logD("onResume sub category")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The synthetic rv_paper_list lookup needs the inflated view, which exists by the time
        // onActivityCreated runs after onCreateView.
        rv_paper_list.adapter = paperListAdapter
        rv_paper_list.layoutManager = LinearLayoutManager(returnContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        // Inflates without attaching to the container; the result is kept in rootView, which
        // onCreateView returns.
        inflater.inflate(R.layout.fragment_paper_sub_category, container, false).also {
            rootView = it
        }
    }

    override fun returnTag(): String {
        return PaperSubCategoryFragment::class.java.simpleName
    }

    override fun returnContext(): Context {
        return defaultContext()
    }

    override fun setPresenter(presenter: PaperSubCategoryPresenterContract) {
        paperSubCategoryPresenter = presenter
    }

    override fun onToggleLike(): OnRowClick {
        return object : OnRowClick {
            override fun onPositionClicked(position: Int) {
                val paper = paperListAdapter.getItemAt(position)
                // After the presenter handles the paper, notifyItemChanged rebinds only that
                // position instead of the whole list.
                paperSubCategoryPresenter.updateItem(paper)

                paperListAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun onItemClick(): OnRowClick {
        return object : OnRowClick{
            override fun onPositionClicked(position: Int) {

                val paperLocal = paperListAdapter.getItemAt(position)
                val intent = Intent(returnContext(), PaperDetailActivity::class.java)
                // Only the paper's id travels in the "paperId" extra, not the paper object.
                intent.putExtra("paperId", paperLocal.id)
                startActivity(intent)
            }
        }
    }

    fun getTitle(): DateTime? {
        // Reads the argument again instead of using the field, so the result is correct even if
        // onCreateView has not yet run. An empty value returns null; any other value goes through
        // DateTime.parse.
        paperSubCategory = arguments?.getString("paperSubCategory", "") as String
        return if (paperSubCategory.isEmpty()) null else DateTime.parse(paperSubCategory)
    }


    companion object {

        /**
         * With a null bundle the arguments stay unset.
         */
        fun getInstance(bundle: Bundle? = null) = PaperSubCategoryFragment().also {
            if(bundle != null){
                it.arguments = bundle
            }
        }
    }
}
