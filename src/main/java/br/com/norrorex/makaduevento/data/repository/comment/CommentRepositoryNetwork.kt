/*
 * Deletes comments through a Retrofit service that is built from the given context when the
 * repository is created.
 */
package br.com.norrorex.makaduevento.data.repository.comment

import android.app.ProgressDialog
import android.content.Context

import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Context is used both to build the Retrofit service and to create the progress dialog.
 */
class CommentRepositoryNetwork(val context: Context) {

    /**
     * Retrofit interface comment service instance
     */
    val api: CommentRetrofitInterface =
            buildRetrofitServiceInstance<CommentRetrofitInterface>(
                    context,
                    CommentRetrofitInterface::class.java
            )

    /**
     * Lib instance of progress dialog.
     */
    val progressDialog = ProgressDialog(context)

    /**
     * Calls the comment service to delete the given comment
     */
    fun delete(commentId: String) {
        // The request runs on the io scheduler and its result is observed on the main thread, so
        // delete returns at once without waiting for the response.
        api.deleteComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {

                })
    }

}
