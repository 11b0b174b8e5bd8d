/*
 * Token login: a public method passes every argument unchanged to a private method. That private
 * method builds the form and runs a LoginTask, whose callback turns the reply into a User. The
 * call returns at once, and the User arrives later through the callback.
 */
package com.weldatra.oversea.request;

import com.weldatra.oversea.util.ParamsBuilder;
import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.oversea.request.task.LoginTask;

/**
 * User Api
 */
public class TokenLoginApi {

    /**
     * send request
     */
    private void sendLoginRequest(String accessToken, String secret, String uid, String nick, String email, String url, String game_id,
                                  String game_name, String extends_cfg, String game_appid, String tag, ResponseCallback<User> callback) {

        // accessToken is sent under the key "token". The url goes separately to execute and
        // the common params, so these two arguments must not be swapped.
        new LoginTask(callback)
                .execute(false, url, ParamsBuilder.create()
                        .put("email", email)
                        .put("token", accessToken)
                        .put("secret", secret)
                        .put("nickname", nick)
                        .put("uid", uid)
                        .put("game_id", game_id)
                        .put("game_name", game_name)
                        .put("game_appid", game_appid)
                        .put("tag", tag)
                        .addCommonParams(getClass(), url)
                        .build());
    }

    /**
     * Login with token
     */
    public void loginWithToken(String accessToken, String secret, String uid, String nick, String email, String url,
                               String game_id, String game_name, String extends_cfg, String game_appid, String tag, ResponseCallback<User> callback) {

        // All twelve arguments are passed in the same order. Both methods share one parameter
        // list, so a change to either signature must be made in the other as well.
        sendLoginRequest(accessToken, secret, uid, nick, email, url, game_id, game_name, extends_cfg, game_appid, tag, callback);
    }
}
