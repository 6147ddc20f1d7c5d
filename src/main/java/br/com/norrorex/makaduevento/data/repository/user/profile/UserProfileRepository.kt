/*
 * Sends profile writes to the backend through a new UserProfileNetwork and reads the current user
 * from the local Realm store, where the record is keyed by the value getUserToken returns.
 */
package br.com.norrorex.makaduevento.data.repository.user.profile

import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.data.model.backendDTO.request.UpdateUserDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.data.repository.user.profile.remote.UserProfileNetwork
import br.com.norrorex.makaduevento.services.providers.getUserToken

import io.realm.Realm

import java.io.File

class UserProfileRepository(val viewGroup: ViewGroup, val context: Context) {
    /**
     * Each call builds its own UserProfileNetwork, so each request gets a fresh service instance
     * and progress dialog.
     */
    fun updateUser(user: UpdateUserDTO) = UserProfileNetwork(viewGroup, context).updateProfile(user)

    fun updateProfilePicture(file: File) = UserProfileNetwork(viewGroup, context).upload(file)

    fun getUser(): UserLocal? {
        val realm = Realm.getDefaultInstance()
        // Matches the id field against getUserToken(context); findFirst yields null when no record
        // matches.
        val user = realm.where(UserLocal::class.java).equalTo("id", getUserToken(context))
                .findFirst()
        realm.close()
        return user
    }
}
