package com.weldatra.oversea.uimodule.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.weldatra.oversea.framework.BaseFragment;
import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.paysdk.R;

/**
 * The set-password screen of a bound account (AccountSafeActivity type 3). With the current
 * password, ResetPasswordPresenter sets the new one once a code was sent from this screen; without
 * it, the mailed code does, through BindEmailPresenter's code steps.
 */
public class ResetPasswordFragment extends BaseFragment implements ResetPasswordView, BindEmailView,
		View.OnClickListener {
	private ResetPasswordPresenter resetPresenter;
	private BindEmailPresenter codePresenter;
	private EditText oldText, newText, confirmText, emailText, codeText;
	private Button sendButton;
	private boolean hasSent;
	private int step = 1;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resetPresenter = new ResetPasswordPresenter(this);
		codePresenter = new BindEmailPresenter(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_reset_password_dy, container, false);
		initTitleBar(view, true);
		setTitle(getString(R.string.text_title_reset_password_dy));
		oldText = (EditText) view.findViewById(R.id.old_password);
		newText = (EditText) view.findViewById(R.id.new_password);
		confirmText = (EditText) view.findViewById(R.id.new_password_conform);
		emailText = (EditText) view.findViewById(R.id.email);
		codeText = (EditText) view.findViewById(R.id.edit_code);
		sendButton = (Button) view.findViewById(R.id.get_code);
		emailText.setText(SessionFacade.getUser().getEmail());
		sendButton.setOnClickListener(this);
		view.findViewById(R.id.submit).setOnClickListener(this);
		return view;
	}

	@Override
	public void onDestroy() {
		codePresenter.stopCountdown();
		super.onDestroy();
	}

	private static String text(EditText edit) {
		return edit.getText().toString();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.get_code) {
			codePresenter.sendAuthCode(text(emailText));
			return;
		}
		String newPwd = text(newText), confirm = text(confirmText);
		if (!TextUtils.isEmpty(text(oldText))) {
			resetPresenter.resetPassword(text(oldText), newPwd, confirm, hasSent);
		} else if (!TextUtils.equals(newPwd, confirm)) {
			showToast(getString(R.string.action_conform_new_password));
		} else {
			// Email and code, the new password, the request: a refused step stops the run and the
			// next tap resumes at it.
			if (step == 1) {
				codePresenter.advanceStepWithCode(text(emailText), text(codeText));
			}
			if (step == 2) {
				codePresenter.advanceStepWithCode(newPwd, null);
			}
			if (step == 3) {
				codePresenter.advanceStepWithCode(null, null);
			}
		}
	}

	/** The presenter has taken the email and code. */
	@Override
	public void showPasswordStep() {
		step = 2;
		codeText.setEnabled(false);
	}

	/** The presenter has taken the new password. */
	@Override
	public void hidePasswordStep() {
		newText.setEnabled(false);
		confirmText.setEnabled(false);
	}

	@Override
	public void showSubmitStep() {
		step = 3;
	}

	/** The send button is locked with the email while a code is on its way. */
	@Override
	public void setEmailEditable(boolean editable) {
		emailText.setEnabled(editable);
		sendButton.setEnabled(editable);
	}

	@Override
	public void setSendButtonText(String text) {
		sendButton.setText(text);
	}

	@Override
	public void showCodeSent() {
		hasSent = true;
		showToast(getString(R.string.dy_vcode_send_success_please_check));
	}
}
