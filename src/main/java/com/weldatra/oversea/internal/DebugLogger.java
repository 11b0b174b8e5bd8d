package com.weldatra.oversea.internal;

/**
 * The billing helper's debug switch.
 */
public class DebugLogger {

    public static boolean DEBUG_LOGGING;

    public static void setDebug(boolean flag) {
        DEBUG_LOGGING = flag;
    }
}
