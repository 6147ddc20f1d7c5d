/*
 * Base presenter contract plus one argument-less call, loadHappeningNowTalks.
 */
package br.com.norrorex.makaduevento.ui.screen.talkQuestionList

import br.com.norrorex.makaduevento.base.BasePresenterContract

interface TalkQuestionPresenterContract : BasePresenterContract {
    fun loadHappeningNowTalks()
}
