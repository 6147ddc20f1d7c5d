/*
 * Sends event requests through a Retrofit service built from the context and hands each reply to a
 * consumer that updates the UI. Every call subscribes on the io scheduler and observes on the
 * Android main thread, so the consumers, the progress dialog and the view contracts are touched on
 * the UI thread. One ProgressDialog is created with the instance and shared by all consumers.
 * Failures go to error consumers that are given the view group.
 */
package br.com.norrorex.makaduevento.data.repository.event.remote

import android.app.ProgressDialog
import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.data.remote.consumer.DefaultConsumerOnError
import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance
import br.com.norrorex.makaduevento.data.repository.event.remote.accreditation.HasSubscriptionConsumer
import br.com.norrorex.makaduevento.data.repository.event.remote.followEvent.FollowEventConsumer
import br.com.norrorex.makaduevento.data.repository.event.remote.followEvent.FollowEventConsumerOnError
import br.com.norrorex.makaduevento.data.repository.event.remote.loadFromNetwork.EventLoadConsumer
import br.com.norrorex.makaduevento.data.repository.event.remote.loadFromNetwork.EventLoadConsumerOnError
import br.com.norrorex.makaduevento.data.repository.event.remote.unFollowEvent.UnFollowEventConsumer
import br.com.norrorex.makaduevento.data.repository.event.remote.unFollowEvent.UnFollowEventConsumerOnError
import br.com.norrorex.makaduevento.ui.screen.eventList.EventListActivityViewContract
import br.com.norrorex.makaduevento.ui.screen.mainActivity.accreditation.AccreditationViewContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EventRepositoryNetwork(val viewGroup: ViewGroup, val context: Context) {

    /**
     * Set up once per instance. Because EventRepository makes a new instance for each request,
     * every request calls buildRetrofitServiceInstance again and creates its own dialog.
     */
    val api = buildRetrofitServiceInstance(context, EventRetrofitInterface::class.java)
    val progressDialog = ProgressDialog(context)

    /**
     * Requests the events for the current white label. lockScreen is passed to both consumers, so
     * success and failure treat the progress dialog the same way.
     */
    fun loadFromNetwork(lockScreen: Boolean, viewContract: EventListActivityViewContract) {
        api
            .loadEventsByEvent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                EventLoadConsumer(viewContract, progressDialog, lockScreen),
                EventLoadConsumerOnError(viewGroup, progressDialog, lockScreen)
            )
    }

    /**
     * Same flow as the overload above, but asks for the events of the given institution.
     */
    fun loadFromNetwork(lockScreen: Boolean, viewContract: EventListActivityViewContract, institutionId: String) {
        api
            .loadEventsByInstitutions(institutionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                EventLoadConsumer(viewContract, progressDialog, lockScreen),
                EventLoadConsumerOnError(viewGroup, progressDialog, lockScreen)
            )
    }

    /**
     * Follow and unfollow pass no lockScreen flag, so their consumers use whatever default they
     * declare.
     */
    fun followEvent(id: String) {
        api
            .followEvent(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FollowEventConsumer(progressDialog),
                FollowEventConsumerOnError(viewGroup, progressDialog)
            )
    }

    fun unFollowEvent(id: String) {
        api
            .unFollowEvent(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                UnFollowEventConsumer(progressDialog),
                UnFollowEventConsumerOnError(viewGroup, progressDialog)
            )
    }

    /**
     * Always passes true as the lock flag. Errors go to the shared DefaultConsumerOnError rather
     * than to an event-specific error consumer.
     */
    fun hasSubscription(eventId: String, email: String, viewContract: AccreditationViewContract) {
        api
            .hasSubscription(eventId, email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                HasSubscriptionConsumer(viewContract, progressDialog, true),
                DefaultConsumerOnError(viewGroup, progressDialog, true)
            )
    }
}
