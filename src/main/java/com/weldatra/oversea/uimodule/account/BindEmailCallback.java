/*
 * Ends a bind-email request. Both outcomes hide the progress indicator first. Success records the
 * presenter's email on the session user, then showDone shows the bind message. An error goes to
 * showError unchanged.
 */
package com.weldatra.oversea.uimodule.account;

import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.paysdk.R;

class BindEmailCallback implements ResponseCallback {
	final BindEmailPresenter presenter;

	BindEmailCallback(BindEmailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Object data) {
		presenter.view.setProgressIndicator(false);
		// The session user now carries the bound email, as the next login would report it.
		SessionFacade.getUser().bind(presenter.email);
		presenter.view.showDone(presenter.context.getString(R.string.dy_bind_success));
	}

	@Override
	public void onError(Error error) {
		presenter.view.setProgressIndicator(false);
		presenter.view.showError(error);
	}
}
