/*
 * Lists the screen callbacks the evaluation flow uses: showing a set's questions, switching to
 * another set, filling the paper header and ending the evaluation, plus the root view group the
 * screen exposes.
 */
package br.com.norrorex.makaduevento.ui.screen.paperEvaluation

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.paperEvaluation.SetDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.paperEvaluation.SetQuestionDTO

interface PaperEvaluationSetViewContract: BaseActivityViewContract<PaperEvaluationSetPresenterContract> {
    fun setContent(items: List<SetQuestionDTO>)
    fun updateCurrentPaperSet(paperSet: SetDTO)
    fun fillScreenFields(paper: PaperLocal)
    fun finishEvaluation()
    val root: ViewGroup
}
