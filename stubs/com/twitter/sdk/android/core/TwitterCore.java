package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's core (a sign-in service, not served by any registry): the kit that
 * Fabric.with starts with the app's auth config.
 */
public class TwitterCore {

    private final TwitterAuthConfig authConfig;

    public TwitterCore(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
    }
}
