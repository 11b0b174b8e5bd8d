/*
 * Holds a String callback for an email-code request. Each createCallback call returns a new
 * SendEmailCodeCallback bound to this task.
 */
package com.weldatra.oversea.request.task;

import com.weldatra.oversea.callback.ConnectCallback;
import com.weldatra.oversea.framework.BaseRequest;
import com.weldatra.oversea.framework.ResponseCallback;

/**
 * Send email address to server and get auth code
 */
public class SendEmailCodeTask extends BaseRequest {

    /**
     * This field is package-private so SendEmailCodeCallback can read it.
     */
    ResponseCallback<String> callback;

    public SendEmailCodeTask(ResponseCallback<String> callback) {
        this.callback = callback;
    }


    @Override
    public ConnectCallback<String> createCallback() {
        return new SendEmailCodeCallback(this);
    }
}
