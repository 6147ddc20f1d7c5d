/*
 * Declares what the speaker detail view can ask of its presenter: loading a speaker by id and
 * liking or unliking a talk by id.
 */
package br.com.norrorex.makaduevento.ui.screen.speakerDetail

import br.com.norrorex.makaduevento.base.BasePresenterContract

interface SpeakerDetailPresenterContract : BasePresenterContract {

    val viewContract: SpeakerDetailViewContract

    fun loadSpeakerDetail(speakerId: String)
    fun unlikeTalk(id: String)
    fun likeTalk(id: String)
}
