/*
 * What the presenter needs from the accreditation screen: its root layout, an error message and
 * the two alternative layouts.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.accreditation

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract

interface AccreditationViewContract : BaseActivityViewContract<AccreditationPresenterContract> {
    val root: ViewGroup
    fun showErrorMessage()
    fun buildRequestScreen()
    fun buildQRCode(data: String)
}
