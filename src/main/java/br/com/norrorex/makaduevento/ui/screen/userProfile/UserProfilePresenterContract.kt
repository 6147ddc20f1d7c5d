/*
 * Declares what the user profile view can ask of its presenter: loading and saving the profile
 * locally and remotely, capturing, picking and uploading photos, and routing permission results.
 * viewContract links the presenter back to its screen, and photoLocation carries the camera output
 * path from launching the capture to handling its result.
 */
package br.com.norrorex.makaduevento.ui.screen.userProfile

import android.graphics.Bitmap

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal

import java.io.File
import java.io.InputStream

interface UserProfilePresenterContract: BasePresenterContract {
    val viewContract: UserProfileViewContract
    var photoLocation: String

    fun sendMessage()

    fun loadProfile(userId: String): UserLocal?
    fun updateUser(user: UserLocal)
    fun attachMedia(inputStream: InputStream): Bitmap

    fun openCamera(requestCode: Int)
    fun openMediaChooser(requestCode: Int)
    fun requestPermission(requestCode: Int, permissions: Array<String>)

    fun uploadImage(file: File)

    fun handleOnCameraPermissionResult(permissions: Array<String>, grantResults: IntArray, requestCode: Int)
    fun handleOnRequestMediaPermissionResult(permissions: Array<String>, grantResults: IntArray, requestCode: Int)

    fun loadProfileToScreen(userId: String)

}
