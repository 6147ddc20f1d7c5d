/*
 * Lists the callbacks the paper detail presenter and repositories use to update the screen, plus
 * the root view group passed to network repositories and a message for an invalid paper.
 */
package br.com.norrorex.makaduevento.ui.screen.paperDetail

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal

interface PaperDetailViewContract: BaseActivityViewContract<PaperDetailPresenterContract> {
    fun handleEvaluationButtonVisibility(paper: PaperLocal)
    fun handleAverageEvaluationVisibility(paper: PaperLocal)
    fun fillScreenFields(paper: PaperLocal)
    fun fillPostImage(profilePicture: String)
    fun onPostSent()
    val root: ViewGroup
    fun showInvalidPaperMessage()
}
