package br.com.norrorex.makaduevento.services.providers

import android.content.Context

import br.com.norrorex.makaduevento.utils.NORROREX_SP_EVENT_SELECTED_ID
import br.com.norrorex.makaduevento.utils.NORROREX_SP_LOGGED_USER_TOKEN
import br.com.norrorex.makaduevento.utils.getStringSharedPreferences
import br.com.norrorex.makaduevento.utils.updateSharedPreferences

fun Context.getSelectedEventId(): String = getStringSharedPreferences(NORROREX_SP_EVENT_SELECTED_ID)

@JvmName("selectedEventIdOf")
fun getSelectedEventId(context: Context): String = context.getSelectedEventId()

val Context.selectedEventId: String
    @JvmName("selectedEventIdProperty") get() = getSelectedEventId()

fun Context.getUserToken(): String = getStringSharedPreferences(NORROREX_SP_LOGGED_USER_TOKEN)

@JvmName("userTokenOf")
fun getUserToken(context: Context): String = context.getUserToken()

fun updateSelectedEvent(context: Context, eventId: String) = context.updateSharedPreferences(NORROREX_SP_EVENT_SELECTED_ID, eventId)
