/*
 * Declares the two ways the running-question screen sends an answer, as typed text or as a chosen
 * option, and the argument type picks the overload.
 */
package br.com.norrorex.makaduevento.ui.screen.interactiveRunning

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive.AnswerOptionDTO

interface InteractiveRunningPresenterContract : BasePresenterContract{

    fun sendAnswer(interactiveId: String, text: String)
    fun sendAnswer(interactiveId: String, item: AnswerOptionDTO)
}
