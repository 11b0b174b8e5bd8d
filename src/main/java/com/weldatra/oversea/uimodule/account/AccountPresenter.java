/*
 * Drives the account page: it tracks whether the rename panel is open, validates and submits a
 * nickname change, and signs the user out. It is built with its AccountView and casts the view's
 * context to Activity, so the view must return one. Results of the rename come back through
 * ChangeNickNameCallback, which reads the view and activity fields directly.
 */
package com.weldatra.oversea.uimodule.account;

import android.app.Activity;
import android.view.View;

import com.weldatra.open.MCApiFactory;
import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.oversea.util.PreferenceWriter;
import com.weldatra.oversea.util.SignUtils;
import com.weldatra.oversea.util.Validator;
import com.weldatra.oversea.api.ApiUrlBuilder;
import com.weldatra.oversea.request.AccountApi;
import com.weldatra.paysdk.R;

public class AccountPresenter  {
	AccountView view;
	Activity activity;
	/**
	 * Mirrors the panel's visibility; collapseModifyPanel and toggleModifyPanel keep the two in
	 * step.
	 */
	private boolean expanded;
	private AccountApi api;
	private MCApiFactory apiFactory;

	public AccountPresenter(AccountView view) {
		this.view = view;
		activity = (Activity) this.view.getContext();
		api = new AccountApi();
		apiFactory = MCApiFactory.getMCApi();
	}

	public void collapseModifyPanel() {
		expanded = false;
		view.setModifyVisibility(View.GONE);
	}

	public void changeNickName(String nickName) {
		User user = SessionFacade.getUser();

		// A blank name or a missing session is rejected with a toast before any progress indicator
		// or request.
		if (!Validator.isNotBlank(nickName)) {
			view.showToast(activity.getString(R.string.message_error_input_empty));
		} else if (user == null) {

			view.showToast(activity.getString(R.string.message_please_sign_in_dy));
		} else {
			// 加载过程的动画
			view.setProgressIndicator(true);
			String url = ApiUrlBuilder.buildUrl("api/sdk/change_nickname.php");

			String userId = user.getId();
			// The sign covers the user id, new name, session token and the key string resource.
			String sign = SignUtils.sign(userId, nickName, user.getUserToken(),
					activity.getString(R.string.key_sign_char));
			api.registerAccount(userId, nickName, sign, url, new ChangeNickNameCallback(this, nickName));
		}
	}

	// 点击昵称后面的修改图标切换
	public void toggleModifyPanel() {
		expanded = !expanded;
		view.setModifyVisibility(expanded ? View.VISIBLE : View.GONE);
	}

	// 退出登录
	public void signOut() {
		// The screen closes first; then the session, the stored login type and the saved string
		// are reset, and the floating entry is started again.
		view.closeScreen();
		SessionFacade.signOut();
		PreferenceWriter.putInt(activity, "login_type", 0);
		PreferenceWriter.saveString(activity, "");
		// 显示浮标
		apiFactory.startFloating(activity);
	}
}
