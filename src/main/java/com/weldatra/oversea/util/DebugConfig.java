package com.weldatra.oversea.util;

import android.util.Log;

/**
 * The SDK's debug switch: log lines are written only while it is on.
 */
public class DebugConfig {

    private static boolean debug;

    public static void setDebug(boolean flag) {
        debug = flag;
    }

    public static void log(String tag, String message) {
        if (debug) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
