/*
 * Runs a three-step wizard tracked in step: first an email, then a password, then submission.
 * advanceStep binds the email to the current user, while advanceStepWithCode also needs an auth
 * code at the first step and finally sets a new password using the email and code. Each valid step
 * saves its input, increments step and tells the view to show the next screen; invalid input only
 * shows a toast and keeps the step. Requests report back through callback classes that receive
 * this presenter, and sendAuthCode asks for a code by email.
 */
package com.weldatra.oversea.uimodule.account;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.oversea.util.PreferenceWriter;
import com.weldatra.oversea.util.SignUtils;
import com.weldatra.oversea.util.Validator;
import com.weldatra.oversea.api.ApiUrlBuilder;
import com.weldatra.oversea.request.AccountApi;
import com.weldatra.paysdk.R;

public class BindEmailPresenter implements BindEmailContract {
	private String userId;
	String email;
	private String authCode;
	private String encryptedPassword;
	private AccountApi api;
	/**
	 * Starts at 60; nothing in this class changes it.
	 */
	public int countdown = 60;

	BindEmailView view;
	Context context;

	public BindEmailPresenter(BindEmailView view) {
		this.view = view;
		context = this.view.getContext();
		api = new AccountApi();
		userId = SessionFacade.getUserId();
	}

	/**
	 * Starts at 1 and only goes up; nothing in this class resets it.
	 */
	private int step = 1;

	@Override
	public void stopCountdown() {
		// Cancels any pending message with what 61 on timerHandler.
		timerHandler.removeMessages(61);
	}

	@Override
	public void advanceStep(String account) {
		String url = ApiUrlBuilder.buildUrl("api/sdk/binding_email.php");
		String appKey = context.getString(R.string.key_sign_char);
		String sign = null;
		// Step 3 does not increment, so repeated calls at step 3 send the request again.
		switch (step) {
		case 1:
			
			// 检查邮箱格式是否正确
			if (!TextUtils.isEmpty(account) && Validator.matches("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", account)) {

				this.email = account;
				++step;
				view.showPasswordStep();
			} else {
				view.showToast(context.getString(R.string.message_error_illegal_email_dy));
			}

			break;
		case 2:
			// The limits are inclusive, so 6 and 16 characters pass and 5 or 17 fail; only the
			// encoded form of the password is kept.
			if (!TextUtils.isEmpty(account) && account.length() >=6 && account.length() <= 16) {
				++step;
				encryptedPassword = SignUtils.encodePassword(account, appKey);
				view.hidePasswordStep();
				view.showSubmitStep();
			} else {
				view.showToast(context.getString(R.string.message_error_illegal_password_dy));
			}
			break;
		// At step 3 the account argument is ignored; the saved email and encoded password are
		// signed with the user id and the stored token.
		case 3:
			String userToken = PreferenceWriter.getUserToken(context);
			sign = SignUtils.sign(userId, email, encryptedPassword, userToken, appKey);
			sendBindRequest(email, encryptedPassword, userId, sign, url);
			break;
		}
	}

	/**
	 * Request to set a new password
	 * @param account 邮箱，第二步为密码
	 * @param authCode 验证码
	 */
	@Override
	public void advanceStepWithCode(String account, String authCode) {
		String appKey = context.getString(R.string.key_sign_char);
		String sign = null;
		switch (step) {
		case 1:
			// 检查邮箱格式是否正确
			if (!TextUtils.isEmpty(account) && Validator.matches("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", account)) {
				// A missing code keeps step at 1 and leaves the email unsaved; the break leaves
				// the switch early.
				if (TextUtils.isEmpty(authCode)) {
					view.showToast(context.getString(R.string.message_auth_code_dy));
					break;
				}
				this.email = account;
				this.authCode = authCode;
				++step;
				view.showPasswordStep();
			} else {
				view.showToast(context.getString(R.string.message_error_illegal_email_dy));
			}

			break;
		case 2:
			if (!TextUtils.isEmpty(account) && account.length() >=6 && account.length() <= 16) {
				++step;
				this.encryptedPassword = SignUtils.encodePassword(account, appKey);
				view.hidePasswordStep();
				view.showSubmitStep();
			} else {
				view.showToast(context.getString(R.string.message_error_illegal_password_dy));
			}
			break;
		case 3:
			String userToken = PreferenceWriter.getUserToken(context);
			sign = SignUtils.sign(userId, this.email, encryptedPassword, userToken, appKey);
			// Sends the saved email, auth code and encoded password.
			submitNewPassword();
			break;
		}
	}

	// 发送邮箱绑定请求
	public void sendBindRequest(String email, String password, String userId, String sign, String url) {
		view.setProgressIndicator(true);
		api.bindAccount(sign, email, password, userId, url, new BindEmailCallback(this));
	}

	private void submitNewPassword() {
		view.setProgressIndicator(true);
		String url = ApiUrlBuilder.buildUrl("api/sdk/set_new_pwd.php");
		api.resetPassword(email, authCode, encryptedPassword, url, new SetNewPasswordCallback(this));
	}

	@Override
	public void sendAuthCode(String account) {
		// 修改开始就不能再修改邮箱账号
		view.setEmailEditable(false);
		String source = context.getString(R.string.action_sending_dy);
		view.setSendButtonText(source);
		String url = ApiUrlBuilder.buildUrl("api/sdk/send_auth_code.php");

		// The reply, success or failure, is handled by SendAuthCodeCallback.
		api.sendEmailCode(account, url, new SendAuthCodeCallback(this));
	}

	/**
	 * Field initializers run before the constructor body, so the handler receives this presenter
	 * while view and context are still null.
	 */
	Handler timerHandler = new CountdownHandler(this);
}
