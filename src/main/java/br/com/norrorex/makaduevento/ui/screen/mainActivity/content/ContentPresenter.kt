/*
 * Chooses a content source from the white label's typeId and passes the loaded list to the view's
 * setCategoryItems. Each loader builds a new ContentRepository, hands it the view contract and
 * returns its list directly. onStart and onFinish do nothing.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.content

import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_COMERCIAL
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_ENTITY
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_EVENT
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.data.repository.content.ContentRepository
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.utils.getWhiteLabel

class ContentPresenter(val viewContract: ContentViewContract): ContentPresenterContract {

    override fun onStart() {

    }

    override fun loadEventContent(eventId: String): List<ContentLocal> {
        return ContentRepository().loadEventContent(
            eventId,
            viewContract
        )
    }

    override fun loadInstitutionContent(institutionId: String): List<ContentLocal> {
        return ContentRepository().loadInstitutionContent(
            institutionId,
            viewContract
        )
    }

    override fun loadContent() {
        // With no white label the method returns early, so setCategoryItems is not called and the
        // current tabs stay as they are.
        val whiteLabel = getWhiteLabel() ?: return
        // A typeId matching none of the three constants loads nothing.
        when (whiteLabel.typeId) {
            TYPE_EVENT -> {
                viewContract.setCategoryItems(loadEventContent(viewContract.returnContext().getSelectedEventId()))
            }
            TYPE_ENTITY -> {
                // Entity builds prefer the selected event when its id is not empty. Otherwise they
                // fall back to the institution, and load nothing if neither is available.
                if (viewContract.returnContext().getSelectedEventId() != "") {
                    viewContract.setCategoryItems(loadEventContent(viewContract.returnContext().getSelectedEventId()))
                } else if (whiteLabel.institution != null) {
                    viewContract.setCategoryItems(loadInstitutionContent(whiteLabel.institution?.id!!))
                }
            }
            TYPE_COMERCIAL -> {
                viewContract.setCategoryItems(loadEventContent(viewContract.returnContext().getSelectedEventId()))
            }
        }
    }

    override fun onFinish() {

    }


}
