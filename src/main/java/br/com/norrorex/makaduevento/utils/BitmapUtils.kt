package br.com.norrorex.makaduevento.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Decodes the whole stream, re-encodes it as PNG into memory and decodes those bytes again;
 * nothing is downsampled, so memory use follows the full image size.
 */
fun decodeSampledBitmapFromInputStream(inputStream: InputStream, quality: Int): Bitmap {
    val fullBitmap = BitmapFactory.decodeStream(inputStream)

    val baos = ByteArrayOutputStream()
    fullBitmap.compress(Bitmap.CompressFormat.PNG, quality, baos)

    return BitmapFactory.decodeStream(ByteArrayInputStream(baos.toByteArray()))
}

@Throws(IOException::class)
fun createImageFile(context: Context): File {
    // Create an image file name
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    // createTempFile adds a random part between prefix and suffix, so two files made within the
    // same second still get different names.
    val imageFileName = "IMG_" + timeStamp
    val storageDir = Environment.getExternalStorageDirectory()
    return File.createTempFile(imageFileName, /* prefix */ ".jpg", /* suffix */ storageDir /* directory */)
}

fun persistImage(bmp: Bitmap, context: Context): File {
    val imageFile = createImageFile(context)

    val fos = FileOutputStream(imageFile)
    bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos)
    fos.flush()
    fos.close()

    return imageFile
}

@Throws(IOException::class)
fun fixMediaRotation(auxMediaBitmap: Bitmap, imageLocation: String): Bitmap {

    // no file path (e.g. a gallery that shares no file): nothing to read the orientation from
    if (imageLocation.isEmpty()) return auxMediaBitmap
    val exif = ExifInterface(imageLocation)
    val rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL)
    val rotationInDegrees = exifToDegrees(rotation)
    val matrix = Matrix()
    if (rotation != 0) {
        matrix.preRotate(rotationInDegrees.toFloat())
    }
    return Bitmap.createBitmap(auxMediaBitmap, 0, 0, auxMediaBitmap.width,
            auxMediaBitmap.height, matrix, true)
}

/**
 * Only the three plain rotations map to degrees, so ORIENTATION_ROTATE_90 gives 90; flipped,
 * transposed or unknown orientations give 0 and leave the image unturned.
 */
private fun exifToDegrees(exifOrientation: Int): Int {
    if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
        return 90
    } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
        return 180
    } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
        return 270
    }

    return 0
}

fun getPathFromContentResolverURI(contentResolver: ContentResolver, uri: Uri): String {
    val cursor = contentResolver.query(uri, null, null, null, null)
    // The column is -1 when there is no cursor or no DATA column, and moveToFirst fails on an
    // empty result; each of these cases ends in an empty string.
    val column = cursor?.getColumnIndex(MediaStore.Images.Media.DATA) ?: -1
    val imagePath = if (column >= 0 && cursor!!.moveToFirst()) cursor.getString(column) else null
    cursor?.close()
    return imagePath ?: ""
}

@Throws(IOException::class)
fun createImageFileForCamera(context: Context): File {
    // Create an image file name
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val imageFileName = "IMG_" + timeStamp + "_"
    // An app-specific pictures directory; if it is null, createTempFile falls back to the system
    // temporary directory.
    val cameraPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    return File.createTempFile(imageFileName, /* prefix */ ".jpg", /* suffix */ cameraPath /* directory */)
}
