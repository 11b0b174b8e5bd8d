package com.weldatra.oversea.request;

import com.weldatra.oversea.util.ParamsBuilder;
import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.oversea.request.task.EmailLoginTask;

/**
 * User Api
 */
public class EmailLoginApi {

    /**
     * Login with email
     */
    public void loginWithEmail(String email, String pwdMd5, String system_manager, String url, ResponseCallback<User> callback) {
        // Sends the email and the MD5 password hash along with the common params built from this
        // class and the url.
        new EmailLoginTask(callback)
                .execute(false, url, ParamsBuilder.create()
                        .put("email", email)
                        .put("pwdMd5", pwdMd5)
                        .addCommonParams(getClass(), url)
                        .build());
    }
}
