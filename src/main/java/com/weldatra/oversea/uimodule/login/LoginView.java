/*
 * Callbacks a login presenter drives on its screen: the login result, error text, and hiding or
 * relabelling each provider's button.
 */
package com.weldatra.oversea.uimodule.login;

import com.weldatra.oversea.demain.Result;
import com.weldatra.oversea.framework.BaseView;

public interface LoginView extends BaseView {

    void onLoginResult(Result result);

    void showErrorMessage(String message);

    void hideFacebookLogin();

    void hideGoogleLogin();

    void hideTwitterLogin();

    void showSingleFacebookLogin();

    void showSingleTwitterLogin();

    void showSingleGoogleLogin();
}
