/*
 * Fetches the speaker list and single speaker details from the backend through a Retrofit service,
 * then hands each result to a consumer that updates the screen and local storage. Both methods run
 * the request on the IO scheduler and deliver results on the Android main thread, because the
 * consumers touch views and dialogs. Failures go to DefaultConsumerOnError, which gets the
 * screen's root view and a progress dialog. getSpeakers uses the dialog passed in by the caller,
 * while speakerDetail uses the one this instance created.
 */
package br.com.norrorex.makaduevento.data.repository.speakers.remote

import android.app.ProgressDialog
import android.content.Context

import br.com.norrorex.makaduevento.data.remote.consumer.DefaultConsumerOnError
import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance
import br.com.norrorex.makaduevento.data.repository.speakers.remote.getTalks.GetSpeakersConsumer
import br.com.norrorex.makaduevento.data.repository.speakers.remote.talkDetail.SpeakerDetailConsumer
import br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers.SpeakersViewContract
import br.com.norrorex.makaduevento.ui.screen.speakerDetail.SpeakerDetailViewContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SpeakersRepositoryNetwork(context: Context) {

    /**
     * Created once per instance from the constructor context; within this class only speakerDetail
     * shows it, so repeated detail calls share the same dialog.
     */
    val progressDialog: ProgressDialog = ProgressDialog(context)
    /**
     * Service object whose methods return the Observables declared in SpeakersRetrofitRepository.
     */
    val api: SpeakersRetrofitRepository = buildRetrofitServiceInstance(context, SpeakersRetrofitRepository::class.java)

    fun getSpeakers(
        eventId: String,
        lockScreen: Boolean,
        viewContract: SpeakersViewContract,
        dialog: ProgressDialog
    ) {
        // lockScreen reaches only the success consumer; the error handler gets just the root view
        // and the caller's dialog.
        api.loadSpeakers(eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                GetSpeakersConsumer(
                    eventId = eventId,
                    viewContract = viewContract,
                    progressDialog = dialog,
                    lockScreen = lockScreen
                ),
                DefaultConsumerOnError(viewContract.getRoot(), dialog)
            )
    }

    fun speakerDetail(eventId: String, speakerId: String, viewContract: SpeakerDetailViewContract) {
        api.loadSpeakerDetail(eventId, speakerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SpeakerDetailConsumer(
                    speakerId = speakerId,
                    viewContract = viewContract,
                    progressDialog = progressDialog
                ),
                DefaultConsumerOnError(viewContract.root, progressDialog)
            )
    }

}
