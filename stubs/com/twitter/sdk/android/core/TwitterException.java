package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's TwitterException (a sign-in service, not served by any registry): why
 * a sign-in failed.
 */
public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}
