/*
 * Starts Facebook sign-in for the login screen and routes its outcome. The constructor registers
 * FacebookLoginCallback with LoginManager, and login asks for the profile and email permissions.
 * The screen must feed every activity result to onActivityResult, or the CallbackManager never
 * delivers the outcome.
 */
package com.weldatra.oversea.uimodule.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.weldatra.paysdk.R;

import java.util.Arrays;

/**
 * The login screen's Facebook sign-in through Facebook's own LoginManager. Its outcome arrives in
 * FacebookLoginCallback once the screen hands its activity results to onActivityResult.
 */
public class FacebookLoginHelper {

    static final String TAG = FacebookLoginHelper.class.getSimpleName();

    final Activity activity;
    final SocialLoginPresenter presenter;
    /**
     * Each helper has its own manager, and results reach the registered callback only through it.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    FacebookLoginHelper(Activity activity, SocialLoginPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
    }

    void login() {
        // On failure, onLoginFailed turns the spinner off again.
        presenter.view.setProgressIndicator(true);
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Ends any failed Facebook step with the generic sign-in message.
     */
    void onLoginFailed() {
        presenter.view.setProgressIndicator(false);
        presenter.view.showErrorMessage(activity.getString(R.string.message_error_sign_in_dy));
    }
}
