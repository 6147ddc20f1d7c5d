/*
 * Switches push topic subscriptions between events, naming each topic event_ plus the event id;
 * unsubscribing reads the stored selected event, so it must run before that id changes.
 */
package br.com.norrorex.makaduevento.utils

import android.content.Context

import br.com.norrorex.makaduevento.services.providers.getSelectedEventId

import com.google.firebase.messaging.FirebaseMessaging

fun unsubscribeFromCurrentTopic(context: Context) {
    val prevSelectedEvent = getSelectedEventId(context)
    if (prevSelectedEvent.isNotEmpty()) {
        FirebaseMessaging.getInstance()
                .unsubscribeFromTopic("event_" + prevSelectedEvent)
    }
}

fun subscribeToTopic(eventId: String) {
    FirebaseMessaging.getInstance().subscribeToTopic("event_" + eventId)
}
