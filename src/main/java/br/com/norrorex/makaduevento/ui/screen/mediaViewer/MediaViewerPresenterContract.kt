/*
 * Extends the base presenter contract with a lookup of one stored content record by id.
 */
package br.com.norrorex.makaduevento.ui.screen.mediaViewer

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal

interface MediaViewerPresenterContract: BasePresenterContract {
    fun loadContent(contentId: String): ContentLocal
}
