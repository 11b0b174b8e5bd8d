package com.weldatra.oversea.uimodule.login;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.weldatra.oversea.demain.FacebookUser;
import com.weldatra.oversea.util.DebugConfig;

import org.json.JSONObject;

/**
 * Receives the Graph "me" reply: the profile completes the FacebookUser and goes to the server as a
 * Facebook login (type 2). A failed request, which has no object, ends in onLoginFailed.
 */
class FacebookGraphCallback implements GraphRequest.GraphJSONObjectCallback {
    final FacebookLoginCallback owner;
    final FacebookUser user;

    FacebookGraphCallback(FacebookLoginCallback owner, FacebookUser user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        if (object == null) {
            DebugConfig.log(FacebookLoginHelper.TAG, "facebook me request failed " + response);
            owner.owner.onLoginFailed();
            return;
        }
        user.setId(object.optString("id"));
        user.setName(object.optString("name"));
        user.setEmail(object.optString("email"));
        owner.owner.presenter.startLogin(user.getId(), user.getEmail(), user.getName(), user.getToken(), "", 2);
    }
}
