/*
 * Runs the saved login without asking the player anything. onCreate hands the activity to an
 * EmailLoginPresenter as its LoginView and starts the login at once, and the presenter answers
 * through these callbacks. Only the progress indicator, onLoginResult and the two error methods
 * act; the provider-button callbacks stay empty.
 */
package com.weldatra.oversea.uimodule.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.weldatra.oversea.demain.Result;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.widget.FrameworkActivity;
import com.weldatra.paysdk.R;

/**
 * The saved login, with no form: EmailLoginPresenter logs in again at once, and the screen returns
 * result 61 with the Result or 62 with the Error under "key_login_callback".
 */
public class EmptyLoginActivity extends FrameworkActivity implements LoginView {

    /**
     * Uses request code 10061, the same as LoginActivity.start, so the caller's onActivityResult
     * can handle both screens alike.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, EmptyLoginActivity.class), 10061);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_empty_login_dy);
        // Every onCreate starts a fresh login, including one after the activity is recreated.
        new EmailLoginPresenter(this).login();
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
    public void onLoginResult(Result result) {
        setResult(61, new Intent().putExtra("key_login_callback", result));
        finish();
    }

    /** The message shows, and the game gets it as the Error of a failed login. */
    @Override
    public void showErrorMessage(String message) {
        // Wraps the text as a CODE_ERROR_USERINFO Error, so both error paths end the screen the
        // same way.
        showError(new Error(Error.CODE_ERROR_USERINFO, message));
    }

    @Override
    public void showError(Error error) {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
        // Result 62 tells the caller the login failed, and the Error travels to it as the intent's
        // extra.
        setResult(62, new Intent().putExtra("key_login_callback", error));
        finish();
    }

    /**
     * Left empty because this screen has no provider buttons to hide or relabel.
     */
    @Override
    public void hideFacebookLogin() {
    }

    @Override
    public void hideGoogleLogin() {
    }

    @Override
    public void hideTwitterLogin() {
    }

    @Override
    public void showSingleFacebookLogin() {
    }

    @Override
    public void showSingleTwitterLogin() {
    }

    @Override
    public void showSingleGoogleLogin() {
    }
}
