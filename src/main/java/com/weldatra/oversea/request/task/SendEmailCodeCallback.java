/*
 * Parses the email-code reply as a BaseResponse. If ResponseValidator.handleError returns false,
 * onSuccess receives the fixed string "code" rather than anything taken from the reply. Transport
 * failures go straight to onError.
 */
package com.weldatra.oversea.request.task;

import com.weldatra.oversea.api.response.BaseResponse;
import com.weldatra.oversea.callback.ConnectCallback;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.internal.ResponseValidator;
import com.weldatra.oversea.util.JsonUtils;

class SendEmailCodeCallback implements ConnectCallback {

    final SendEmailCodeTask task;

    SendEmailCodeCallback(SendEmailCodeTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object message) {
        // The cast means any non-String message throws ClassCastException.
        handleResponse((String) message);
    }

    public void handleResponse(String message) {
        BaseResponse response = JsonUtils.fromJson(message,
                BaseResponse.class);

        if (!ResponseValidator.handleError(response, task.callback)) {
            task.callback.onSuccess("code");
        }
    }

    @Override
    public void onFail(Error error) {
        task.callback.onError(error);
    }
}
