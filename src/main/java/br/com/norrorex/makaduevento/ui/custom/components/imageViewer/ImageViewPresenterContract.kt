/*
 * Declares the content lookup the image viewer needs on top of the base presenter lifecycle.
 */
package br.com.norrorex.makaduevento.ui.custom.components.imageViewer

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal

interface ImageViewPresenterContract : BasePresenterContract {
    /**
     * The return type is non-null, so an implementation must supply a value even when no record
     * matches.
     */
    fun loadContent(contentId: String): ContentLocal
}
