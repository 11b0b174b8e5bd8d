/*
 * Holds the User callback for a login request. Each createCallback call returns a new
 * LoginTaskCallback that builds the User from the reply.
 */
package com.weldatra.oversea.request.task;

import com.weldatra.oversea.callback.ConnectCallback;
import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.framework.BaseRequest;
import com.weldatra.oversea.framework.ResponseCallback;

/**
 * Send login request
 */
public class LoginTask extends BaseRequest {

    private static final String TAG = LoginTask.class.getSimpleName();

    /**
     * This field is package-private so LoginTaskCallback can read it.
     */
    ResponseCallback<User> callback;

    public LoginTask(ResponseCallback<User> callback) {
        this.callback = callback;
    }

    @Override
    public ConnectCallback<String> createCallback() {
        return new LoginTaskCallback(this);
    }
}
