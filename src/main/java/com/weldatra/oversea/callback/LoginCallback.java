/*
 * Receives a login's outcome; LoginMessageHandler calls it on the main thread.
 */
package com.weldatra.oversea.callback;

import com.weldatra.oversea.demain.Result;
import com.weldatra.oversea.internal.Error;

public interface LoginCallback {

    void onLoginSuccess(Result result);

    void onLoginFail(Error error);
}
