/*
 * Base RxJava success consumer that can lock the screen with a non-cancelable progress dialog
 * while a request runs. Subclasses handle the result in onAccept, after which accept closes the
 * dialog.
 */
package br.com.norrorex.makaduevento.data.remote.consumer

import android.app.Activity
import android.app.ProgressDialog
import android.support.design.widget.Snackbar

import io.reactivex.functions.Consumer

abstract class NorrorexConsumer<T>(
        val progressDialog: ProgressDialog,
        lockScreen : Boolean,
        val resMessage : Int = 0) : Consumer<T>  {

    var snack : Snackbar? = null

    init {
        val ctx = progressDialog.context
        val runCondition = ctx is Activity && !ctx.isFinishing && !ctx.isDestroyed

        // The dialog is shown only if it is not already visible, lockScreen is set, a message
        // resource is given (nonzero) and the context is a live Activity.
        if(!progressDialog.isShowing && lockScreen && resMessage != 0 && runCondition){
            progressDialog.setCancelable(false)
            progressDialog.setMessage(progressDialog.context.getString(resMessage))
            progressDialog.show()
        }
    }

    /**
     * Result handling runs before the dialog is dismissed, so the screen stays locked while
     * onAccept works.
     */
    override fun accept(t: T) {
        onAccept(t)
        progressDialog.takeIf { it.isShowing }?.dismiss()
    }

    abstract fun onAccept(t: T)

}
