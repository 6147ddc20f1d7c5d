/*
 * Loads sponsors for an event or an institution, or one sponsor's detail, through a Retrofit
 * service, and passes each result to a consumer that updates the given screen. Every call
 * subscribes on the IO scheduler and observes on the main thread. All three methods share the
 * progress dialog this instance creates. Each also passes lockScreen to both the success consumer
 * and DefaultConsumerOnError, whereas the speakers repository gives it to the success consumer
 * only.
 */
package br.com.norrorex.makaduevento.data.repository.sponsor.remote

import android.app.ProgressDialog
import android.content.Context

import br.com.norrorex.makaduevento.data.remote.consumer.DefaultConsumerOnError
import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance
import br.com.norrorex.makaduevento.data.repository.sponsor.remote.getSponsorDetail.GetSponsorDetailConsumer
import br.com.norrorex.makaduevento.data.repository.sponsor.remote.getSponsors.GetSponsorConsumer
import br.com.norrorex.makaduevento.ui.screen.mainActivity.sponsors.SponsorViewContract
import br.com.norrorex.makaduevento.ui.screen.sponsorDetail.SponsorDetailViewContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SponsorRepositoryNetwork(val context: Context) {

    /**
     * One dialog per repository instance, used by all three requests.
     */
    val progressDialog = ProgressDialog(context)
    val api: SponsorRetrofitInterface = buildRetrofitServiceInstance(context, SponsorRetrofitInterface::class.java)

    fun getSponsorsEvent(
        eventId: String,
        lockScreen: Boolean,
        viewContract: SponsorViewContract
    ) {
        // Requests events/{id}/sponsors with the event id.
        api.getSponsorsEvent(eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                GetSponsorConsumer(
                    eventId = eventId,
                    progressDialog = progressDialog,
                    viewContract = viewContract,
                    lockScreen = lockScreen
                ),
                DefaultConsumerOnError(viewContract.getRoot(), progressDialog, lockScreen)
            )
    }

    fun getSponsorsInstitution(
        institutionId: String,
        lockScreen: Boolean,
        viewContract: SponsorViewContract
    ) {
        // Uses the same consumer as the event list, with the institution id passed in as its
        // eventId argument, so results are keyed under that id.
        api.getSponsorsInstitution(institutionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                GetSponsorConsumer(
                    eventId = institutionId,
                    progressDialog = progressDialog,
                    viewContract = viewContract,
                    lockScreen = lockScreen
                ),
                DefaultConsumerOnError(viewContract.getRoot(), progressDialog, lockScreen)
            )
    }

    /**
     * eventId is not sent to the server; only sponsorId goes into the request, and eventId goes to
     * the consumer.
     */
    fun getSponsorDetail(
        eventId: String,
        sponsorId: String,
        viewContract: SponsorDetailViewContract,
        lockScreen: Boolean
    ) {
        // The detail endpoint sits at the top-level sponsors path and is not scoped by event.
        api.getSponsorDetail(sponsorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                GetSponsorDetailConsumer(
                    eventId = eventId,
                    progressDialog = progressDialog,
                    viewContract = viewContract,
                    lockScreen = lockScreen
                ),
                DefaultConsumerOnError(viewContract.getRoot(), progressDialog, lockScreen)
            )
    }

}
