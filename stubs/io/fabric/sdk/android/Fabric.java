package io.fabric.sdk.android;

import android.content.Context;

import com.twitter.sdk.android.core.TwitterCore;

/**
 * Stand-in for Fabric (not served by any registry): the kits it is started with need nothing more
 * here, since the sign-in itself is TwitterAuthClient's.
 */
public class Fabric {

    public static void with(Context context, TwitterCore... kits) {
    }
}
