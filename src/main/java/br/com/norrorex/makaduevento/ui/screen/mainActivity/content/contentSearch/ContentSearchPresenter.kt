/*
 * Backs the search screen with Realm. onStart opens the default Realm, loadCache reads one event's
 * content from it, toggleLikedContent writes the favorite flag and notifies the content
 * repository, and onFinish closes it. These methods all use the realm field, so they work only
 * between onStart and onFinish.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentSearch

import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.data.repository.content.ContentRepository
import br.com.norrorex.makaduevento.utils.query

import io.realm.Realm
import io.realm.RealmQuery

import java.util.HashMap

class ContentSearchPresenter(val viewContract: ContentSearchViewContract) :
    ContentSearchPresenterContract {

    lateinit var realm: Realm

    /**
     * findAll yields live Realm results. toMutableList copies them into a new list that the
     * adapter can clear and refill, and the elements in it are still managed objects.
     */
    override fun loadCache(eventId: String): MutableList<ContentLocal> =
        queryBaseReturnContent(realm, eventId).findAll().toMutableList()

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        realm.close()
    }

    /**
     * The flag is changed inside a write transaction, as Realm requires for managed objects, and
     * this happens before the repository call, so the row shows the new state as soon as it is
     * redrawn.
     */
    override fun toggleLikedContent(content: ContentLocal) {
        if (content.favorited) {
            realm.executeTransaction { content.favorited = false }
            ContentRepository().removeContentFromLibrary(
                content.id,
                viewContract.getRoot(),
                viewContract.returnContext()
            )
        } else {
            realm.executeTransaction { content.favorited = true }
            ContentRepository().addContentToLibrary(
                content.id,
                viewContract.getRoot(),
                viewContract.returnContext()
            )
        }
    }

    private fun queryBaseReturnContent(
        realm: Realm,
        eventId: String
    ): RealmQuery<ContentLocal> {
        val queries: HashMap<String, String> = hashMapOf(
            Pair("eventId", eventId)
        )
        // Each entry adds an equality filter on the field named by its key
        return realm.query<ContentLocal>(queries)
    }
}
