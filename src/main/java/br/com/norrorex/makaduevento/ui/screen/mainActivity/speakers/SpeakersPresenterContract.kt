/*
 * Defines what the speakers view may ask of its presenter: loading by event id, plus access to the
 * view it reports to.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers

import br.com.norrorex.makaduevento.base.BasePresenterContract

interface SpeakersPresenterContract : BasePresenterContract{
    val viewContract: SpeakersViewContract

    fun loadSpeakers(eventId: String)
}
