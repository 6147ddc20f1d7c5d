/*
 * Fetches content lists for an event or institution, and adds or removes a media in a user's
 * library, through the Retrofit API built from ContentRetrofitRepository. Each call runs its
 * request on the io scheduler and delivers the outcome on the Android main thread. The two fetches
 * pass success to a GetEventContentConsumer and failure to DefaultConsumerOnError. Both handlers
 * share this instance's viewGroup and single ProgressDialog. The library calls subscribe with
 * empty handlers, so neither their result nor their error reaches the caller.
 */
package br.com.norrorex.makaduevento.data.repository.content.remote

import android.app.ProgressDialog
import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.data.remote.consumer.DefaultConsumerOnError
import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance
import br.com.norrorex.makaduevento.data.repository.content.remote.getEventContent.GetEventContentConsumer
import br.com.norrorex.makaduevento.ui.screen.mainActivity.content.ContentViewContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class ContentRepositoryNetwork(val viewGroup: ViewGroup, val context: Context) {

    val api = buildRetrofitServiceInstance(context, ContentRetrofitRepository::class.java)
    /**
     * One dialog serves every fetch made through this instance, so overlapping requests act on the
     * same dialog.
     */
    val progressDialog = ProgressDialog(context)

    fun getEventContent(viewContract: ContentViewContract, eventId: String, lockScreen: Boolean) {
        api.getContentEvent(eventId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(GetEventContentConsumer(viewContract, progressDialog, eventId, lockScreen),
                                        DefaultConsumerOnError(viewGroup, progressDialog, lockScreen))
    }

    /**
     * Reuses GetEventContentConsumer, so institutionId becomes the consumer's eventId and is the
     * key stored in each ContentLocal row for these results.
     */
    fun getInstitutionContent(viewContract: ContentViewContract, institutionId: String, lockScreen: Boolean) {
        api.getContentInstitution(institutionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GetEventContentConsumer(viewContract, progressDialog, institutionId, lockScreen),
                            DefaultConsumerOnError(viewGroup, progressDialog, lockScreen))
    }

    fun addContentToLibrary(userId: String, contentId: String) {
        // The body carries the content id under the single key mediaId.
        val media = HashMap<String, String>()
        media["mediaId"] = contentId
        api.addToLibrary(userId, media)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })

    }

    fun removeContentFromLibrary(userId: String, contentId: String) {
        api.removeFromLibrary(userId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
    }

}
