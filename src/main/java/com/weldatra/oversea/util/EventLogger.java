/*
 * Static helpers for Facebook app events, including a per-name flag kept in preferences.
 */
package com.weldatra.oversea.util;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

public class EventLogger {

    public static EventBuilder newBuilder(Context context) {
        return new EventBuilder(context);
    }

    public static void logEvent(Context context, String name) {
        AppEventsLogger.newLogger(context).logEvent(name);
    }

    /**
     * The event name doubles as the preference key. Once that flag is stored as true, later calls
     * with the same name log nothing.
     */
    public static void logEventOnce(Context context, String eventName) {
        if (!PreferenceWriter.getBoolean(context, eventName)) {
            logEvent(context, eventName);
            PreferenceWriter.putBoolean(context, eventName, true);
        }
    }
}
