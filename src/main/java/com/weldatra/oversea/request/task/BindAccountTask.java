/*
 * Holds the caller's callback for a bind request. Each createCallback call returns a new
 * BindAccountCallback tied to this task.
 */
package com.weldatra.oversea.request.task;

import com.weldatra.oversea.callback.ConnectCallback;
import com.weldatra.oversea.framework.BaseRequest;
import com.weldatra.oversea.framework.ResponseCallback;

/**
 * Bind an email to an account
 */
public class BindAccountTask extends BaseRequest {

    /**
     * This field is package-private so BindAccountCallback can read it.
     */
    ResponseCallback callback;

    public BindAccountTask(ResponseCallback callback) {
        this.callback = callback;
    }


    @Override
    public ConnectCallback<String> createCallback() {
        return new BindAccountCallback(this);
    }
}
