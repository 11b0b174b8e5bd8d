package com.weldatra.oversea.uimodule.account;

import com.weldatra.oversea.framework.BaseView;

public interface ResetPasswordView extends BaseView {

    void showToast(String message);

    /** Says the password is set and closes the screen. */
    void showDone(String message);
}
