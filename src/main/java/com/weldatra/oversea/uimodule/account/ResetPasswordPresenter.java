/*
 * Changes the signed-in user's password. validateInput checks the form first; then resetPassword
 * encodes both passwords, signs them with the session email and token, and sends the request
 * through AccountApi, with ResetPasswordCallback handling the reply.
 */
package com.weldatra.oversea.uimodule.account;

import android.content.Context;
import android.text.TextUtils;

import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.oversea.util.SignUtils;
import com.weldatra.oversea.api.ApiUrlBuilder;
import com.weldatra.oversea.request.AccountApi;
import com.weldatra.paysdk.R;

/**
 * The presenter which support the ResetPwdMVP design pattern.
 */
public class ResetPasswordPresenter implements ResetPasswordContract {
	ResetPasswordView view;
	Context context;
	private AccountApi api;

	public ResetPasswordPresenter(ResetPasswordView view) {
		this.view = view;
		context = this.view.getContext();
		api = new AccountApi();
	}

	/**
	 * Checks run in order and only the first failure is shown: previous password of 6 to 16
	 * characters, new password of 6 to 16, confirm equal to new, then hasSent. For example, a
	 * prePwd of "12345" fails first even when confirm also differs.
	 */
	private boolean validateInput(String prePwd, String newPwd, String confirm, boolean hasSent) {
		boolean ready = false;
		if (TextUtils.isEmpty(prePwd) || prePwd.length() < 6 || prePwd.length() > 16) {
			view.showToast(context.getString(R.string.message_error_illegal_password_dy));
		} else if (TextUtils.isEmpty(newPwd) || newPwd.length() < 6 || newPwd.length() > 16) {

			view.showToast(context.getString(R.string.message_error_illegal_password_dy));

		} else if (!TextUtils.equals(newPwd, confirm)) {
			view.showToast(context.getString(R.string.action_conform_new_password));

		} else if (!hasSent) {
			view.showToast(context.getString(R.string.message_error_auth_code));
		} else {
			ready = true;
		}
		return ready;
	}

	@Override
	public void resetPassword(String prePwd, String newPwd, String confirm, boolean hasSent) {
		// Invalid input returns before any encoding, request or progress indicator.
		boolean ready = validateInput(prePwd, newPwd, confirm, hasSent);
		if (!ready) {
			return;
		}

		String url = ApiUrlBuilder.buildUrl("api/sdk/reset_pwd.php");
		User user = SessionFacade.getUser();
		String email = user.getEmail();
		String key = context.getString(R.string.key_sign_char);
		String prevPwd = SignUtils.encodePassword(prePwd, key);
		String crtPwd = SignUtils.encodePassword(newPwd, key);
		// The sign covers email, new encoded password, previous encoded password, token and key in
		// that order, while changePassword takes the previous password before the new one.
		String sign = SignUtils.sign(email, crtPwd, prevPwd, user.getUserToken(), key);
		view.setProgressIndicator(true);
		api.changePassword(email, prevPwd, crtPwd, sign, url, new ResetPasswordCallback(this));

	}


}
