package com.weldatra.oversea.uimodule.account;

import android.content.Intent;
import android.os.Bundle;

import com.weldatra.oversea.widget.FrameworkActivity;

/**
 * Hosts AccountFragment; the floating menu's "personal" item opens it.
 */
public class AccountActivity extends FrameworkActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			showAccount();
		}
	}

	/**
	 * AccountSafeActivity answers RESULT_OK after a binding or a new password: a new
	 * AccountFragment shows the account as it is now.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			showAccount();
		}
	}

	private void showAccount() {
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new AccountFragment()).commit();
	}
}
