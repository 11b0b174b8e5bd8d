package com.weldatra.oversea.request.task;

import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.framework.ResponseCallback;

/**
 * A login whose reply, like the token login's, becomes a User.
 */
public class EmailLoginTask extends LoginTask {

    public EmailLoginTask(ResponseCallback<User> callback) {
        super(callback);
    }
}
