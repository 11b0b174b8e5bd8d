/*
 * Holds a Boolean callback for purchase verification. Each createCallback call returns a new
 * GooglePurchaseVerifyCallback bound to this task, and that callback reports success as true.
 */
package com.weldatra.oversea.request.task;

import android.content.Context;

import com.weldatra.oversea.callback.ConnectCallback;
import com.weldatra.oversea.framework.BaseRequest;
import com.weldatra.oversea.framework.ResponseCallback;

/**
 * Submit a Google purchase to the server to verify
 */
public class GooglePurchaseVerifyTask extends BaseRequest {

    private static final String TAG = GooglePurchaseVerifyTask.class.getSimpleName();

    /**
     * This field is package-private so GooglePurchaseVerifyCallback can read it.
     */
    ResponseCallback<Boolean> callback;

    private Context context;

    public GooglePurchaseVerifyTask(ResponseCallback<Boolean> callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public ConnectCallback<String> createCallback() {
        return new GooglePurchaseVerifyCallback(this);
    }

}
