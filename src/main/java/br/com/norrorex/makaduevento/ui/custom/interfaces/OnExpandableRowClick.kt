/*
 * Declares a callback that receives the ScheduleTalkLocalParcelable of a clicked row.
 */
package br.com.norrorex.makaduevento.ui.custom.interfaces

import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.ScheduleTalkLocalParcelable

interface OnExpandableRowClick {
    fun onPositionClicked(talk: ScheduleTalkLocalParcelable)
}
