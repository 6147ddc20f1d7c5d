/*
 * Loads an event's paper list. Only categories named exactly "Geral" are kept, and their
 * subcategories' papers are flattened into one list. Realm is made to match that list for this
 * eventId, and the same list is then given to the papers screen before the refresh indicator is
 * cleared.
 */
package br.com.norrorex.makaduevento.data.repository.papers.remote.loadPapers

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperCategoryDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperSubCategoryDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.PaperViewContract

import io.realm.Realm

class PapersLoadConsumer<T: DefaultWrapperGET<ArrayList<PaperCategoryDTO>>>(val eventId: String, val viewContract: PaperViewContract,
                                                                 progressDialog: ProgressDialog,
                                                                 lockScreen: Boolean = false,
                                                                 resMessage: Int = R.string.str_message_loading_default)
    : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {
        val realm = Realm.getDefaultInstance()

        // This is a case-sensitive exact match, so papers under any other category are dropped
        // here and, since their ids are absent from papersIds, are also deleted from Realm below.
        val categories: List<PaperCategoryDTO> = t.response
                .filter { it.category == "Geral" }

        val subCategories: List<PaperSubCategoryDTO> = categories
                .flatMap { it.subCategories }

        // Example: one "Geral" category whose subcategories hold 3 and 1 papers yields 4 papers,
        // in that order.
        val papers: List<PaperDTO> = subCategories
                .flatMap { it.papers }

        val papersIds: List<String> = papers
                .map { it.id }

        val papersLocal: MutableList<PaperLocal> = papers
                .map { PaperLocal(it, eventId) }
                .toMutableList()

        // Papers stored locally that are no longer returned by the backend
        val requestPapers = realm.where(PaperLocal::class.java).equalTo("eventId", eventId).not().`in`("id", papersIds.toTypedArray())

        // Stale deletion and upsert share one transaction, so the stored list switches in a single
        // step.
        realm.executeTransaction {
            requestPapers.findAll().deleteAllFromRealm()
            it.copyToRealmOrUpdate(papersLocal)
        }

        // copyToRealmOrUpdate returns separate managed copies and leaves papersLocal unmanaged, so
        // the screen can keep these objects after realm.close().
        viewContract.setItens(papersLocal)
        viewContract.clearSwipeRefresh()

        realm.close()
    }
}
