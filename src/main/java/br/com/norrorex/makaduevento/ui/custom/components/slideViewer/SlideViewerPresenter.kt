/*
 * Holds a default Realm instance from onStart until onFinish. loadContent runs only between those
 * calls.
 */
package br.com.norrorex.makaduevento.ui.custom.components.slideViewer

import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal

import io.realm.Realm

class SlideViewerPresenter : SlideViewerPresenterContract {
    lateinit var realm: Realm

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        realm.close()
    }

    override fun loadContent(contentId: String): ContentLocal {
        // Returns the first ContentLocal with a matching id, or a new empty one, so it never
        // returns null.
        return realm.where(ContentLocal::class.java)
                .equalTo("id", contentId)
                .findFirst() ?: ContentLocal()
    }
}
