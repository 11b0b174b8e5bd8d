/*
 * Logs each activity lifecycle step through DebugConfig, tagged with the activity's simple class
 * name, e.g. "MainActivity" with "resumed". A static reference is overwritten by every constructor
 * call, so getInstance returns the most recently constructed callback, or null before any has been
 * made.
 */
package com.weldatra.oversea.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.weldatra.oversea.util.DebugConfig;

/**
 * Registered by the game's Application for every activity; logs each lifecycle step. The last one
 * made is what getInstance returns.
 */
public class LifecycleCallback implements Application.ActivityLifecycleCallbacks {

    private static LifecycleCallback instance;

    /**
     * Registering a second instance silently replaces the first as the one getInstance returns;
     * the old one keeps logging if still registered.
     */
    public LifecycleCallback() {
        instance = this;
    }

    public static LifecycleCallback getInstance() {
        return instance;
    }

    /**
     * The tag is the simple name, so two activities with the same name in different packages share
     * a tag.
     */
    private void log(Activity activity, String step) {
        DebugConfig.log(activity.getClass().getSimpleName(), step);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log(activity, "started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log(activity, "resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log(activity, "stopped");
    }

    /**
     * Left empty, so state saving produces no log line.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log(activity, "destroyed");
    }
}
