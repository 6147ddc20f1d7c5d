/*
 * Decides which accreditation screen to show and runs the secondary-email check for the currently
 * selected event. onStart reads the cached events and calls one of the view's build methods.
 * checkSecondaryEmail builds a fresh EventRepository on each call and passes the view along for
 * the result.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.accreditation

import br.com.norrorex.makaduevento.data.repository.event.EventRepository
import br.com.norrorex.makaduevento.data.repository.event.local.EventRepositoryLocal
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.utils.hasValue

class AccreditationPresenter(val accreditationViewContract: AccreditationViewContract)
    : AccreditationPresenterContract {
    
    override fun checkSecondaryEmail(email: String) {
        val eventId = getSelectedEventId(accreditationViewContract.returnContext())
        EventRepository(accreditationViewContract.root, accreditationViewContract.returnContext())
                .hasSubscription(eventId, email, accreditationViewContract)
    }
    
    override fun onStart() {
        getQRCodeData()
    }
    
    override fun onFinish() {
    }
    
    override fun getQRCodeData() {
        val eventId = getSelectedEventId(accreditationViewContract.returnContext())
        val event = EventRepositoryLocal().loadFromCache().find { it.id == eventId }
        // A missing event or content without a value both fall to the request screen; hasValue
        // decides the latter.
        if (event != null && event.accreditationContent.hasValue()) {
            accreditationViewContract.buildQRCode(event.accreditationContent)
        } else {
            accreditationViewContract.buildRequestScreen()
        }
    }
}
