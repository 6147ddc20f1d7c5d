/*
 * Loads PaperLocal records from the default Realm for the event currently selected in the view's
 * context, either narrowed to one category value or for the whole event. onStart opens the Realm
 * instance that both queries and onFinish share, so it must run before any query. Each query
 * collects its matches into a mutable list and then closes that instance.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category

import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId

import io.realm.Realm

class PaperCategoryPresenter(val viewContract: PaperCategoryViewContract) : PaperCategoryPresenterContract {

    /**
     * Assigned only in onStart; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var realm: Realm

    override fun getCategories(category: String): List<PaperLocal> {
        return realm.where(PaperLocal::class.java)
                .equalTo("category", category)
                .equalTo("eventId",viewContract.returnContext().getSelectedEventId())
                .findAll().toMutableList().also {
                    realm.close()
                }
    }

    override fun getSubCategoriesCategories(): List<PaperLocal> {
        val filters = hashMapOf(
            "eventId" to viewContract.returnContext().getSelectedEventId()
        )
        var query = realm.where(PaperLocal::class.java)

        // The map holds only the eventId entry, so this loop adds exactly one equalTo filter and
        // the result is every paper of the selected event.
        for((k, v) in filters) {
            query = query.equalTo(k, v)
        }

        return query.findAll().toMutableList().also { realm.close() }
    }

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }


    override fun onFinish() {
        realm.removeAllChangeListeners()
        realm.close()
    }
}
