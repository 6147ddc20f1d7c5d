/*
 * After a picture upload succeeds, stores the string the server returns as the profilePicture of
 * the current user in Realm, then logs it.
 */
package br.com.norrorex.makaduevento.data.repository.user.profile.remote.uploadImage

import android.app.ProgressDialog
import android.content.Context

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.utils.logD

import io.realm.Realm

class UploadImageConsumer<T : DefaultWrapperPOST<String>>(
        val context: Context,
        progressDialog: ProgressDialog,
        lockScreen: Boolean = false,
        resMessage: Int = R.string.str_message_loading_default
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {
    override fun onAccept(t: T) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction{
            // The query uses the outer realm, which is the same instance the transaction runs on,
            // so the change is part of this transaction.
            val user = realm.where(UserLocal::class.java).equalTo("id", getUserToken(context))
                    .findFirst()

            // If no record matches the token, nothing is changed and the transaction commits
            // empty.
            user?.let {
                user.profilePicture = t.response
            }
        }
        realm.close()
        // Logging after close is fine because t.response is a plain String from the wrapper, not a
        // Realm object.
        logD(t.response)
    }
}
