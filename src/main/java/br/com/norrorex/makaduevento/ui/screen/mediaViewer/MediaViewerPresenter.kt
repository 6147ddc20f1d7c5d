/*
 * Looks up stored content records in Realm, holding one default instance from onStart until
 * onFinish.
 */
package br.com.norrorex.makaduevento.ui.screen.mediaViewer

import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal

import io.realm.Realm

class MediaViewerPresenter: MediaViewerPresenterContract {

    lateinit var realm: Realm

    /**
     * An unknown id yields a new empty ContentLocal rather than null.
     */
    override fun loadContent(contentId: String): ContentLocal {
        return realm.where(ContentLocal::class.java).equalTo("id", contentId).findFirst() ?: ContentLocal()
    }

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        realm.close()
    }
}
