/*
 * Parses a login reply as a LoginResponse. If ResponseValidator.handleError returns false, it
 * builds a User and passes it to onSuccess. Transport failures go straight to onError.
 */
package com.weldatra.oversea.request.task;

import com.weldatra.oversea.api.response.LoginResponse;
import com.weldatra.oversea.callback.ConnectCallback;
import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.internal.ResponseValidator;
import com.weldatra.oversea.util.JsonUtils;

class LoginTaskCallback implements ConnectCallback {

    final LoginTask task;

    LoginTaskCallback(LoginTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object message) {
        handleResponse((String) message);
    }

    public void handleResponse(String message) {

        LoginResponse response = JsonUtils.fromJson(message,
                LoginResponse.class);

        if (!ResponseValidator.handleError(response, task.callback)) {

            // Field mapping: username becomes id, nickname becomes name, and dy_token becomes
            // userToken, while email and the bound flag carry over as they are.
            User user = User.builder().id(response.getUsername())
                    .email(response.getEmail())
                    .name(response.getNickname())
                    .isBound(response.isBound()).userToken(response.getDy_token())
                    .build();

            task.callback.onSuccess(user);
        }
    }

    @Override
    public void onFail(Error error) {
        task.callback.onError(error);
    }
}
