/*
 * Parses a registration reply as a BaseResponse. If ResponseValidator.handleError returns false,
 * the parsed response object itself goes to onSuccess. Transport failures go straight to onError.
 */
package com.weldatra.oversea.request.task;

import com.weldatra.oversea.api.response.BaseResponse;
import com.weldatra.oversea.callback.ConnectCallback;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.internal.ResponseValidator;
import com.weldatra.oversea.util.JsonUtils;

class RegisterCallback implements ConnectCallback {

    final RegisterTask task;

    RegisterCallback(RegisterTask task) {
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

            task.callback.onSuccess(response);
        }
    }

    @Override
    public void onFail(Error error) {
        task.callback.onError(error);
    }
}
