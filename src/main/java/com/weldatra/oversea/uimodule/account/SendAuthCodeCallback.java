/*
 * Ends a code request for a BindEmailPresenter. Success tells the view and starts CountdownHandler
 * with message 61. Failure unlocks the email, restores the send button's label and shows the
 * error, so another request can be made at once.
 */
package com.weldatra.oversea.uimodule.account;

import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.oversea.internal.Error;
import com.weldatra.paysdk.R;

class SendAuthCodeCallback implements ResponseCallback<String> {
	final BindEmailPresenter presenter;

	SendAuthCodeCallback(BindEmailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(String data) {
		presenter.view.showCodeSent();
		// The email stays locked until CountdownHandler has counted down to 0.
		presenter.timerHandler.sendEmptyMessage(61);
	}

	@Override
	public void onError(Error error) {
		presenter.view.setEmailEditable(true);
		presenter.view.setSendButtonText(presenter.context.getString(R.string.action_get_code_dy));
		presenter.view.showError(error);
	}
}
