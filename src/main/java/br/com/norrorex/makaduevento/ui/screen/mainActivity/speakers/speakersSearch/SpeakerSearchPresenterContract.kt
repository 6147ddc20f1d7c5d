/*
 * Presenter operations used by the speaker search screen: the base contract plus loadCache, which
 * returns the stored speakers of one event.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers.speakersSearch

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal

interface SpeakerSearchPresenterContract: BasePresenterContract {
    fun loadCache(eventId: String): MutableList<SpeakerDTOLocal>
}
