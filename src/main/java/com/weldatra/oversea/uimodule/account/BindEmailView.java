package com.weldatra.oversea.uimodule.account;

import com.weldatra.oversea.framework.BaseView;

public interface BindEmailView extends BaseView {

    void showPasswordStep();

    void hidePasswordStep();

    void showSubmitStep();

    void showToast(String message);

    void setEmailEditable(boolean editable);

    void setSendButtonText(String text);

    /** The server has mailed a code. */
    void showCodeSent();

    /** Says the request succeeded and closes the screen. */
    void showDone(String message);
}
