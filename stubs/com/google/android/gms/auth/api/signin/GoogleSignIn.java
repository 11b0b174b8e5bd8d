package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google sign-in's GoogleSignIn (a sign-in service, not served by any registry). It
 * signs in only the account a test or the start gives with signInAs; a sign-in screen that answers
 * without one is a cancelled sign-in.
 */
public final class GoogleSignIn {

    private static String[] pendingAccount;

    /** The account the next sign-in screen signs in. */
    public static synchronized void signInAs(String id, String email, String displayName) {
        pendingAccount = new String[]{id, email, displayName};
    }

    static synchronized String[] takePendingAccount() {
        String[] account = pendingAccount;
        pendingAccount = null;
        return account;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** A failed task when the screen was cancelled (no data) or signed in no account. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !data.hasExtra("id")) {
            return new Task<>(null);
        }
        return new Task<>(new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("email"),
                data.getStringExtra("display_name"), data.getStringExtra("id_token")));
    }
}
