package com.weldatra.oversea.uimodule.account;

import android.os.Handler;
import android.os.Message;

import com.weldatra.paysdk.R;

/**
 * One message 61 a second: the send button shows the seconds left from presenter.countdown; at 0
 * it gets its label back, the email can be edited again and the count starts over next time.
 */
class CountdownHandler extends Handler {
	final BindEmailPresenter presenter;

	CountdownHandler(BindEmailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void handleMessage(Message msg) {
		if (presenter.countdown > 0) {
			presenter.view.setSendButtonText(presenter.countdown-- + "s");
			sendEmptyMessageDelayed(61, 1000);
		} else {
			presenter.countdown = 60;
			presenter.view.setSendButtonText(presenter.context.getString(R.string.action_get_code_dy));
			presenter.view.setEmailEditable(true);
		}
	}
}
