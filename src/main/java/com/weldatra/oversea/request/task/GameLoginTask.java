package com.weldatra.oversea.request.task;

import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.framework.ResponseCallback;

/**
 * A login whose reply, like the token login's, becomes a User.
 */
public class GameLoginTask extends LoginTask {

    public GameLoginTask(ResponseCallback<User> callback) {
        super(callback);
    }
}
