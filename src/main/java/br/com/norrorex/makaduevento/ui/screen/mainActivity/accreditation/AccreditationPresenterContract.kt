/*
 * Presenter operations the accreditation fragment calls: the secondary-email check and loading the
 * QR data.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.accreditation

import br.com.norrorex.makaduevento.base.BasePresenterContract

interface AccreditationPresenterContract : BasePresenterContract {
    
    fun checkSecondaryEmail(email: String)
    
    fun getQRCodeData()
}
