/*
 * Handles the reply to a nickname change for an AccountPresenter and hides progress in either
 * case. On success it shows the new name and stores it on the session user; on error it shows a
 * toast and passes the error to the view.
 */
package com.weldatra.oversea.uimodule.account;

import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.paysdk.R;

class ChangeNickNameCallback implements ResponseCallback {
	final AccountPresenter presenter;
	final String nickName;

	ChangeNickNameCallback(AccountPresenter presenter, String nickName) {
		this.presenter = presenter;
		this.nickName = nickName;
	}

	@Override
	public void onError(com.weldatra.oversea.internal.Error error) {
		presenter.view.setProgressIndicator(false);
		presenter.view.showToast(presenter.activity.getString(R.string.message_error_modify_nickname));
		presenter.view.showError(error);
	}

	@Override
	public void onSuccess(Object data) {
		presenter.view.setProgressIndicator(false);
		// 更新界面以及使用者
		presenter.view.showNickName(nickName);
		// Assumes a session user still exists, as changeNickName checked before sending.
		SessionFacade.getUser().setName(nickName);
	}


}
