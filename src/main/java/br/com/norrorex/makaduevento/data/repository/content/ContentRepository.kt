/*
 * Reads content items from the local Realm cache, filtered by a parent id and optionally by
 * favorite flag or media type, and starts network requests for that content. The two load methods
 * first hand the cached list to the view, then ask ContentRepositoryNetwork to fetch online
 * content, telling it whether the cache was empty. The library add and remove calls pass the
 * stored user token to the network layer.
 */
package br.com.norrorex.makaduevento.data.repository.content

import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.data.repository.content.remote.ContentRepositoryNetwork
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.ui.screen.mainActivity.content.ContentViewContract

import io.realm.Realm
import io.realm.RealmQuery

class ContentRepository {

    fun loadCache(eventId: String): MutableList<ContentLocal> {
        val realm = Realm.getDefaultInstance()

        val result = queryBaseReturnContent(realm, eventId).findAll()
        // toMutableList builds a new Kotlin list that holds the objects returned by the Realm
        // query.
        return result.toMutableList()
    }

    fun loadFavoritesCache(eventId: String): MutableList<ContentLocal> {
        val realm = Realm.getDefaultInstance()

        val result = queryBaseReturnContent(realm, eventId)
                .equalTo("favorited", true).findAll()
        return result.toMutableList()
    }

    fun loadMediaTypeCache(eventId: String, mediaType: String): MutableList<ContentLocal> {
        val realm = Realm.getDefaultInstance()

        // The "mediaType.id" path filters on the id field of each item's linked mediaType object.
        val result = queryBaseReturnContent(realm, eventId)
                .equalTo("mediaType.id", mediaType).findAll()
        return result.toMutableList()
    }

    /**
     * Loads content from the offline cache, sends it to
     * [ContentViewContract.setCategoryItems] and requests the online content.
     */
    fun loadEventContent(eventId: String, viewContract: ContentViewContract): MutableList<ContentLocal> {
        val content = loadCache(eventId)
        viewContract.setCategoryItems(content)

        // The flag is true when the cache returned no rows, so a first visit with nothing cached
        // passes true to the network request.
        ContentRepositoryNetwork(viewContract.root, viewContract.returnContext())
                .getEventContent(viewContract, eventId, content.isNullOrEmpty())
        return content
    }

    /**
     * Loads content from the offline cache, sends it to
     * [ContentViewContract.setCategoryItems] and requests the online content.
     */
    fun loadInstitutionContent(institutionId: String, viewContract: ContentViewContract): MutableList<ContentLocal> {
        // The institution id is passed as the eventId filter, so institution content is read from
        // the same cached field as event content.
        val content = loadCache(institutionId)
        viewContract.setCategoryItems(content)

        ContentRepositoryNetwork(viewContract.root, viewContract.returnContext())
                .getInstitutionContent(viewContract, institutionId, content.isNullOrEmpty())
        return content
    }

    /**
     * Adds one equalTo per map entry; with only eventId in the map, the query matches ContentLocal
     * rows whose eventId equals the argument, and callers can chain more filters before findAll.
     */
    private fun queryBaseReturnContent(realm: Realm, eventId: String): RealmQuery<ContentLocal> {
        val query = hashMapOf<String, String>()

        query["eventId"] = eventId

        var result = realm.where(ContentLocal::class.java)

        query.forEach {
            result = result.equalTo(it.key, it.value)
        }

        return result
    }

    fun addContentToLibrary(contentId: String, viewGroup: ViewGroup, context: Context) {
        ContentRepositoryNetwork(viewGroup, context)
                .addContentToLibrary(getUserToken(context), contentId)
    }

    fun removeContentFromLibrary(contentId: String, root: ViewGroup, context: Context) {
        ContentRepositoryNetwork(root, context)
                .removeContentFromLibrary(getUserToken(context), contentId)
    }
}
