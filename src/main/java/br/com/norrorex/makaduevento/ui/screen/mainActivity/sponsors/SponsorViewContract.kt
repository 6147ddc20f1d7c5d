/*
 * Declares what the sponsor view gives its presenter: a row-click handler, a way to replace the
 * shown sponsor list, and the root ViewGroup.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.sponsors

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.sponsor.SponsorDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick

interface SponsorViewContract : BaseActivityViewContract<SponsorPresenterContract> {
    fun onItemSelected(): OnRowClick
    fun setItems(items: MutableList<SponsorDTOLocal>)
    fun getRoot(): ViewGroup
}
