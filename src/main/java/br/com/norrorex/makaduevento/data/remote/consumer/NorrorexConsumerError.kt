/*
 * Base RxJava error consumer that can show a loading dialog on construction and, on error, logs
 * the failure to Crashlytics and logcat. It adds HTTP details, logs out on 401, closes the dialog,
 * shows an error snackbar and finally hands the error to onAccept.
 */
package br.com.norrorex.makaduevento.data.remote.consumer

import android.app.ProgressDialog
import android.support.design.widget.Snackbar
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.utils.hasValue
import br.com.norrorex.makaduevento.utils.logE
import br.com.norrorex.makaduevento.utils.logout

import com.crashlytics.android.Crashlytics

import io.reactivex.functions.Consumer

import retrofit2.HttpException

abstract class NorrorexConsumerError<T : Throwable>(
        val viewGroup: ViewGroup,
        val progressDialog: ProgressDialog,
        lockScreen: Boolean = false,
        val errorMessage: Int = R.string.str_message_connection_error_default,
        loadingMessage: Int = R.string.str_message_loading_default) : Consumer<T> {

    init {
        // Unlike NorrorexConsumer, there is no Activity liveness check here; the dialog is shown
        // only when hasValue accepts loadingMessage.
        if(!progressDialog.isShowing && lockScreen && hasValue(loadingMessage)){
            progressDialog.setMessage(progressDialog.context.getString(loadingMessage))
            progressDialog.setCancelable(false)
            progressDialog.show()
        }
    }

    override fun accept(t: T) {
        Crashlytics.log("Request resulted in error: ${t.localizedMessage}")
        logE("Request resulted in error: ${t.localizedMessage}")
        // Retrofit HttpException carries a status code; the log gathers message, code, cause and,
        // for each stack frame, the line number and method.
        if(t is HttpException) {
            var messageLog = "Message: ${t.message}"
            messageLog += "\nCode:${t.code()}"
            messageLog += "\nLocalizedMessage: ${t.localizedMessage}"
            messageLog += "Cause: ${t.cause}"
            messageLog += "\nStackTrace: "
            t.stackTrace.forEach {
                messageLog += "\nLineNumber: ${it.lineNumber}"
                messageLog += "\nMethod ${it.methodName}"
            }
            Crashlytics.log(messageLog)
            logE(messageLog)
            // A 401 status calls logout with the dialog's context before the dialog is dismissed
            // and the snackbar is shown.
            if(t.code() == 401){

                logout(progressDialog.context, true)
            }

        }
        progressDialog.takeIf { it.isShowing }?.dismiss()

        if(hasValue(errorMessage)) {
            // LENGTH_INDEFINITE keeps the snackbar up until the user taps the OK action, which
            // dismisses it.
            val snack = Snackbar.make(viewGroup, errorMessage, Snackbar.LENGTH_INDEFINITE)
            snack.setAction("OK") { snack.dismiss() }.show()
        }
        // Subclass handling runs last, after logging, dialog dismissal and the snackbar.
        onAccept(t)
    }

    abstract fun onAccept(t: T)

}
