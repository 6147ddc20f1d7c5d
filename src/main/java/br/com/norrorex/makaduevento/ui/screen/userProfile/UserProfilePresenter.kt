/*
 * Runs the user profile screen's work: reading and saving the user record in the default Realm,
 * sending profile changes and photos to the backend, and starting camera, gallery and permission
 * flows through the view's Activity. Permission results come back through the two handle methods,
 * which open the camera or the gallery with the same request code. openCamera stores the capture
 * file's path in photoLocation before launching, so the file can be found later. A chosen or
 * captured image file goes to uploadImage, which corrects its EXIF rotation, stores the result
 * with persistImage and uploads that file.
 */
package br.com.norrorex.makaduevento.ui.screen.userProfile

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.content.FileProvider

import br.com.norrorex.makaduevento.data.model.backendDTO.request.UpdateUserDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.data.repository.user.profile.UserProfileRepository
import br.com.norrorex.makaduevento.data.repository.user.profile.remote.UserProfileNetwork
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.utils.createImageFileForCamera
import br.com.norrorex.makaduevento.utils.decodeSampledBitmapFromInputStream
import br.com.norrorex.makaduevento.utils.persistImage

import io.realm.Realm

import java.io.File
import java.io.IOException
import java.io.InputStream

class UserProfilePresenter(private val context: Context,
                           override val viewContract: UserProfileViewContract) : UserProfilePresenterContract {

    override fun sendMessage() {

    }

    override fun onStart() {

    }

    override fun onFinish() {

    }




    /**
     * Path of the file last given to the camera as its output; stays empty until openCamera
     * creates a file, and is replaced on each camera launch.
     */
    override var photoLocation = ""

    /**
     * Returns the first UserLocal whose "id" field equals userId, or null when none matches; the
     * method opens and closes its own Realm instance.
     */
    override fun loadProfile(userId:String) : UserLocal? {
        val realm = Realm.getDefaultInstance()
        val userLocal = realm.where(UserLocal::class.java).equalTo("id", userId).findFirst()
        realm.close()
        return userLocal
    }

    /**
     * The user is first saved locally in one transaction, inserting it or replacing the stored
     * object with the same primary key, and is only then sent to the backend as an UpdateUserDTO.
     */
    override fun updateUser(user: UserLocal) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { it.copyToRealmOrUpdate(user) }
        realm.close()

        val userProfileRepository = UserProfileRepository(viewContract.getRoot(), viewContract.returnContext())
        userProfileRepository.updateUser(UpdateUserDTO(user))
    }

    override fun attachMedia(inputStream: InputStream): Bitmap {
        return decodeSampledBitmapFromInputStream(inputStream, 80)
    }


    /**
     * Returns without doing anything when no app can handle ACTION_IMAGE_CAPTURE or the file
     * cannot be created; in both cases photoLocation keeps its old value.
     */
    override fun openCamera(requestCode: Int) {
        var photoFile: File? = null
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(viewContract.returnContext().packageManager) != null) {
            // Create the File where the photo should go
            try {
                photoFile = createImageFileForCamera(viewContract.returnContext())
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Recorded before launch because, with EXTRA_OUTPUT set, the camera writes the
                // full image to the given URI rather than handing the image back in the result.
                photoLocation = photoFile.absolutePath
                // The file is exposed through the FileProvider whose authority is the package name
                // plus ".provider", so the camera app gets a content URI it can write to.
                val imageUri = FileProvider.getUriForFile(viewContract.returnContext(),
                        viewContract.returnContext().packageName + ".provider", photoFile)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                viewContract.returnActivityInstance().startActivityForResult(intent, requestCode)
            }
        }
    }

    override fun uploadImage(file: File) {


        val myBitmap = BitmapFactory.decodeFile(file.path)

        val uri = Uri.fromFile(file)
        val bitmap = fixImageRotation(myBitmap, uri)

        val afile = persistImage(bitmap, context)

        val userProfileApiResource = UserProfileNetwork(viewContract.getRoot(), viewContract.returnContext())
        userProfileApiResource.upload(afile)


    }

    /**
     * The grant results from this request are what handleOnCameraPermissionResult and
     * handleOnRequestMediaPermissionResult take.
     */
    override fun requestPermission(requestCode: Int, permissions: Array<String>) {
        ActivityCompat.requestPermissions(viewContract.returnActivityInstance(),
                permissions,
                requestCode)
    }

    override fun openMediaChooser(requestCode: Int) {
        val i = Intent(
                Intent.ACTION_PICK
        )

        i.type = "image/*"
        viewContract.returnActivityInstance().startActivityForResult(i, requestCode)
    }

    /**
     * Counts as granted only when the array is non-empty and every entry is granted, so an empty
     * array counts as a denial. For example, [GRANTED, DENIED] shows the message. The request code
     * is passed on to the camera launch.
     */
    override fun handleOnCameraPermissionResult(permissions: Array<String>, grantResults: IntArray, requestCode: Int) {
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            openCamera(requestCode)
        } else {
            viewContract.showPermissionNeededMessage()
        }
    }

    /**
     * Uses the same all-granted rule as the camera handler, but opens the gallery picker instead.
     */
    override fun handleOnRequestMediaPermissionResult(permissions: Array<String>, grantResults: IntArray, requestCode: Int) {
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            openMediaChooser(requestCode)
        } else {
            viewContract.showPermissionNeededMessage()
        }
    }

    /**
     * Fetches the remote profile for the currently selected event id and this user, and passes the
     * view contract on to UserProfileNetwork.
     */
    override fun loadProfileToScreen(userId:String) {

        //Load PROFILE from local database
        loadProfile(userId)

        //Load PROFILE from backend
        val eventId = getSelectedEventId(viewContract.returnContext())

        val userProfileResource = UserProfileNetwork(viewContract.getRoot(), viewContract.returnContext())
        userProfileResource.loadProfile(eventId, userId, viewContract)

    }






    /**
     * Rotates the bitmap according to the EXIF orientation read from the image at the given uri.
     */
    @Suppress("DEPRECATION")
    private fun fixImageRotation(img: Bitmap, selectedImage: Uri): Bitmap {
        val imageStream = context.contentResolver.openInputStream(selectedImage)
        val ei = if (Build.VERSION.SDK_INT > 23) {
            ExifInterface(imageStream)
        } else
            ExifInterface(selectedImage.path)
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        imageStream?.close()

        // A missing orientation tag defaults to NORMAL. NORMAL and any flipped or transposed
        // orientation fall to else, which returns the same bitmap object.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270f)
            else -> img
        }
    }




    /**
     * Draws the whole source through a rotation matrix into a new bitmap with filtering on. For 90
     * or 270 degrees, width and height swap, so 4000x3000 becomes 3000x4000.
     */
    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height,
                matrix, true)
    }


}
