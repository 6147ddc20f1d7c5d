package br.com.norrorex.makaduevento.ui.custom.components.videoViewer

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal

/**
 * Adds lookup of content by id to the base onStart/onFinish lifecycle.
 */
interface VideoViewerPresenterContract : BasePresenterContract {
    //Método para carregar o conteúdo dado por parâmetro
    fun loadContent(contentId: String): ContentLocal
}
