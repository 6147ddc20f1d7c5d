/*
 * Declares the presenter operations that load sponsors by institution id or event id.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.sponsors

import br.com.norrorex.makaduevento.base.BasePresenterContract

interface SponsorPresenterContract : BasePresenterContract {
    fun loadAllInstitution(institutioId: String)
    fun loadAllEvent(eventId: String)
}
