/*
 * Loads papers from the local Realm database for one tab and one presentation day, and flips a
 * paper's favorite flag both locally and through PaperRepository. onStart must run before any
 * other method, because it opens the Realm instance held in the lateinit field; onFinish closes
 * it. getSubCategoryPapers first picks a query filter by matching the tab name against localized
 * strings, then splits the results by the start date of each paper.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category.subCategory

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal
import br.com.norrorex.makaduevento.data.repository.papers.PaperRepository

import io.realm.Realm

import org.joda.time.DateTime

class PaperSubCategoryPresenter(val viewContract: PaperSubCategoryViewContract): PaperSubCategoryPresenterContract {

    /**
     * Set in onStart and released in onFinish; touching it before onStart throws, since it is
     * lateinit.
     */
    lateinit var realm: Realm

    override fun likePaper(paperId: String){
        PaperRepository().like(paperId, viewContract.returnContext())
    }

    override fun unlikePaper(paperId: String) {
        PaperRepository().unlike(paperId, viewContract.returnContext())
    }

    override fun getSubCategoryPapers(category: String, subCategory: String): MutableList<PaperLocal> {

        var query = realm.where(PaperLocal::class.java)

        // The general tab adds no filter, so it returns every paper; any name that matches none of
        // the three tab strings is used as a category value.
        when (category) {
            viewContract.returnContext().getString(R.string.str_general_tab) -> {

            }
            viewContract.returnContext().getString(R.string.str_bookmarks_tab) -> {
                query = query.equalTo("favorited", true)
            }
            viewContract.returnContext().getString(R.string.str_evaluate_tab) -> {
                query = query.equalTo("evaluator", true)
            }
            else -> {
                query = query.equalTo("category", category)
            }
        }

        val papers = query.findAll().toMutableList().asSequence()

        // A non-empty sub category is a presentation day; the empty one holds the papers without a date
        return if (subCategory.isNotEmpty()) {
            // Keeps papers whose start, formatted as yyyy-MM-dd, equals the sub category ignoring
            // case; papers with no start are never kept here.
            papers.filter {
                it.presentationDateStart != null &&
                        DateTime(it.presentationDateStart).toString("yyyy-MM-dd").equals(subCategory, true)
            }.toMutableList()
        } else {
            papers.filter {
                it.presentationDateStart == null
            }.toMutableList()
        }
    }

    override fun updateItem(paperLocal: PaperLocal) {
        // Realm allows writes only inside a transaction, so the flag is flipped here; the
        // repository like or unlike call also runs inside this block.
        realm.executeTransaction {
            if (paperLocal.favorited) {
                paperLocal.favorited = false
                unlikePaper(paperLocal.id)
            } else {
                paperLocal.favorited = true
                likePaper(paperLocal.id)
            }
        }
    }

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        // Checked first so that a second onFinish does not close an instance that is already
        // closed.
        if (!realm.isClosed) {
            realm.close()
        }
    }
}
