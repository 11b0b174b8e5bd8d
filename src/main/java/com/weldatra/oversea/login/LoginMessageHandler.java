package com.weldatra.oversea.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.weldatra.oversea.callback.LoginCallback;
import com.weldatra.oversea.demain.Result;
import com.weldatra.oversea.internal.Error;

/**
 * Turns the login screens' results into LoginCallback calls on the main thread: what 10 carries a
 * Result, what 11 an Error.
 */
public class LoginMessageHandler extends Handler {

    private final LoginCallback callback;

    public LoginMessageHandler(LoginCallback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10) {
            callback.onLoginSuccess((Result) msg.obj);
        } else if (msg.what == 11) {
            callback.onLoginFail((Error) msg.obj);
        }
    }
}
