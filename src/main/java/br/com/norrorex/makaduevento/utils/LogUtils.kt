/*
 * Writes error messages to the Android log under the single tag M_LG, skipping null or empty text
 * so nothing blank is logged.
 */
package br.com.norrorex.makaduevento.utils

import android.util.Log

const val TAG = "M_LG"

fun logE(text: String?) {
    if (!text.isNullOrEmpty()) {
        Log.e(TAG, text)
    }
}

fun logE(text: String?, exception: Throwable) {
    if (!text.isNullOrEmpty()) {
        Log.e(TAG, text, exception)
    }
}

fun logD(text: String?) {
    if (!text.isNullOrEmpty()) {
        // nothing is logged at debug level
    }
}
