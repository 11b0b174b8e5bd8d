package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.UUID;

/**
 * Stand-in for Twitter Kit's TwitterAuthClient (a sign-in service, not served by any registry).
 * authorize starts the sign-in screen for result; the request carries the account that signInAs
 * gave (taken once), with a new token and secret, and the screen answers with that request as its
 * data. onActivityResult reports RESULT_OK with an account as success, anything else as failure.
 */
public class TwitterAuthClient {

    private static final int REQUEST_CODE = 140;

    private static Long pendingUserId;
    private static String pendingUserName;

    private Callback<TwitterSession> callback;

    /** The account the next sign-in screen signs in (a test's or the start's call). */
    public static synchronized void signInAs(long userId, String userName) {
        pendingUserId = userId;
        pendingUserName = userName;
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        this.callback = callback;
        Intent intent = new Intent("com.twitter.sdk.android.core.identity.OAUTH");
        synchronized (TwitterAuthClient.class) {
            if (pendingUserId != null) {
                intent.putExtra("user_id", pendingUserId.longValue()).putExtra("user_name", pendingUserName)
                        .putExtra("token", UUID.randomUUID().toString())
                        .putExtra("secret", UUID.randomUUID().toString());
                pendingUserId = null;
            }
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("user_id")) {
            TwitterAuthToken token = new TwitterAuthToken(data.getStringExtra("token"), data.getStringExtra("secret"));
            callback.success(new Result<>(new TwitterSession(token, data.getLongExtra("user_id", 0),
                    data.getStringExtra("user_name"))));
        } else {
            callback.failure(new TwitterException("Authorization failed, request was canceled."));
        }
    }
}
