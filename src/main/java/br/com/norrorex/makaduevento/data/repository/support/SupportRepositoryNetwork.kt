/*
 * Sends a support message to the backend through the Retrofit API built from the given context.
 */
package br.com.norrorex.makaduevento.data.repository.support

import android.app.ProgressDialog
import android.content.Context

import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance

import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class SupportRepositoryNetwork(context: Context) {

    val api: SupportRetrofitInterface = buildRetrofitServiceInstance(context, SupportRetrofitInterface::class.java)
    val progressDialog: ProgressDialog = ProgressDialog(context)

    fun sendSupportMessage(message: String) {
        // The request body is a map with the single key messageBody.
        val body: HashMap<String, String> = hashMapOf()
        body["messageBody"] = message
        // The request runs on the io scheduler and the method returns at once. Both callbacks are
        // empty, so the reply is not passed back.
        api.sendMessage(body)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
    }

    fun getSupportMessages() {}

}
