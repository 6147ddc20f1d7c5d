/*
 * Decodes a gallery image stream off the main thread, showing a loading drawable in the target
 * view meanwhile. It then shows the decoded bitmap and passes it to a callback. The view is held
 * weakly, but both UI steps dereference it with !!, so it must still exist when they run.
 */
package br.com.norrorex.makaduevento.services.background

import android.app.Activity
import android.graphics.Bitmap
import android.os.AsyncTask
import android.widget.ImageView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.ui.screen.userProfile.UserProfileViewContract
import br.com.norrorex.makaduevento.utils.decodeSampledBitmapFromInputStream

import com.bumptech.glide.Glide

import java.io.InputStream
import java.lang.ref.WeakReference

class LoadImageFromGallery(val contract: UserProfileViewContract, val imageView: WeakReference<ImageView>, val func: (Bitmap) -> Unit) : AsyncTask<InputStream, Void, Bitmap>() {

    override fun onPreExecute() {
        Glide.with(contract.returnContext())
                .load(R.drawable.img_loading)
                .into(imageView.get()!!)
    }

    override fun doInBackground(vararg params: InputStream): Bitmap {
        // Only the first stream given to execute is read.
        return decodeSampledBitmapFromInputStream(params[0], 80)
    }


    override fun onPostExecute(result: Bitmap) {
        val context = contract.returnContext()
        // The bitmap is displayed only while the activity is neither finishing nor destroyed. The
        // callback below runs in every case.
        if (contract.returnContext() is Activity) {
            if(!(contract.returnContext() as Activity).isFinishing) {
                if(!(contract.returnContext() as Activity).isDestroyed) {
                    Glide.with(context).load(result).into(imageView.get()!!)
                }
            }
        }
        func(result)
    }
}
