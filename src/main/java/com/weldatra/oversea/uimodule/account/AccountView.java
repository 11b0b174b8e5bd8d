/*
 * What an account presenter asks of its screen: modify-control visibility, closing, toasts and the
 * nickname.
 */
package com.weldatra.oversea.uimodule.account;

import com.weldatra.oversea.framework.BaseView;

public interface AccountView extends BaseView {

    void setModifyVisibility(int visibility);

    void closeScreen();

    void showToast(String message);

    void showNickName(String nickName);
}
