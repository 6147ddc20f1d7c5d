/*
 * Routes a fetched evaluation set to the evaluation screen. Unless this consumer was built as the
 * last set, the screen records the set and shows its questions; otherwise the evaluation is
 * finished.
 */
package br.com.norrorex.makaduevento.data.repository.papers.remote.loadSet

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.paperEvaluation.SetDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.paperEvaluation.PaperEvaluationSetViewContract

class LoadSetConsumer<T: DefaultWrapperGET<SetDTO>>(val isLastSet: Boolean, val viewContract: PaperEvaluationSetViewContract,
                                                    progressDialog: ProgressDialog,
                                             lockScreen: Boolean = false,
                                             resMessage: Int = R.string.str_message_loading_default)
    : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {

        // isLastSet is fixed at construction, so the branch depends on how the caller built this
        // consumer, not on the response.
        if(!isLastSet) {
            viewContract.updateCurrentPaperSet(t.response)
            viewContract.setContent(t.response.questions)
        } else {
            // On the last set the response is never read; only finishEvaluation runs.
            viewContract.finishEvaluation()
        }
    }
}
