/*
 * Runs the timeline and carousel requests. Each call builds the Retrofit request, runs it on the
 * IO scheduler, delivers the result on the Android main thread, and subscribes a success consumer
 * and an error consumer. Both consumers share the one ProgressDialog created with the instance.
 * The view contract receives the result and, through rootView, also hosts the error handling.
 */
package br.com.norrorex.makaduevento.data.repository.timeline.remote

import android.app.ProgressDialog
import android.content.Context

import br.com.norrorex.makaduevento.data.remote.consumer.DefaultConsumerOnError
import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance
import br.com.norrorex.makaduevento.data.repository.timeline.remote.loadMore.LoadMoreConsumer
import br.com.norrorex.makaduevento.data.repository.timeline.remote.loadMore.LoadMoreConsumerOnError
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.TimelineViewContract
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.rootView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TimelineRepositoryNetwork(val context: Context) {
    /**
     * Built once per instance, and TimelineRepository creates a new instance for each call, so
     * every request builds its own service.
     */
    val api = buildRetrofitServiceInstance(context, TimelineRetrofitInterface::class.java)
    val progressDialog : ProgressDialog = ProgressDialog(context)

    fun loadMore(eventId: String, skip: Int, take: Int, timeline: TimelineViewContract, haveCache: Boolean) {
        // These keys become the skip and take query parameters through @QueryMap. For example,
        // skip 20 and take 10 asks for ten posts after the first twenty.
        val map = HashMap<String, Int>()
        map["skip"] = skip
        map["take"] = take

        api.loadMoreEvent(eventId, map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LoadMoreConsumer(timeline, progressDialog, skip == 0 && !haveCache),
                LoadMoreConsumerOnError(timeline.rootView, progressDialog, skip == 0 && !haveCache)
            )
    }

    fun loadCarouselEvent(selectedEventId: String, timeline: TimelineViewContract) {
        api.loadCarouselEvent(selectedEventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LoadCarouselConsumer(
                    progressDialog,
                    timeline,
                    false
                ), DefaultConsumerOnError(timeline.rootView, progressDialog, false)
            )
    }

    /**
     * The parameter named selectedEventId receives an institution id from TimelineRepository and
     * is placed into the institutions path.
     */
    fun loadCarouselEntity(selectedEventId: String, timeline: TimelineViewContract) {
        api.loadCarouselEntitity(selectedEventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LoadCarouselConsumer(
                    progressDialog,
                    timeline,
                    false
                ), DefaultConsumerOnError(timeline.rootView, progressDialog, false)
            )
    }
}
