package com.weldatra.oversea.framework;

import com.weldatra.oversea.internal.Error;

/**
 * Receives the typed result of a server call, or the Error that stopped it. Both arrive on the main
 * thread.
 */
public interface ResponseCallback<T> {

    void onSuccess(T data);

    void onError(Error error);
}
