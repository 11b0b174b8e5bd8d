package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's Result (a sign-in service, not served by any registry): what a
 * successful call hands to its Callback.
 */
public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
