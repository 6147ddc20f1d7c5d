/*
 * Handles a successful sponsor-detail fetch for one event. The response is tagged with the event
 * id, shown on the detail screen, then saved to the default Realm, inserting or replacing the
 * stored sponsor. The progress dialog, lock flag and loading message go straight to
 * NorrorexConsumer.
 */
package br.com.norrorex.makaduevento.data.repository.sponsor.remote.getSponsorDetail

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.sponsor.SponsorDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.sponsorDetail.SponsorDetailViewContract

import io.realm.Realm

class GetSponsorDetailConsumer<T : DefaultWrapperGET<SponsorDTOLocal>>(val eventId: String,
                                                                       progressDialog: ProgressDialog,
                                                                       val viewContract: SponsorDetailViewContract,
                                                                       lockScreen: Boolean = false,
                                                                       resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {
        // Set before the screen update and the save, so the stored copy can later be found by its
        // event id.
        t.response.eventId = this.eventId
        viewContract.updateScreen(t.response)
        // The instance is opened for this call only and closed once the synchronous transaction
        // has finished.
        Realm.getDefaultInstance().let {
            it.executeTransaction { realm -> realm.copyToRealmOrUpdate(t.response) }
            it.close()
        }
    }

}
