/*
 * Fetches an event's participants over the network with RxJava. The request runs on the IO
 * scheduler and its result is delivered on the Android main thread. There, GetParticipantsConsumer
 * handles success and DefaultConsumerOnError handles failure. Both consumers share the one
 * ProgressDialog built from the context given to this repository.
 */
package br.com.norrorex.makaduevento.data.repository.participants

import android.app.ProgressDialog
import android.content.Context

import br.com.norrorex.makaduevento.data.remote.consumer.DefaultConsumerOnError
import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance
import br.com.norrorex.makaduevento.data.repository.participants.remote.ParticipantsRetrofitInterface
import br.com.norrorex.makaduevento.data.repository.participants.remote.getParticipants.GetParticipantsConsumer
import br.com.norrorex.makaduevento.ui.screen.mainActivity.participants.ParticipantsViewContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ParticipantsRepositoryNetwork(context: Context){

    val api = buildRetrofitServiceInstance(context,
        ParticipantsRetrofitInterface::class.java
    )
    /**
     * One dialog per repository instance, reused by the success and error consumers of every
     * getParticipants call.
     */
    val progressDialog = ProgressDialog(context)

    /**
     * lockScreen goes to both consumers alike. eventId fills the API path and is also handed to
     * the success consumer.
     */
    fun getParticipants(eventId: String, lockScreen: Boolean, viewContract: ParticipantsViewContract){
        api.getParticipants(eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                GetParticipantsConsumer(eventId, viewContract, progressDialog, lockScreen),
                DefaultConsumerOnError(viewContract.getRoot(), progressDialog, lockScreen)
            )
    }
}
