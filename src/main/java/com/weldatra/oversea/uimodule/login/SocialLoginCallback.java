package com.weldatra.oversea.uimodule.login;

import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.framework.ResultCallback;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.manager.SessionFacade;

/**
 * Handles the server's answer to a social login for SocialLoginPresenter: the login is saved for the
 * next start and the user becomes the session's.
 */
class SocialLoginCallback implements ResultCallback<User> {
    final SocialLoginPresenter owner;

    SocialLoginCallback(SocialLoginPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(User user) {
        owner.view.setProgressIndicator(false);
        owner.saveLoginInfo(user);
        SessionFacade.setUser(user);
        owner.view.onLoginResult(user.buildResult(owner.loginType));
    }

    /**
     * Shows the error as the saved login does. Its reset of the saved login type changes nothing
     * here: the login screen only opens while that type is 0.
     */
    @Override
    public void onError(Error error) {
        new EmailLoginCallback(new EmailLoginPresenter(owner.view)).onError(error);
    }
}
