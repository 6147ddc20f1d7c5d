package br.com.norrorex.makaduevento.ui.screen.newPost

import android.app.ProgressDialog

// Runs on the UI thread once the picked image is attached
internal class PostActivityOnActivityResultRunClosure2x1(private val dialog: ProgressDialog, private val activity: PostActivity) : Runnable {

    override fun run() {
        dialog.dismiss()
        activity.showMediaAttachedMessage()
    }
}
