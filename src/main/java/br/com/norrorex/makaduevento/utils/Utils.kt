/*
 * Shared helpers for value checks, fragment contexts, number formatting, one private
 * SharedPreferences file, logout and SHA-256 hex hashing. Logout writes empty values for the token
 * and the selected event with commit, so both are stored before the splash screen starts in a
 * cleared task. Several extensions have JvmName twins that take the receiver as a parameter.
 */
package br.com.norrorex.makaduevento.utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.support.v4.app.Fragment

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.ui.screen.splashScreen.SplashScreenActivity

import java.security.MessageDigest

fun <T> hasValue(value: T): Boolean {

   // An Int counts only when positive, so 0 and -3 give false, but 0L or 0.0 fall to else and give
   // true.
   return when (value) {
        is Int -> {
            value > 0
        }
        is String -> {
            !value.isBlank()
        }
        null -> {
            false
        }
        else -> {
            true
        }
    }
}
@JvmName("hasValueOf") fun <T> T.hasValue() = hasValue(this)

inline fun <T> isNull(value:T):Boolean{
    return value == false
}

fun Fragment.defaultContext():Context{
    // The context is null while the fragment is detached; the activity fallback throws if that is
    // null too.
    return if(this.context != null){
        this.context!!
    } else{
        this.activity!!.baseContext
    }
}
@JvmName("defaultContextOf") fun defaultContext(fragment: Fragment) = fragment.defaultContext()

/**
 * Uses the default locale, so 1234.5.format(2) gives "1,234.50" where commas group thousands.
 */
fun Double.format(digits: Int) = "%,.${digits}f".format(this)

private fun Context.initSharedPreferences(): SharedPreferences {
    return getSharedPreferences(NORROREX_SHARED_PREFERENCES, Context.MODE_PRIVATE)
}

fun Context.getStringSharedPreferences(tag: String): String {
    // A tag that was never stored reads as "".
    return this.initSharedPreferences().getString(tag, "")
}

fun Context.updateSharedPreferences(tag: String, value: String) {
    this.initSharedPreferences().edit().putString(tag, value).apply()
}

fun Context.updateSyncSharedPreferences(tag: String, value: String): Boolean {
    // commit writes before returning and reports whether the write succeeded, unlike apply.
    return this.initSharedPreferences().edit().putString(tag, value).commit()
}

fun Context.logout(showMessage:Boolean = false){
    if(showMessage){
        this.toast(this.getString(R.string.str_message_warning_please_log_in_again))
    }
    this.updateSyncSharedPreferences(NORROREX_SP_LOGGED_USER_TOKEN,"")
    this.updateSyncSharedPreferences(NORROREX_SP_EVENT_SELECTED_ID,"")
    val activityIntent = Intent(this, SplashScreenActivity::class.java)
    activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    this.startActivity(activityIntent)
}
@JvmName("logoutOf") fun logout(context: Context, showMessage: Boolean = false) = context.logout(showMessage)

fun hashSHA256(input: String): String {
    return hashString("SHA-256", input)
}
@JvmName("hashSHA256Of") fun String.hashSHA256() = hashSHA256(this)

// Digests the input and returns it as upper-case hex
private fun hashString(type: String, input: String): String {
    val HEX_CHARS = "0123456789ABCDEF"
    val bytes = MessageDigest
            .getInstance(type)
            .digest(input.toByteArray())
    val result = StringBuilder(bytes.size * 2)

    // Each byte becomes two hex digits, high nibble first; for byte -1, i is -1, and masking with
    // 0x0f after the shift gives 15, so "FF".
    bytes.forEach {
        val i = it.toInt()
        result.append(HEX_CHARS[i shr 4 and 0x0f])
        result.append(HEX_CHARS[i and 0x0f])
    }

    return result.toString()
}
