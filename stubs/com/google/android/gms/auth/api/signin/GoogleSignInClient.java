package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for Google sign-in's GoogleSignInClient (a sign-in service, not served by any
 * registry): its sign-in intent carries the account that GoogleSignIn.signInAs gave (taken once),
 * with the email and a new id token where the options ask for them; the sign-in screen answers
 * with that intent as its data.
 */
public class GoogleSignInClient {

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        String[] account = GoogleSignIn.takePendingAccount();
        if (account != null) {
            intent.putExtra("id", account[0]).putExtra("display_name", account[2]);
            if (options.email) {
                intent.putExtra("email", account[1]);
            }
            if (options.serverClientId != null) {
                intent.putExtra("id_token", UUID.randomUUID().toString());
            }
        }
        return intent;
    }
}
