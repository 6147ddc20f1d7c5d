/*
 * Declares the presenter actions the general info screen calls: loading items by type and toggling
 * one row.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.generalInfo

import br.com.norrorex.makaduevento.base.BasePresenterContract

interface GeneralInfoPresenterContract : BasePresenterContract {
    fun loadGeneralInfo(generalInfoType: String)

    fun toggleItem(index: Int)
}
