/*
 * Parses the goods-list reply and hands its list of Purchase entries to the callback; an
 * unreadable reply or a code other than 1 is reported through ResponseValidator, and a network
 * Error is forwarded.
 */
package com.weldatra.oversea.request.task;

import com.weldatra.oversea.api.response.PlayGoodResponse;
import com.weldatra.oversea.callback.ConnectCallback;
import com.weldatra.oversea.framework.BaseRequest;
import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.internal.ResponseValidator;
import com.weldatra.oversea.util.JsonUtils;

import java.util.List;

/**
 * Fetch the game's goods list from the server
 */
public class PurchaseListTask extends BaseRequest {

    ResponseCallback<List<PlayGoodResponse.Purchase>> callback;

    public PurchaseListTask(ResponseCallback<List<PlayGoodResponse.Purchase>> callback) {
        this.callback = callback;
    }

    @Override
    public ConnectCallback<String> createCallback() {
        return new ConnectCallback<String>() {
            @Override
            public void onSuccess(String message) {
                PlayGoodResponse response = JsonUtils.fromJson(message, PlayGoodResponse.class);
                if (!ResponseValidator.handleError(response, callback)) {
                    // Reached only when handleError found a result with code 1; the goods list is
                    // passed on as parsed, without filtering.
                    callback.onSuccess(response.getGoods());
                }
            }

            @Override
            public void onFail(Error error) {
                // The same Error BaseRequest built, carrying CODE_ERROR_NETWORD.
                callback.onError(error);
            }
        };
    }
}
