package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's core (a sign-in service, not served by any registry): holds the auth
 * config that Fabric.with starts it with.
 */
public class TwitterCore {

    private static TwitterCore instance;

    private final TwitterAuthConfig authConfig;

    public TwitterCore(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
        instance = this;
    }

    public static TwitterCore getInstance() {
        return instance;
    }

    public TwitterAuthConfig getAuthConfig() {
        return authConfig;
    }
}
