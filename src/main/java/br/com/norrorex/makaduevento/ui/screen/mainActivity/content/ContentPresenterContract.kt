/*
 * Presenter side of the content screen: loadContent picks a source and pushes results to the view,
 * while both loaders return lists.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.content

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal

interface ContentPresenterContract : BasePresenterContract {
    fun loadEventContent(eventId: String): List<ContentLocal>
    fun loadInstitutionContent(institutionId: String): List<ContentLocal>
    fun loadContent()
}
