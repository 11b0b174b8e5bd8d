/*
 * Ends a set-new-password request for a BindEmailPresenter. Either outcome hides the progress
 * indicator first. Then the view shows the reset-success message through showDone or the error
 * through showError.
 */
package com.weldatra.oversea.uimodule.account;

import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.oversea.internal.Error;
import com.weldatra.paysdk.R;

class SetNewPasswordCallback implements ResponseCallback {
	final BindEmailPresenter presenter;

	SetNewPasswordCallback(BindEmailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Object data) {
		presenter.view.setProgressIndicator(false);
		presenter.view.showDone(presenter.context.getString(R.string.message_successful_reset_password));
	}

	@Override
	public void onError(Error error) {
		presenter.view.setProgressIndicator(false);
		presenter.view.showError(error);
	}
}
