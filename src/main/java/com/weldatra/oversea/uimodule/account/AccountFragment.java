/*
 * Shows the signed-in user's account page: id, nickname, bound email and its status, an inline
 * panel to rename, entries to bind an email or set a password, and a sign-out button. The fragment
 * is the AccountView for an AccountPresenter created in onCreate. Taps go to the presenter, which
 * calls back into this view to toggle the panel, show progress or toasts, or display the new name.
 * The view tree is inflated once and reused, while the rename panel is collapsed on every resume.
 * Sign-out goes through a confirm dialog whose confirm callback reaches the presenter.
 */
package com.weldatra.oversea.uimodule.account;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.framework.BaseFragment;
import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.paysdk.R;

public class AccountFragment extends BaseFragment implements
		View.OnClickListener, AccountView, com.weldatra.oversea.widget.OnConfirmClickListener {
	private View rootView;
	private LinearLayout accountItem;
	private RelativeLayout modifyAccountItem;
	private TextView nickNameText,  accountText, newNickNameText,  uploadText,
			bindEmailText, emailText;
	private ImageView modifyNickNameIcon;
	private Button signOutButton;
	private Context context;
	private AccountPresenter presenter;
	private com.weldatra.oversea.widget.ConfirmDialog signOutDialog;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Because getContext is overridden below, this stores the hosting activity; showToast uses
		// it.
		context = this.getContext();
		// The presenter's constructor casts view.getContext() to Activity, which works because
		// getContext returns getActivity().
		presenter = new AccountPresenter(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		presenter.collapseModifyPanel();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Caching rootView keeps the inflated views and their listeners when the view is
		// recreated, so initViews and the title setup run only once per fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_account_dy, container, false);
			initViews(rootView);

			// 添加标题栏
			initTitleBar(rootView, true);
			setTitle(getString(R.string.text_title_account_dy));
		}
		return rootView;
	}

	private void initViews(View view) {
		accountItem = (LinearLayout) view.findViewById(R.id.item_account);
		// LayoutTransition.CHANGING needs API 16, so on older devices the modify panel shows and
		// hides without animation.
		if(Build.VERSION.SDK_INT >= 16){
			LayoutTransition transition = new LayoutTransition();
			transition.enableTransitionType(LayoutTransition.CHANGING);
			accountItem.setLayoutTransition(transition);
		}
		modifyNickNameIcon = (ImageView) view.findViewById(R.id.modify_nick_name);
		modifyAccountItem = (RelativeLayout) view.findViewById(R.id.item_modify_account);
		uploadText = (TextView) view.findViewById(R.id.upload);
		RelativeLayout bindEmailItem = (RelativeLayout) view.findViewById(R.id.item_bind_email);
		RelativeLayout bindPasswordItem = (RelativeLayout) view.findViewById(R.id.item_bind_password);
		nickNameText = (TextView) view.findViewById(R.id.nick_name);
		accountText = (TextView) view.findViewById(R.id.account);
		newNickNameText = (TextView) view.findViewById(R.id.text_new_nick_name);
		signOutButton = (Button) view.findViewById(R.id.button_sign_out);
		bindEmailText = (TextView) view.findViewById(R.id.text_bind_email);
		emailText = (TextView) view.findViewById(R.id.email);

		bindEmailItem.setOnClickListener(this);
		bindPasswordItem.setOnClickListener(this);
		uploadText.setOnClickListener(this);
		modifyNickNameIcon.setOnClickListener(this);
		signOutButton.setOnClickListener(this);

		// Labels are filled only when a user is in session; with no user they keep their layout
		// defaults.
		User user = SessionFacade.getUser();

		if (user != null) {
			accountText.setText(getString(R.string.message_account_name_dy) + user.getId());
			String name = user.getName();
			// An empty or null name shows a default string instead.
			nickNameText.setText(TextUtils.isEmpty(name) ? getString(R.string.message_dayu_game_dy) : name);
			// Bound users see their email and the safe label; others get an empty email and the
			// unsafe label.
			if (user.isBound()) {
				emailText.setText(user.getEmail());
				bindEmailText.setText(getString(R.string.text_safe_dy));
			} else {
				emailText.setText("");
				bindEmailText.setText(getString(R.string.text_unsafe_dy));
			}
		}
	}

	/**
	 * type tells AccountSafeActivity what to open; onClick passes 2 for email binding and 3 for
	 * the password.
	 */
	private void openAccountSafe(int type) {
		AccountSafeActivity.start(getActivity(), type);
	}

	/**
	 * Gates both the email item and the password item.
	 */
	private boolean isEmailBound() {
		return SessionFacade.isUserBound();
	}

	@Override
	public void setProgressIndicator(boolean show) {
		showProgress(show);
	}

	@Override
	public void setModifyVisibility(int visibility) {
		modifyAccountItem.setVisibility(visibility);
	}

	@Override
	public void closeScreen() {
		this.getActivity().finish();
	}

	@Override
	public void showError(com.weldatra.oversea.internal.Error error) {
	}

	@Override
	public void showToast(String message) {
		com.weldatra.paysdk.utils.ToastUtils.show(context, message);
	}

	@Override
	public void showNickName(String nickName) {
		nickNameText.setText(nickName);
		// After a successful rename, the edit panel is hidden and the next tap opens it again.
		presenter.collapseModifyPanel();
	}

	/**
	 * Returns the activity, which is null while the fragment is detached; the presenter and toasts
	 * rely on it being an Activity.
	 */
	@Override
	public Context getContext() {
		return this.getActivity();
	}

	@Override
	public boolean isActived() {
		return isFragmentActive();
	}

	@Override
	public void onClick(View v) {
		// The ids are tested with separate ifs, but a view has one id, so at most one branch runs
		// per tap.
		int id = v.getId();
		if (id == R.id.modify_nick_name) {
			presenter.toggleModifyPanel();
		}
		if (id == R.id.upload) {
			presenter.changeNickName(newNickNameText.getText().toString());
		}
		// Once an email is bound, tapping the email item does nothing.
		if (id == R.id.item_bind_email && !isEmailBound()) {
			openAccountSafe(2);
		}
		if (id == R.id.item_bind_password) {
			// Setting a password requires a bound email; otherwise a toast asks the user to bind
			// one first.
			if (isEmailBound()) {
				openAccountSafe(3);
			} else {
				showToast(getString(R.string.message_bind_email_first_dy));
			}
		}
		if (id == R.id.button_sign_out) {
			// The dialog is built on the first tap and reused later, with this fragment as its
			// confirm listener.
			if (signOutDialog == null) {
				signOutDialog = com.weldatra.oversea.widget.ConfirmDialog.newInstance(getString(R.string.message_ready_sign_out_dy));
				signOutDialog.setOnConfirmClickListener(this);
			}
			signOutDialog.show(getFragmentManager());
		}
	}

	// 点击退出登录按钮回调
	@Override
	public void onClick() {
		// Runs only after the user confirms in the sign-out dialog.
		presenter.signOut();
	}
}
