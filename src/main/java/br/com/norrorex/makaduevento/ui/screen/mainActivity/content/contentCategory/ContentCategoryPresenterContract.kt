/*
 * Declares the presenter operations for the content category screen. Because of load's defaults,
 * an empty name and the empty GUID, a call that gives only eventId matches no tab and sets no
 * data.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentCategory

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.utils.emptyGUID

interface ContentCategoryPresenterContract : BasePresenterContract {
    fun load(eventId: String, mediaName: String = "", mediaType: String = emptyGUID)
    fun playFeaturedVideo(id: String)
    fun toggleLikedContent(content: ContentLocal)
    fun loadContent(contentId: String) : ContentLocal?
}
