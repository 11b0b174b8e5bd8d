/*
 * Handles the Facebook SDK's login outcome for FacebookLoginHelper. A successful login copies the
 * access token into a new FacebookUser, then fetches the profile with an asynchronous Graph "me"
 * request whose response goes to FacebookGraphCallback. onSuccess itself reports nothing to the
 * owner. Cancel and error both end in the owner's onLoginFailed.
 */
package com.weldatra.oversea.uimodule.login;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.weldatra.oversea.demain.FacebookUser;
import com.weldatra.oversea.util.DebugConfig;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final FacebookLoginHelper owner;

    FacebookLoginCallback(FacebookLoginHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        handleLoginResult(loginResult);
    }

    public void handleLoginResult(LoginResult loginResult) {
        DebugConfig.log(FacebookLoginHelper.TAG, "facebook login suucess");
        final FacebookUser facebookUser = new FacebookUser();
        facebookUser.setToken(loginResult.getAccessToken().getToken());
        GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                new FacebookGraphCallback(this, facebookUser));
        Bundle parameters = new Bundle();
        // Limits the Graph response to these profile fields. FacebookGraphCallback receives the
        // facebookUser that so far holds only the token, and fills in the rest.
        parameters.putString("fields", "id,name,email,gender,birthday,link");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }

    @Override
    public void onCancel() {
        DebugConfig.log(FacebookLoginHelper.TAG, "facebook login onCancel");
        this.owner.onLoginFailed();
    }

    @Override
    public void onError(FacebookException error) {
        DebugConfig.log(FacebookLoginHelper.TAG, "facebook login error " + error.getMessage());
        this.owner.onLoginFailed();
    }
}
