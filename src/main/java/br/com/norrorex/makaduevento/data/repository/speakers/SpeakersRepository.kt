/*
 * Passes speaker requests from the speaker list and detail screens to SpeakersRepositoryNetwork,
 * which is built fresh on each call from the view's context.
 */
package br.com.norrorex.makaduevento.data.repository.speakers

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.data.repository.speakers.remote.SpeakersRepositoryNetwork
import br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers.SpeakersViewContract
import br.com.norrorex.makaduevento.ui.screen.speakerDetail.SpeakerDetailViewContract

class SpeakersRepository {
    /**
     * lockScreen and the caller's progress dialog are passed through unchanged, and speakerDetail
     * takes neither.
     */
    fun getSpeakers(eventId: String, lockScreen: Boolean, viewContract: SpeakersViewContract, progress: ProgressDialog) {
        SpeakersRepositoryNetwork(viewContract.returnContext()).getSpeakers(eventId, lockScreen, viewContract, progress)
    }

    fun speakerDetail(eventId: String, speakerId: String, viewContract: SpeakerDetailViewContract){
        SpeakersRepositoryNetwork(viewContract.returnContext()).speakerDetail(eventId, speakerId, viewContract)
    }
}
