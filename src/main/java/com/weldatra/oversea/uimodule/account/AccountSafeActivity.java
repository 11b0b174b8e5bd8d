package com.weldatra.oversea.uimodule.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.weldatra.oversea.widget.FrameworkActivity;

/**
 * Type 2 binds an email (BindEmailFragment), type 3 sets the password (ResetPasswordFragment).
 * Success answers RESULT_OK to the activity that started it.
 */
public class AccountSafeActivity extends FrameworkActivity {

	static final int REQUEST_ACCOUNT_SAFE = 10064;
	private static final String KEY_TYPE = "type";

	public static void start(Activity activity, int type) {
		activity.startActivityForResult(new Intent(activity, AccountSafeActivity.class).putExtra(KEY_TYPE, type),
				REQUEST_ACCOUNT_SAFE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content,
					getIntent().getIntExtra(KEY_TYPE, 2) == 3 ? new ResetPasswordFragment() : new BindEmailFragment())
					.commit();
		}
	}
}
