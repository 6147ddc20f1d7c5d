/*
 * Sends a question through a talk network repository that is built on each call from the selected
 * event id, the view's root and its context. The view itself is passed as the callback that
 * receives the result.
 */
package br.com.norrorex.makaduevento.ui.screen.newQuestion

import br.com.norrorex.makaduevento.data.repository.talks.remote.TalkRepositoryNetwork
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId

class NewQuestionPresenter(val viewContract: NewQuestionViewContract) : NewQuestionPresenterContract {


    override fun onStart() {

    }

    override fun onFinish() {

    }

    override fun sendMessage(discussionId: String, message: String) {
        TalkRepositoryNetwork(viewContract.returnContext().getSelectedEventId(), viewContract.getRoot(), viewContract.returnContext()).makeQuestion(discussionId, message, viewContract, true)
    }

}
