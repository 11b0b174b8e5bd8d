package com.weldatra.oversea.request.task;

import com.weldatra.oversea.callback.ConnectCallback;
import com.weldatra.oversea.framework.BaseRequest;
import com.weldatra.oversea.framework.ResponseCallback;

/**
 * Register the account's nickname
 */
public class RegisterTask extends BaseRequest {

    /**
     * Raw type. RegisterCallback hands back the whole parsed BaseResponse.
     */
    ResponseCallback callback;

    public RegisterTask(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public ConnectCallback<String> createCallback() {
        return new RegisterCallback(this);
    }
}
