// Stand-in for Firebase Analytics 16.0.6 (com.google.firebase.analytics), not served here: only the members the app calls; events go nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    /**
     * Drops the event; Firebase would queue it for upload.
     */
    public void logEvent(String name, Bundle params) {}
}
