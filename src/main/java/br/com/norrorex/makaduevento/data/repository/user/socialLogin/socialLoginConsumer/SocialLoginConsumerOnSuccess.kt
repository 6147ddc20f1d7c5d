/*
 * Handles a successful social login. It stores the returned user id in shared preferences, saves
 * the user into Realm, and starts a fresh task on the next screen. It opens EventListActivity when
 * the white label's type is TYPE_EVENT and MainActivity otherwise. The context for all of these
 * steps comes from the shared progress dialog.
 */
package br.com.norrorex.makaduevento.data.repository.user.socialLogin.socialLoginConsumer

import android.app.ProgressDialog
import android.content.Intent
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_EVENT
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserResponseDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.eventList.EventListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.utils.NORROREX_SP_LOGGED_USER_TOKEN
import br.com.norrorex.makaduevento.utils.getWhiteLabel
import br.com.norrorex.makaduevento.utils.updateSharedPreferences
import io.realm.Realm

class SocialLoginConsumerOnSuccess<T : DefaultWrapperPOST<UserResponseDTO>>(progressDialog: ProgressDialog, lockScreen: Boolean = false, resMessage: Int = 0) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {
        val context = progressDialog.context
        // The response id is saved under the logged-user token key.
        context.updateSharedPreferences(NORROREX_SP_LOGGED_USER_TOKEN, t.response.id)
        val realm = Realm.getDefaultInstance()
        // Stores the logged user locally
        realm.executeTransaction { transactionRealm ->
            transactionRealm.copyToRealmOrUpdate(t.response.toUserRealm(context))
        }
        // Each instance from getDefaultInstance must be closed to release its Realm resources.
        realm.close()
        val whiteLabel = getWhiteLabel()
        // If getWhiteLabel returns null, the safe call gives null, which is not equal to
        // TYPE_EVENT, so the MainActivity branch runs.
        if (whiteLabel?.typeId != TYPE_EVENT) {
            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes the existing activities, so pressing Back
            // does not return to the login screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } else {
            val intent = Intent(context, EventListActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

}
