package com.weldatra.oversea.callback;

import com.weldatra.oversea.internal.Error;

/**
 * Receives the raw reply of one HTTP request, or the network Error, on the main thread.
 */
public interface ConnectCallback<T> {

    void onSuccess(T message);

    void onFail(Error error);
}
