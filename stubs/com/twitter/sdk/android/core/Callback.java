package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's Callback (a sign-in service, not served by any registry): the outcome
 * of a sign-in.
 */
public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
