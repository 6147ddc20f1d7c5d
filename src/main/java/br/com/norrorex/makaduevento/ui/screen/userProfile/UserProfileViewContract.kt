/*
 * Lists what the profile presenter needs from its screen: the Activity for starting intents and
 * requesting permissions, a root view for network classes, and calls to fill fields, set the
 * image, build an update and show messages.
 */
package br.com.norrorex.makaduevento.ui.screen.userProfile

import android.app.Activity
import android.support.v7.app.AlertDialog
import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal

interface UserProfileViewContract : BaseActivityViewContract<UserProfilePresenterContract> {
    fun returnActivityInstance(): Activity
    fun getRoot(): ViewGroup
    fun displayImageSourceOption(): AlertDialog

    fun setScreenComponents()
    fun setImage(profilePicture:String)
    fun buildUserUpdate(): UserLocal?
    fun showPermissionNeededMessage()

    fun fillFields(loadProfile: UserLocal)
    fun showSavedInfo()




}
