/*
 * Lists what the screen offers its presenter: its root view, a missing-answer message, and
 * reactions to a send succeeding or failing.
 */
package br.com.norrorex.makaduevento.ui.screen.interactiveRunning

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract

interface InteractiveRunningViewContract : BaseActivityViewContract<InteractiveRunningPresenterContract> {

    fun getRoot(): ViewGroup
    fun showRequiredFieldMessage()
    fun answerSent()
    fun notSentAnswer()

}
