/*
 * Requests one white label from the anonymous API on an IO thread. It delivers the reply on the
 * main thread either to a consumer that stores it and notifies the splash view, or to the shared
 * error consumer.
 */
package br.com.norrorex.makaduevento.data.repository.white_label.remote

import android.app.ProgressDialog
import android.content.Context

import br.com.norrorex.makaduevento.data.remote.consumer.DefaultConsumerOnError
import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitAnonymousServiceInstance
import br.com.norrorex.makaduevento.data.repository.white_label.remote.get_white_label_detail.GetWhiteLabelDetailConsumer
import br.com.norrorex.makaduevento.ui.screen.splashScreen.SplashScreenActivityViewContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WhiteLabelRepositoryNetwork(val context: Context){

    private val whiteLabelAnonymousApi: WhiteLabelRetrofitInterface = buildRetrofitAnonymousServiceInstance(WhiteLabelRetrofitInterface::class.java)
    /**
     * Each instance builds its own dialog from the given context and passes it to both the success
     * and the error consumer.
     */
    val progressDialog = ProgressDialog(context)

    /**
     * Returns immediately with nothing. The Disposable from subscribe is discarded, so the request
     * cannot be cancelled from here.
     */
    fun getWhiteLabel(view: SplashScreenActivityViewContract, whiteLabelId: String) {
        whiteLabelAnonymousApi
                .getWhiteLabel(whiteLabelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GetWhiteLabelDetailConsumer(progressDialog, view), DefaultConsumerOnError(view.getRoot(), progressDialog))
    }


}
