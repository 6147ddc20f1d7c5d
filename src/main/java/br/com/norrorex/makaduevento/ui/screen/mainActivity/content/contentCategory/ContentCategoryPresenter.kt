/*
 * Presenter for a content category screen: it fills the view with cached content from
 * ContentRepository, opens a media viewer for a content id, and flips a content's favorited flag
 * while syncing it to the library. It holds a Realm opened in onStart and closed in onFinish, so
 * loadContent and toggleLikedContent must only run between those two calls.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentCategory

import android.content.Intent

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.data.repository.content.ContentRepository
import br.com.norrorex.makaduevento.ui.screen.mediaViewer.MediaViewerActivity
import br.com.norrorex.makaduevento.utils.emptyGUID

import io.realm.Realm

class ContentCategoryPresenter(val viewContract: ContentCategoryViewContract) : ContentCategoryPresenterContract {
    lateinit var realm: Realm

    override fun load(eventId: String, mediaName: String, mediaType: String) {
        // With the empty GUID, which is the contract's default, the tab is picked by comparing
        // mediaName with the localized tab titles. A name matching neither title sets no data.
        if (mediaType == emptyGUID) {
            if (mediaName == viewContract.returnContext().getString(R.string.str_general_tab))
                viewContract.setScreenData(ContentRepository().loadCache(eventId))
            else if (mediaName == viewContract.returnContext().getString(R.string.str_bookmarks_tab)) {
                viewContract.setScreenData(ContentRepository().loadFavoritesCache(eventId))
            }

        } else
            viewContract.setScreenData(ContentRepository().loadMediaTypeCache(eventId, mediaType))

    }

    /**
     * Returns the first ContentLocal whose id equals contentId, or null when none matches. realm
     * is lateinit, so this throws if onStart has not run yet.
     */
    override fun loadContent(contentId: String) = realm.where(ContentLocal::class.java).equalTo("id", contentId).findFirst()

    override fun playFeaturedVideo(id: String) {
        val intent = Intent(viewContract.returnContext(), MediaViewerActivity::class.java)
        intent.putExtra("contentId", id)
        viewContract.returnContext().startActivity(intent)
    }

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        // Listeners are removed before close, so none fire on the closed instance.
        realm.removeAllChangeListeners()
        realm.close()
    }

    /**
     * The flag is written inside a Realm transaction before the repository call, and that call
     * gets the view's root and context.
     */
    override fun toggleLikedContent(content: ContentLocal) {
        if (content.favorited) {
            realm.executeTransaction { content.favorited = false }
            ContentRepository().removeContentFromLibrary(content.id, viewContract.getRootView(), viewContract.returnContext())
        } else {
            realm.executeTransaction { content.favorited = true }
            ContentRepository().addContentToLibrary(content.id, viewContract.getRootView(), viewContract.returnContext())
        }
    }
}
