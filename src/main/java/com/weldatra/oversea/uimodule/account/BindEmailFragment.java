/*
 * Drives the bind-email form. onCreateView wires the email field, the password field and one
 * button. Each tap sends the current field's text to BindEmailPresenter.advanceStep, and the
 * presenter's view callbacks move the local step and change the fields and the button.
 */
package com.weldatra.oversea.uimodule.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.weldatra.oversea.framework.BaseFragment;
import com.weldatra.paysdk.R;

/**
 * The bind-email screen (AccountSafeActivity type 2): one tap per BindEmailPresenter step, the
 * email, then the password, then the request.
 */
public class BindEmailFragment extends BaseFragment implements BindEmailView, View.OnClickListener {
	private BindEmailPresenter presenter;
	private EditText emailText, passwordText;
	private Button submitButton;
	/**
	 * Chooses the field onClick reads: 1 reads the email, 2 and 3 read the password. Only
	 * showPasswordStep and showSubmitStep change it, so a step the presenter refuses is simply
	 * tapped again.
	 */
	private int step = 1;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter is made in onCreate, before onCreateView has found the fields that its
		// callbacks touch, so none of those callbacks may arrive earlier.
		presenter = new BindEmailPresenter(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_bind_email_dy, container, false);
		initTitleBar(view, true);
		setTitle(getString(R.string.text_title_bind_email_dy));
		emailText = (EditText) view.findViewById(R.id.email);
		passwordText = (EditText) view.findViewById(R.id.password);
		submitButton = (Button) view.findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// The presenter ignores the text at the request step.
		presenter.advanceStep((step == 1 ? emailText : passwordText).getText().toString());
	}

	@Override
	public void showPasswordStep() {
		step = 2;
		// The accepted email is locked, so the field keeps matching what the presenter took.
		setEmailEditable(false);
		passwordText.setVisibility(View.VISIBLE);
	}

	@Override
	public void hidePasswordStep() {
		passwordText.setVisibility(View.GONE);
	}

	@Override
	public void showSubmitStep() {
		step = 3;
		submitButton.setText(R.string.action_submit_dy);
	}

	@Override
	public void setEmailEditable(boolean editable) {
		emailText.setEnabled(editable);
	}

	@Override
	public void setSendButtonText(String text) {
		// This screen sends no code.
	}

	@Override
	public void showCodeSent() {
		// This screen sends no code.
	}
}
