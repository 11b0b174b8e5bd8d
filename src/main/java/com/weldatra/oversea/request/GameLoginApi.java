package com.weldatra.oversea.request;

import com.weldatra.oversea.util.ParamsBuilder;
import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.oversea.request.task.GameLoginTask;

/**
 * User Api
 */
public class GameLoginApi {

    /**
     * Login with email
     */
    public void loginWithGame(String email, String pwdMd5, String game_id, String url, String tag, ResponseCallback<User> callback) {
        // Adds game_id and tag to the email and password hash. The url goes both to execute and
        // into the common params.
        new GameLoginTask(callback)
                .execute(false, url, ParamsBuilder.create()
                        .put("email", email)
                        .put("pwdMd5", pwdMd5)
                        .put("game_id", game_id)
                        .put("tag", tag)
                        .addCommonParams(getClass(), url)
                        .build());
    }
}
