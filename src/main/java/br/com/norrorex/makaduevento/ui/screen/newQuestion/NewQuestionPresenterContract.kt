/*
 * Presenter side of the new-question screen, which only sends a question for a discussion.
 */
package br.com.norrorex.makaduevento.ui.screen.newQuestion

import br.com.norrorex.makaduevento.base.BasePresenterContract

interface NewQuestionPresenterContract : BasePresenterContract {

    fun sendMessage(discussionId: String, message: String)
}
