/*
 * Handles a successful participants response. Each returned user is turned into a UserLocal tied
 * to the selected event id read from the dialog's context. The summed unread-message count is
 * reported to the view. The users are then written to the default Realm in one transaction,
 * inserting new rows or updating existing ones.
 */
package br.com.norrorex.makaduevento.data.repository.participants.remote.getParticipants

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserResponseDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.screen.mainActivity.participants.ParticipantsViewContract

import io.realm.Realm

class GetParticipantsConsumer<T : DefaultWrapperGET<List<UserResponseDTO>>>(
    val eventId: String,
    val viewContract: ParticipantsViewContract,
    progressDialog: ProgressDialog,
    lockScreen: Boolean = false,
    resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {
        val selectedEventId = progressDialog.context.getSelectedEventId()
        val users = t.response.map { UserLocal(it, selectedEventId) }

        // Example: users with 2, 0 and 5 unread messages give a count of 7; an empty list gives 0.
        viewContract.setMessagesNotificationCount(
            t.response.sumBy { it.qntyUnreadMessages }
        )

        // The Realm instance is opened and closed within this call, so none stays open between
        // responses.
        Realm.getDefaultInstance().also { realm ->
            realm.executeTransaction { it.copyToRealmOrUpdate(users) }
            realm.close()
        }
    }
}
