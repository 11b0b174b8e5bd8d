/*
 * Holds a Boolean callback for a password change. Each createCallback call returns a new
 * ChangePasswordCallback, which reports success as true.
 */
package com.weldatra.oversea.request.task;

import com.weldatra.oversea.callback.ConnectCallback;
import com.weldatra.oversea.framework.BaseRequest;
import com.weldatra.oversea.framework.ResponseCallback;

/**
 * Change the account password
 */
public class ChangePasswordTask extends BaseRequest {

    private static final String TAG = ChangePasswordTask.class.getSimpleName();

    /**
     * This field is package-private so ChangePasswordCallback can read it.
     */
    ResponseCallback<Boolean> callback;

    public ChangePasswordTask(ResponseCallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public ConnectCallback<String> createCallback() {
        return new ChangePasswordCallback(this);
    }

}
