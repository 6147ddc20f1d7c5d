/*
 * Drives the screen for writing a new post or editing one. It asks for runtime permissions, opens
 * the gallery picker or the camera through the view's activity, downscales picked images and
 * passes checked post data to the post repository. A launched activity returns its result to that
 * activity under the same request code, so the caller uses the code to tell which flow finished.
 * onStart opens a Realm instance and fills the user fields from the stored profile, and onFinish
 * closes it, so onFinish must not run before onStart. photoLocation carries the camera file's path
 * from openCamera to whatever reads the captured image afterwards.
 */
package br.com.norrorex.makaduevento.ui.screen.newPost

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.content.FileProvider

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.repository.post.PostRepository
import br.com.norrorex.makaduevento.data.repository.user.profile.UserProfileRepository
import br.com.norrorex.makaduevento.utils.createImageFileForCamera
import br.com.norrorex.makaduevento.utils.decodeSampledBitmapFromInputStream
import br.com.norrorex.makaduevento.utils.getWhiteLabel
import br.com.norrorex.makaduevento.utils.persistImage
import br.com.norrorex.makaduevento.utils.snack

import io.realm.Realm

import java.io.File
import java.io.IOException
import java.io.InputStream

class PostPresenter(val viewContract: PostViewContract) : PostPresenterContract {


    /**
     * Opened in onStart and closed in onFinish. Because it is lateinit, reading it before onStart
     * throws.
     */
    lateinit var realm: Realm

    /**
     * Absolute path of the file the camera was told to write to. Only openCamera sets it, and it
     * stays empty until a camera file has been created.
     */
    override var photoLocation: String = ""

    override fun requestPermission(requestCode: Int, permissions: Array<out String>) {
        ActivityCompat.requestPermissions(viewContract.returnActivityInstance(), permissions, requestCode)
    }

    override fun handleOnRequestMediaPermissionResult(permissions: Array<out String>, grantResults: IntArray, requestCode: Int) {
        // An empty result array counts as a denial, since Android delivers one when the request is
        // interrupted. Every requested permission must be granted before the chooser opens.
        if ((grantResults.isNotEmpty()) && (grantResults.all { it == PackageManager.PERMISSION_GRANTED })) {
            // The same request code is passed on, so the chooser's result arrives under the code
            // the permission request used.
            openMediaChooser(requestCode)
        } else {
            viewContract.showPermissionNeededMessage()
        }
    }

    override fun openMediaChooser(requestCode: Int) {
        val imageIntent = Intent(Intent.ACTION_PICK)
        imageIntent.type = "image/*"
        viewContract.returnActivityInstance().startActivityForResult(imageIntent, requestCode)
    }

    override fun attachMedia(inputStream: InputStream): Bitmap {
        return decodeSampledBitmapFromInputStream(inputStream, 80)
    }

    override fun onStart() {
        realm = Realm.getDefaultInstance()
        // When no stored user exists, the user fields are left untouched.
        val user = UserProfileRepository(viewContract.rootView, viewContract.returnContext()).getUser()
        if (user != null) {
            viewContract.fillUserFields(user)
        }
    }

    override fun openCamera(requestCode: Int) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // This only proceeds when some app can handle the capture intent. Otherwise nothing
        // happens and no file is created.
        if (intent.resolveActivity(viewContract.returnContext().packageManager) != null) {

            var photoFile: File? = null
            try {
                // If creating the file fails, photoFile stays null and the camera is not launched.
                photoFile = createImageFileForCamera(viewContract.returnContext())
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }

            if (photoFile != null) {
                // The path is recorded before launching because the capture intent writes the
                // image to this file instead of returning it. The path must therefore be known
                // when the result comes back.
                photoLocation = photoFile.absolutePath
                // The authority must match a FileProvider declared as the package name plus
                // ".provider". If it does not match, getUriForFile throws
                // IllegalArgumentException.
                val photoURI = FileProvider.getUriForFile(viewContract.returnContext(),
                        "${viewContract.returnContext().packageName}.provider",
                        photoFile)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                viewContract.returnActivityInstance().startActivityForResult(intent, requestCode)
            }
        }
    }

    override fun editPost(media: Bitmap?, eventId: String, postBody: String, postId: String) {
        // Unlike sendPost, editing requires text even when an image is attached.
        if (postBody.isEmpty()) {
            viewContract.showEmptyPostMessage()
            return
        }

        // Null media gives a null file, so the repository receives no image.
        val file = media?.let { persistImage(it, viewContract.returnContext()) }
        val whiteLabel = getWhiteLabel()
        if (whiteLabel == null) {
            snack(viewContract.rootView, viewContract.returnContext().getString(R.string.str_message_error_default))
            return
        }
        // Only the white label's typeId is passed here, while sendPost hands the repository the
        // whole white label object.
        PostRepository().editPost(eventId, postBody, viewContract, postId, whiteLabel.typeId, file)


    }

    override fun onFinish() {
        realm.close()
    }

    override fun sendPost(media: Bitmap?, text: String) {
        // A post is rejected only when it has neither an image nor text. Either one alone is
        // enough.
        if (media == null && text.isEmpty()) {
            viewContract.showEmptyPostMessage()
            return
        }
        var file: File? = null
        if (media != null) {
            file = persistImage(media, viewContract.returnContext())
        }
        val whiteLabel = getWhiteLabel()
        if (whiteLabel == null) {
            snack(viewContract.rootView, viewContract.returnContext().getString(R.string.str_message_error_default))
            return
        }
        PostRepository().newPost(text, viewContract, whiteLabel, file)
    }

}
