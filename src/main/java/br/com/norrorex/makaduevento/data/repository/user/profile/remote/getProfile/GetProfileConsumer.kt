/*
 * Handles a successful profile load by turning the wrapped response into a UserLocal tied to the
 * event. It then shows that user through the view contract and saves it to Realm, while the
 * loading-dialog settings are passed on to NorrorexConsumer.
 */
package br.com.norrorex.makaduevento.data.repository.user.profile.remote.getProfile

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserResponseDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.userProfile.UserProfileViewContract

import io.realm.Realm

class GetProfileConsumer<T : DefaultWrapperGET<UserResponseDTO>>(
        val eventId: String,
        val viewContract: UserProfileViewContract,
        progressDialog: ProgressDialog,
        lockScreen: Boolean = false,
        resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {
    override fun onAccept(t: T) {
        // Builds the local record from the response payload plus eventId.
        val user = UserLocal(t.response, eventId)
        viewContract.fillFields(user)
        viewContract.setImage(user.profilePicture)

        val realm = Realm.getDefaultInstance()
        // copyToRealmOrUpdate inserts the user or overwrites the stored record with the same
        // primary key, and the transaction commits when the block returns.
        realm.executeTransaction { it.copyToRealmOrUpdate(user) }
        realm.close()
    }
}
