/*
 * Parses the order reply into GoodOrderResponse and passes the GoogleOrder it formats to the
 * callback; parse failures and error codes go to onError through ResponseValidator, and network
 * failures are forwarded unchanged.
 */
package com.weldatra.oversea.request.task;

import com.weldatra.oversea.api.response.GoodOrderResponse;
import com.weldatra.oversea.callback.ConnectCallback;
import com.weldatra.oversea.demain.GoogleOrder;
import com.weldatra.oversea.framework.BaseRequest;
import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.internal.ResponseValidator;
import com.weldatra.oversea.util.JsonUtils;

/**
 * Create an order on the server; its reply becomes the GoogleOrder to buy
 */
public class GoogleOrderTask extends BaseRequest {

    ResponseCallback<GoogleOrder> callback;

    public GoogleOrderTask(ResponseCallback<GoogleOrder> callback) {
        this.callback = callback;
    }

    @Override
    public ConnectCallback<String> createCallback() {
        return new ConnectCallback<String>() {
            @Override
            public void onSuccess(String message) {
                GoodOrderResponse response = JsonUtils.fromJson(message, GoodOrderResponse.class);
                // handleError returns true after already reporting the error, so formatGoogleOrder
                // only runs on a parsed reply whose code is 1.
                if (!ResponseValidator.handleError(response, callback)) {
                    callback.onSuccess(response.formatGoogleOrder());
                }
            }

            @Override
            public void onFail(Error error) {
                // The network Error built by BaseRequest is passed through as is.
                callback.onError(error);
            }
        };
    }
}
