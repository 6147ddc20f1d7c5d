/*
 * Turns the view's send requests into network calls. Each call builds a fresh
 * InteractiveNetworkRepository from the view's context and passes it the interactive id, the
 * answer, the view itself and true.
 */
package br.com.norrorex.makaduevento.ui.screen.interactiveRunning

import br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive.AnswerOptionDTO
import br.com.norrorex.makaduevento.data.repository.interactive.InteractiveNetworkRepository

class InteractiveRunningPresenter(val viewContract: InteractiveRunningViewContract): InteractiveRunningPresenterContract{

    override fun sendAnswer(interactiveId: String, text: String)
    {
        // A text answer sends the typed text with a null option id.
        return InteractiveNetworkRepository(viewContract.returnContext())
                .sendAnswer(interactiveId, text,null, viewContract, true)
    }

    override fun sendAnswer(interactiveId: String, item: AnswerOptionDTO) {
        // An option answer sends an empty text and the chosen option's id.
        return InteractiveNetworkRepository(viewContract.returnContext())
                .sendAnswer(interactiveId, "", item.id, viewContract, true)
    }

    /**
     * The base contract's lifecycle hooks do nothing here.
     */
    override fun onStart() {

    }

    override fun onFinish() {

    }

}
