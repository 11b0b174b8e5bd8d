package com.weldatra.oversea;

import android.app.Application;
import android.util.Log;

/**
 * Logs an uncaught exception, then hands it on to the handler that was installed before this one.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Application context;

    public CrashHandler(Application context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(DayuGameSDK.TAG, "uncaught exception in " + context.getPackageName() + " on " + thread.getName(), throwable);
        if (DayuGameSDK.mExceptionHandler != null) {
            DayuGameSDK.mExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
