/*
 * Declares the evaluation presenter's calls: fetching a question set, submitting its answers with
 * a flag for the last set, and reading the cached paper to fill the header.
 */
package br.com.norrorex.makaduevento.ui.screen.paperEvaluation

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.request.PaperEvaluationAnswerDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal

interface PaperEvaluationSetPresenterContract: BasePresenterContract {
    fun loadSet(paperId: String, currentPaperSetId: String)
    fun answerSet(paperId: String, currentPaperSetId: String, answers: List<PaperEvaluationAnswerDTO>, isLastSet: Boolean)
    fun loadPaperFromCache(paperId: String): PaperLocal?
    fun setHeaderInfo(paperId: String?)
}
