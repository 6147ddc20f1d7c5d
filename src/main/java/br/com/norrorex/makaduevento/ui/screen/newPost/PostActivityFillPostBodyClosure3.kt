package br.com.norrorex.makaduevento.ui.screen.newPost

import android.app.ProgressDialog

import io.reactivex.functions.Consumer

// Error of the post image download: closes the progress dialog
internal class PostActivityFillPostBodyClosure3(private val dialog: ProgressDialog) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        dialog.dismiss()
    }
}
