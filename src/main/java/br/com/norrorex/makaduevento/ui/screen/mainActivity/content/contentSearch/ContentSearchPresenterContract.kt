/*
 * Declares what the search screen needs from its presenter: reading one event's cached content and
 * toggling a content item's like.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentSearch

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal

interface ContentSearchPresenterContract : BasePresenterContract {
    fun toggleLikedContent(content: ContentLocal)
    fun loadCache(eventId: String): MutableList<ContentLocal>
}
