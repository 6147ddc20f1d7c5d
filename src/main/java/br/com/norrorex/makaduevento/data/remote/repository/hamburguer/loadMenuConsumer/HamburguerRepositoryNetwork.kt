/*
 * Loads the hamburger menu for an event or an institution and hands the result to the screen
 * behind HamburguerViewContract. The Retrofit service and one ProgressDialog are created from the
 * view's context when the repository is constructed. That dialog is shared by every call and
 * passed to both the success and error consumers. Each request runs on the IO scheduler and is
 * observed on the Android main thread, so the consumers can update the UI.
 */
package br.com.norrorex.makaduevento.data.remote.repository.hamburguer.loadMenuConsumer

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance
import br.com.norrorex.makaduevento.data.repository.hamburguer.remote.loadMenuConsumer.HamburguerLoadConsumer
import br.com.norrorex.makaduevento.data.repository.hamburguer.remote.loadMenuConsumer.HamburguerLoadConsumerOnError
import br.com.norrorex.makaduevento.data.repository.hamburguer.remote.loadMenuConsumer.HamburguerRetrofitInterface
import br.com.norrorex.makaduevento.ui.screen.mainActivity.hamburguer.HamburguerViewContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HamburguerRepositoryNetwork(val viewContract: HamburguerViewContract) {

    private val hamburguerAPI: HamburguerRetrofitInterface = buildRetrofitServiceInstance(viewContract.returnContext(),
            HamburguerRetrofitInterface::class.java)
    private val progressDialog = ProgressDialog(viewContract.returnContext())


    fun loadEventMenu(eventId : String){
        hamburguerAPI.loadMenuEvent(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HamburguerLoadConsumer(
                        eventId = eventId,
                        viewContract = viewContract,
                        progressDialog = progressDialog
                ),HamburguerLoadConsumerOnError(
                        root = viewContract.getRoot(),
                        progressDialog = progressDialog))
    }

    /**
     * The institution id goes into the consumer's eventId parameter, so both kinds of menu share
     * HamburguerLoadConsumer.
     */
    fun loadInstitutionMenu(institutionId: String){
        hamburguerAPI.loadMenuInstitution(institutionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HamburguerLoadConsumer(
                        eventId = institutionId,
                        viewContract = viewContract,
                        progressDialog = progressDialog
                ),HamburguerLoadConsumerOnError(
                        root = viewContract.getRoot(),
                        progressDialog = progressDialog))
    }


}
