/*
 * Receives the result of a stored-credential login started by EmailLoginPresenter, and reads that
 * presenter's view, context and loginType fields directly. On success it stops the progress
 * indicator and keeps the session token the same in the returned user and in preferences. It then
 * makes the user the current session and reports a result to the view. On failure it clears the
 * saved login type and turns known server error codes into localized messages.
 */
package com.weldatra.oversea.uimodule.login;

import android.text.TextUtils;

import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.framework.ResultCallback;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.oversea.util.PreferenceWriter;
import com.weldatra.paysdk.R;

class EmailLoginCallback implements ResultCallback<User> {
    final EmailLoginPresenter owner;

    EmailLoginCallback(EmailLoginPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(User user) {
        owner.view.setProgressIndicator(false);
        String token = user.getUserToken();
        // A non-empty token from the server replaces the stored one. When the server returns none,
        // whatever token was stored earlier is copied onto the user, so the session and the result
        // built below still carry it.
        if (!TextUtils.isEmpty(token)) {
            PreferenceWriter.saveUserToken(owner.context, token);
        } else {
            user.setUserToken(PreferenceWriter.getUserToken(owner.context));
        }
        SessionFacade.setUser(user);
        // loginType here is the value login() read from preferences before sending the request. So
        // the result is built for the type of the most recent attempt.
        owner.view.onLoginResult(user.buildResult(owner.loginType));
    }

    @Override
    public void onError(Error error) {
        owner.view.setProgressIndicator(false);
        // reset saved login type
        PreferenceWriter.putInt(owner.context, "login_type", 0);

        // Each listed code gets its own localized string. Any other code falls through to
        // showError with the raw Error object.
        int code = error.getCode();

        if (code == Error.CODE_ERROR_PASSWORD_INCORRENT) {
            owner.view.showErrorMessage(owner.context.getString(R.string.message_error_password_dy));
        } else if (code == Error.CODE_ERROR_USER_INEXIST) {
            owner.view.showErrorMessage(owner.context.getString(R.string.message_error_user_inexist_dy));
        } else if (code == Error.CODE_ERROR_USER_LOCKED) {
            owner.view.showErrorMessage(owner.context.getString(R.string.message_error_user_locked_dy));
        } else if (code == Error.CODE_ERROR_UNKNOW) {
            owner.view.showErrorMessage(owner.context.getString(R.string.message_error_unknow_server_dy));
        } else if (code == Error.CODE_ERROR_USER_BANNED) {
            owner.view.showErrorMessage(owner.context.getString(R.string.message_error_user_banned_dy));
        } else if (code == Error.CODE_ERROR_USER_LOGOUT) {
            owner.view.showErrorMessage(owner.context.getString(R.string.message_error_user_logout_dy));
        } else if (code == Error.CODE_ERROR_EMAIL_EXIST) {
            owner.view.showErrorMessage(owner.context.getString(R.string.message_error_email_exit_dy));
        }
        else {
            owner.view.showError(error);
        }
    }
}
