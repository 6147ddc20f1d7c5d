package br.com.norrorex.makaduevento.ui.custom.components.videoViewer

import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal

import io.realm.Realm

/**
 * Holds one Realm instance, opened by onStart and closed by onFinish. Query only in between.
 */
class VideoViewerPresenter : VideoViewerPresenterContract {

    //Declara o banco
    lateinit var realm: Realm


    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        //Fecha o banco de dados
        realm.close()
    }

    /**
     * Never returns null. An unmatched id yields a new, empty ContentLocal.
     */
    override fun loadContent(contentId: String): ContentLocal {
        //Realiza query para recuperar o conteúdo pelo id
        return realm.where(ContentLocal::class.java).equalTo("id", contentId).findFirst() ?: ContentLocal()

    }

}
