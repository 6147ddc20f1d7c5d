/*
 * Gives the question presenter the screen's root view, which it passes to the network repository,
 * along with the QuestionSender result callbacks.
 */
package br.com.norrorex.makaduevento.ui.screen.newQuestion

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.ui.custom.interfaces.QuestionSender

interface NewQuestionViewContract : BaseActivityViewContract<NewQuestionPresenterContract>, QuestionSender {

    fun getRoot(): ViewGroup


}
