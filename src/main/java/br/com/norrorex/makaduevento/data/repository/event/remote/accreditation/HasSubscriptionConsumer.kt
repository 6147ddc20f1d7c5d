/*
 * When a subscription check succeeds, saves the returned text as the selected event's
 * accreditation content in Realm and shows it as a QR code. When hasValue rejects the response, an
 * error is shown instead. The parent NorrorexConsumer receives the progress dialog, lock flag and
 * loading message.
 */
package br.com.norrorex.makaduevento.data.repository.event.remote.accreditation

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.screen.mainActivity.accreditation.AccreditationViewContract
import br.com.norrorex.makaduevento.utils.hasValue

import io.realm.Realm

class HasSubscriptionConsumer<T : DefaultWrapperGET<String>>(
    val viewContract: AccreditationViewContract,
    progressDialog: ProgressDialog,
    lockScreen: Boolean = false,
    resMessage: Int = R.string.str_message_loading_default) :
    NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {
        if (hasValue(t.response)) {
            val eventId = getSelectedEventId(viewContract.returnContext())
            val realm = Realm.getDefaultInstance()
            // Stores the accreditation content on the cached selected event
            val value = realm.where(EventDTOLocal::class.java).equalTo("id", eventId).findFirst()?.let { realm.copyFromRealm(it) }
            value?.accreditationContent = t.response
            // If no cached event has the selected id, nothing is written, but the QR code is still
            // built from the response.
            value?.let { event -> realm.executeTransaction { transactionRealm -> transactionRealm.copyToRealmOrUpdate(event) } }
            realm.close()
            viewContract.buildQRCode(t.response)
        } else {
            viewContract.showErrorMessage()
        }
    }
}
