/*
 * View contract for the slide viewer, typed on its presenter contract. The view builds the list,
 * replaces its items, supplies the click handler and exposes the adapter.
 */
package br.com.norrorex.makaduevento.ui.custom.components.slideViewer

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.ui.custom.components.slideViewer.slideAdapter.SlideViewerAdapter
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick

interface SlideViewerViewContract : BaseActivityViewContract<SlideViewerPresenterContract>{
    fun setUpRecyclerView()
    fun setItens(items: List<ContentLocal>)
    /**
     * This overload shows a single content as the only slide.
     */
    fun setItens(items: ContentLocal)
    fun onItemClicked(): OnRowClick
    fun getAdapter() : SlideViewerAdapter
}
