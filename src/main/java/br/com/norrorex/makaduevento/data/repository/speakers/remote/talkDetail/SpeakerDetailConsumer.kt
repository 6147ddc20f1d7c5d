/*
 * Handles a successful speaker detail response. It shows the detail on screen first, then writes
 * to Realm. If a SpeakerDTOLocal with the same id is already stored, that stored object is written
 * back and the response is not saved. Only when no such row exists is the response itself copied
 * in.
 */
package br.com.norrorex.makaduevento.data.repository.speakers.remote.talkDetail

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDetailDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.speakerDetail.SpeakerDetailViewContract

import io.realm.Realm

class SpeakerDetailConsumer<T : DefaultWrapperGET<SpeakerDetailDTOLocal>>(
    val speakerId: String,
    val viewContract: SpeakerDetailViewContract,
    progressDialog: ProgressDialog,
    lockScreen: Boolean = false,
    resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(
    progressDialog = progressDialog,
    lockScreen = lockScreen,
    resMessage = resMessage
) {
    override fun onAccept(t: T) {

        viewContract.updateScreenInfo(t.response)

        val realm = Realm.getDefaultInstance()

        // The lookup matches on id alone, not on event.
        realm.where(SpeakerDTOLocal::class.java)
            .equalTo("id", speakerId)
            .findFirst()
            ?.apply {
                realm.executeTransaction { it.copyToRealmOrUpdate(this) }
            }
            ?: run {
                // Reached only when findFirst returned null.
                realm.executeTransaction { it.copyToRealmOrUpdate(t.response) }
            }

        // Pairs with the getDefaultInstance call above.
        realm.close()

    }

}
