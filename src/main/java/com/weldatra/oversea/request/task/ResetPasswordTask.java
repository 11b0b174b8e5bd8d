/*
 * Holds the raw callback for a password reset. Each createCallback call returns a new
 * ResetPasswordCallback tied to this task.
 */
package com.weldatra.oversea.request.task;

import com.weldatra.oversea.callback.ConnectCallback;
import com.weldatra.oversea.framework.BaseRequest;
import com.weldatra.oversea.framework.ResponseCallback;

/**
 * Reset the password with an auth code
 */
public class ResetPasswordTask extends BaseRequest {

    /**
     * This field is package-private so ResetPasswordCallback can read it.
     */
    ResponseCallback callback;

    public ResetPasswordTask(ResponseCallback callback) {
        this.callback = callback;
    }


    @Override
    public ConnectCallback<String> createCallback() {
        return new ResetPasswordCallback(this);
    }
}
