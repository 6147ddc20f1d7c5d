/*
 * Receives the white label reply on the main thread and writes its payload to the default Realm
 * before telling the splash view. This lets the repository's next cache lookup find the record.
 */
package br.com.norrorex.makaduevento.data.repository.white_label.remote.get_white_label_detail

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.splashScreen.SplashScreenActivityViewContract

import io.realm.Realm

/**
 * Stores the received white label in Realm and notifies the view.
 */
class GetWhiteLabelDetailConsumer<T : DefaultWrapperGET<WhiteLabelDTO>>(progressDialog: ProgressDialog,
                                                                        val viewContract: SplashScreenActivityViewContract,
                                                                        lockScreen: Boolean = false,
                                                                        resMessage: Int = R.string.str_message_loading_default): NorrorexConsumer<T>(progressDialog, lockScreen, resMessage){

    /**
     * executeTransaction commits synchronously, so the record is already saved when
     * onWhiteLabelLoaded runs.
     */
    override fun onAccept(t: T){
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            // insertOrUpdate overwrites a record with the same primary key instead of failing on a
            // duplicate.
            it.insertOrUpdate(t.response)
        }
        // Closes the instance opened above; the view reads the data through its own Realm
        // instance.
        realm.close()
        viewContract.onWhiteLabelLoaded()
    }

}
