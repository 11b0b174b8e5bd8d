package io.fabric.sdk.android;

import android.content.Context;

import com.twitter.sdk.android.core.TwitterCore;

/**
 * Stand-in for Fabric (not served by any registry): starting it with kits only records that it ran.
 */
public class Fabric {

    private static boolean initialized;

    public static void with(Context context, TwitterCore... kits) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
