/*
 * Shows the social login screen and runs each provider's sign-in. A Facebook tap goes through
 * FacebookLoginHelper, Twitter through TwitterAuthClient's callback, and Google through a sign-in
 * activity whose result comes back here. Each success gives the presenter an id, email, name,
 * token, secret and a login type (2 Facebook, 3 Twitter, 4 Google), and SocialLoginPresenter
 * reports back through the LoginView methods. Sign-in failures are only toasted, so the screen
 * stays open for another try.
 */
package com.weldatra.oversea.uimodule.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.weldatra.oversea.demain.Result;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.oversea.widget.FrameworkActivity;
import com.weldatra.paysdk.R;

/**
 * The login screen: one button per configured provider. Each sign-in goes to the server through
 * SocialLoginPresenter; the screen returns result 61 with the Result under "key_login_callback",
 * or 62 with an Error when it is left with the back key.
 */
public class LoginActivity extends FrameworkActivity implements LoginView, View.OnClickListener {

    /**
     * Local request code for the Google sign-in activity, checked in onActivityResult.
     */
    private static final int REQUEST_GOOGLE_SIGN_IN = 9001;

    SocialLoginPresenter presenter;
    FacebookLoginHelper facebookLoginHelper;
    private TwitterAuthClient twitterAuthClient;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), 10061);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_dy);
        // The presenter is built first because the Facebook helper takes it and reports through
        // its view.
        presenter = new SocialLoginPresenter(this);
        facebookLoginHelper = new FacebookLoginHelper(this, presenter);
        twitterAuthClient = new TwitterAuthClient();
        findViewById(R.id.facebook_button).setOnClickListener(this);
        findViewById(R.id.twitter_button).setOnClickListener(this);
        findViewById(R.id.google_button).setOnClickListener(this);
        // The presenter decides through the hide and showSingle callbacks which buttons stay, so
        // the views must already exist; that is why it runs after setContentView.
        presenter.refreshSocialButtons();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.facebook_button) {
            facebookLoginHelper.login();
        } else if (id == R.id.twitter_button) {
            // This callback fires only after onActivityResult passes the result on to
            // twitterAuthClient.
            twitterAuthClient.authorize(this, new Callback<TwitterSession>() {
                @Override
                public void success(com.twitter.sdk.android.core.Result<TwitterSession> result) {
                    TwitterSession session = result.data;
                    // Twitter gives no email here, so an empty one is sent; the token secret is
                    // the fifth value and 3 marks a Twitter login.
                    presenter.startLogin(String.valueOf(session.getUserId()), "", session.getUserName(),
                            session.getAuthToken().token, session.getAuthToken().secret, 3);
                }

                @Override
                public void failure(TwitterException exception) {
                    showErrorMessage(getString(R.string.message_error_sign_in_dy));
                }
            });
        } else if (id == R.id.google_button) {
            // requestIdToken with the game's Google client id is what gives getIdToken a value
            // later.
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(SessionFacade.getGoogleClientId()).requestEmail().build();
            startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), REQUEST_GOOGLE_SIGN_IN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to both helpers, whatever its request code.
        facebookLoginHelper.onActivityResult(requestCode, resultCode, data);
        twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            // A cancelled or failed sign-in leaves the task unsuccessful and falls to the error
            // branch.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task.isSuccessful()) {
                GoogleSignInAccount account = task.getResult();
                // The ID token goes in the token slot with an empty secret, and 4 marks a Google
                // login.
                presenter.startLogin(account.getId(), account.getEmail(), account.getDisplayName(),
                        account.getIdToken(), "", 4);
            } else {
                showErrorMessage(getString(R.string.message_error_sign_in_dy));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sets result 62 with a CODE_ERROR_USERINFO Error before super finishes the activity, so
        // the caller learns the player left without logging in.
        setResult(62, new Intent().putExtra("key_login_callback",
                new Error(Error.CODE_ERROR_USERINFO, getString(R.string.dy_did_not_login))));
        super.onBackPressed();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isActived() {
        return !isFinishing();
    }

    @Override
    public void setProgressIndicator(boolean active) {
        findViewById(R.id.progress).setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(Error error) {
        // Presenter errors only toast here, unlike on the saved-login screen, which closes on
        // them.
        showErrorMessage(error.getMessage());
    }

    @Override
    public void onLoginResult(Result result) {
        // Only a successful login closes this screen by itself.
        setResult(61, new Intent().putExtra("key_login_callback", result));
        finish();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideFacebookLogin() {
        findViewById(R.id.facebook_button).setVisibility(View.GONE);
    }

    @Override
    public void hideGoogleLogin() {
        findViewById(R.id.google_button).setVisibility(View.GONE);
    }

    @Override
    public void hideTwitterLogin() {
        findViewById(R.id.twitter_button).setVisibility(View.GONE);
    }

    /** The one provider left gets the whole row and says what it does. */
    @Override
    public void showSingleFacebookLogin() {
        ((Button) findViewById(R.id.facebook_button)).setText(R.string.action_sign_in_facebook_dy);
    }

    @Override
    public void showSingleTwitterLogin() {
        ((Button) findViewById(R.id.twitter_button)).setText(R.string.action_sign_in_twitter_dy);
    }

    @Override
    public void showSingleGoogleLogin() {
        ((Button) findViewById(R.id.google_button)).setText(R.string.action_sign_in_google_dy);
    }
}
