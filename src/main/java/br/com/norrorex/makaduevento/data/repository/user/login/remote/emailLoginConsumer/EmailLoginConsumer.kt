/*
 * Handles an email-login reply. A null response is treated as a wrong password and only shows a
 * toast. Otherwise the user's id is saved as the logged-user token, the user is copied into the
 * default Realm, and the next screen is chosen from the white label's type. Routing follows the
 * same rules as the create-user consumer.
 */
package br.com.norrorex.makaduevento.data.repository.user.login.remote.emailLoginConsumer

import android.app.ProgressDialog
import android.content.Intent
import android.support.annotation.StringRes

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_COMERCIAL
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_ENTITY
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_EVENT
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserResponseDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.eventList.EventListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.utils.NORROREX_SP_LOGGED_USER_TOKEN
import br.com.norrorex.makaduevento.utils.toast
import br.com.norrorex.makaduevento.utils.updateSharedPreferences

import io.realm.Realm

class EmailLoginConsumer<T : DefaultWrapperPOST<UserResponseDTO>>(
    progressDialog: ProgressDialog,
    lockScreen: Boolean = false,
    @StringRes resMessage: Int = R.string.str_message_loading_default,
    val whiteLabel: WhiteLabelDTO?

) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {
    override fun onAccept(t: T) {
        val context = progressDialog.context
        // A reply with no user body means the credentials were rejected, so nothing is stored and
        // no screen is opened.
        if (t.response == null) {
            context.toast(context.getString(R.string.str_error_message_password_incorrect))
        } else {
            // Each read of response below uses !!, relying on the null check above.
            context.updateSharedPreferences(NORROREX_SP_LOGGED_USER_TOKEN, t.response!!.id)

            // copyToRealmOrUpdate replaces any stored user with the same primary key. Logging in
            // again therefore refreshes the local copy instead of adding a second one.
            val realm = Realm.getDefaultInstance()
            // Persists the logged user locally
            realm.executeTransaction { realmInstance ->
                realmInstance.copyToRealmOrUpdate(t.response!!.toUserRealm(context))
            }
            realm.close()


            // TYPE_EVENT and TYPE_COMERCIAL lead to the event list, and TYPE_ENTITY leads to
            // MainActivity. Any other typeId on a non-null white label opens nothing.
            when (whiteLabel?.typeId) {
                TYPE_EVENT -> {
                    val intent = Intent(context, EventListActivity::class.java)
                    context.startActivity(intent)
                }
                TYPE_ENTITY -> {
                    val intent = Intent(progressDialog.context, MainActivity::class.java)
                    context.startActivity(intent)
                }
                TYPE_COMERCIAL -> {
                    val intent = Intent(context, EventListActivity::class.java)
                    context.startActivity(intent)
                }
            }
            // A missing white label falls back to the event list.
            if (whiteLabel == null) {
                val intent = Intent(context, EventListActivity::class.java)
                context.startActivity(intent)
            }
        }
    }
}
