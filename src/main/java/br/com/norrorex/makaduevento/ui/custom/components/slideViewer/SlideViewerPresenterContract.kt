/*
 * Presenter contract for the slide viewer: it adds content lookup by id to the base presenter's
 * start and finish lifecycle.
 */
package br.com.norrorex.makaduevento.ui.custom.components.slideViewer

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal

interface SlideViewerPresenterContract : BasePresenterContract {
    fun loadContent(contentId: String) : ContentLocal
}
