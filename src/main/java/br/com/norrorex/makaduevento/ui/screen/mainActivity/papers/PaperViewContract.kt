/*
 * Operations a papers view offers its presenter: receive paper lists, stop the pull-to-refresh
 * indicator and expose its root layout.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers

import android.view.ViewGroup
import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal

interface PaperViewContract : BaseActivityViewContract<PaperPresenter> {
    fun setItens(paperLocalList: List<PaperLocal>)
    fun clearSwipeRefresh()
    fun getRoot(): ViewGroup
}
