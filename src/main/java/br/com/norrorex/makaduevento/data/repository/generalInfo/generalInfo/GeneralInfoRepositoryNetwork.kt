/*
 * Sends the two general info GET requests and subscribes each one to the same pair of consumers.
 * The work runs on the IO scheduler and results are observed on the Android main thread, so the
 * consumers can update views. One ProgressDialog per instance is shared by the success and error
 * consumers of both methods. The institution path reuses the event success consumer and passes the
 * institution id as its eventId.
 */
package br.com.norrorex.makaduevento.data.repository.generalInfo.generalInfo

import android.app.ProgressDialog
import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance
import br.com.norrorex.makaduevento.data.repository.generalInfo.generalInfo.loadFromNetwork.GeneralInfoConsumerOnError
import br.com.norrorex.makaduevento.data.repository.generalInfo.generalInfo.loadFromNetwork.GeneralInfoConsumerOnSuccess
import br.com.norrorex.makaduevento.ui.screen.mainActivity.generalInfo.GeneralInfoViewContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GeneralInfoRepositoryNetwork(val viewGroup: ViewGroup, val context: Context) {

    /**
     * Built when the object is created. GeneralInfoRepository creates a new instance for every
     * refresh, so each request gets its own service and dialog.
     */
    private val generalInfoAPI: GeneralInfoRetrofitInterface =
        buildRetrofitServiceInstance(context, GeneralInfoRetrofitInterface::class.java)
    /**
     * Created with the given context, so that context must be able to show a dialog.
     */
    private val progressDialog: ProgressDialog = ProgressDialog(context)

    // Carrega informações gerais de um evento
    fun loadEventGeneralInfo(
            eventId : String,
            generalInfoType : String,
            lockScreen: Boolean,
            viewContract: GeneralInfoViewContract) {

        generalInfoAPI
                .generalInfoEvent(id = eventId, generalInfoId = generalInfoType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        GeneralInfoConsumerOnSuccess(
                                eventId = eventId,
                                viewContract = viewContract,
                                progressDialog = progressDialog,
                                lockScreen = lockScreen),

                        GeneralInfoConsumerOnError(
                                viewGroup = viewGroup,
                                progressDialog = progressDialog)
                )
    }

    // Carrega informações gerais de uma instituição
    fun loadInstitutionGeneralInfo(
            institutionId : String,
            generalInfoType : String,
            lockScreen: Boolean,
            viewContract: GeneralInfoViewContract) {

        // eventId receives the institution id, so anything the success consumer keys by eventId
        // will hold the institution id for this path.
        generalInfoAPI
            .generalInfoInstitution(id = institutionId , generalInfoId = generalInfoType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        GeneralInfoConsumerOnSuccess(
                                eventId = institutionId,
                                viewContract = viewContract,
                                progressDialog = progressDialog,
                                lockScreen = lockScreen),

                        GeneralInfoConsumerOnError(
                                viewGroup = viewGroup,
                                progressDialog = progressDialog)
                )
    }

}
