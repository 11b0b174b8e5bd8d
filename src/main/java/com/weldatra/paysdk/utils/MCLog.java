/*
 * Passes a warning-level message straight to Android's Log.w under the given tag.
 */
package com.weldatra.paysdk.utils;

import android.util.Log;

public class MCLog {

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
