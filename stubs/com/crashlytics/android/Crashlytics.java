// Stand-in for Crashlytics 2.9.8 (com.crashlytics.android), not served here: only the members the app calls; reports go nowhere.
package com.crashlytics.android;

/**
 * Drops everything; Crashlytics would record it.
 */
public class Crashlytics {
    public static void log(String msg) {}

    public static void logException(Throwable throwable) {}
}
