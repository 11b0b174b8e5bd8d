/*
 * Account requests for email codes, registration, email binding, password reset and password
 * change. Every method returns void as soon as it has started a new task, so the outcome reaches
 * the caller only through the callback. Password fields are sent under pwdMd5 and newPwdMd5
 * exactly as they are given; no hashing is done in this class.
 */
package com.weldatra.oversea.request;

import com.weldatra.oversea.util.ParamsBuilder;
import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.oversea.request.task.BindAccountTask;
import com.weldatra.oversea.request.task.ChangePasswordTask;
import com.weldatra.oversea.request.task.RegisterTask;
import com.weldatra.oversea.request.task.ResetPasswordTask;
import com.weldatra.oversea.request.task.SendEmailCodeTask;

/**
 * Each method builds a form with ParamsBuilder, adds the common params for this class and url,
 * and runs a task. The task's callback turns the server reply into the result handed to the
 * caller.
 */
public class AccountApi {

    /**
     * <p>Send email auth code
     */
    public void sendEmailCode(String email, String url, ResponseCallback<String> callback) {
        // On success the callback receives the literal string "code" from SendEmailCodeCallback.
        // No code is read from the server reply.
        new SendEmailCodeTask(callback)
                .execute(false, url, ParamsBuilder.create()
                        .put("email", email)
                        .addCommonParams(getClass(), url)
                        .build());
    }

    /**
     * <p>Register a new account
     */
    public void registerAccount(String account, String nick, String sign, String url, ResponseCallback callback) {
        // The callback is raw, so its result type is not checked; on success it receives the
        // parsed BaseResponse object itself. nick is sent under the key nickname.
        new RegisterTask(callback)
                .execute(false, url, ParamsBuilder.create()
                        .put("account", account)
                        .put("nickname", nick)
                        .put("sign", sign)
                        .addCommonParams(getClass(), url)
                        .build());
    }

    /**
     * <p>Bind a new email for this account
     */
    public void bindAccount(String sign, String email, String pwdMd5, String account, String url, ResponseCallback callback) {
        // sign is the first parameter but the last field put into the form, so callers must pass
        // arguments in signature order. On success the callback gets an empty string.
        new BindAccountTask(callback)
                .execute(false, url, ParamsBuilder.create()
                        .put("account", account)
                        .put("email", email)
                        .put("pwdMd5", pwdMd5)
                        .put("sign", sign)
                        .addCommonParams(getClass(), url)
                        .build());
    }

    /**
     * <p>Reset password with auth code
     */
    public void resetPassword(String email, String authCode, String newPwdMd5, String url, ResponseCallback callback) {
        // Unlike bindAccount and changePassword, no sign is sent; the form holds only email,
        // authCode and newPwdMd5 plus the common params. On success the callback gets an empty
        // string.
        new ResetPasswordTask(callback)
                .execute(false, url, ParamsBuilder.create()
                        .put("email", email)
                        .put("authCode", authCode)
                        .put("newPwdMd5", newPwdMd5)
                        .addCommonParams(getClass(), url)
                        .build());
    }

    /**
     * <p>modify current account's password
     */
    public void changePassword(String email, String pwdMd5, String newPwdMd5, String sign, String url, ResponseCallback<Boolean> callback) {
        // ChangePasswordCallback only ever passes true to onSuccess, so false is never delivered
        // as a result.
        new ChangePasswordTask(callback)
                .execute(false, url, ParamsBuilder.create()
                        .put("email", email)
                        .put("pwdMd5", pwdMd5)
                        .put("newPwdMd5", newPwdMd5)
                        .put("sign", sign)
                        .addCommonParams(getClass(), url)
                        .build());
    }
}
