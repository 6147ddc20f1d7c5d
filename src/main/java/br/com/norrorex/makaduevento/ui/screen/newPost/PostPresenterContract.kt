/*
 * Lists what the post screen can ask of its presenter: permission requests and their results,
 * gallery and camera launches, decoding a picked image stream, and sending or editing a post. It
 * also holds the camera photo path, which is shared between calls.
 */
package br.com.norrorex.makaduevento.ui.screen.newPost

import android.graphics.Bitmap

import br.com.norrorex.makaduevento.base.BasePresenterContract

import java.io.InputStream

interface PostPresenterContract : BasePresenterContract {

    fun requestPermission(requestCode: Int, permissions: Array<out String>)

    fun handleOnRequestMediaPermissionResult(permissions: Array<out String>, grantResults: IntArray, requestCode: Int)

    fun openMediaChooser(requestCode: Int)

    fun attachMedia(inputStream: InputStream): Bitmap

    fun openCamera(requestCode: Int)

    var photoLocation: String

    fun sendPost(media: Bitmap?, text: String)
    fun editPost(media: Bitmap?, eventId: String, postBody: String, postId: String)


}
