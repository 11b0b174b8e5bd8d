/*
 * Routes activity results and lifecycle events from the host activity into the SDK.
 * onActivityResult sends each result both to the login handler and to MCApiFactory. Login results
 * are turned into Messages for the LoginMessageHandler made by setLoginCallback. onResume delivers
 * a pending sign-out to the SignOutCallback.
 */
package com.weldatra.oversea.manager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.weldatra.open.MCApiFactory;
import com.weldatra.oversea.callback.LoginCallback;
import com.weldatra.oversea.callback.SignOutCallback;
import com.weldatra.oversea.login.LoginMessageHandler;
import com.weldatra.oversea.util.DebugConfig;
import com.weldatra.paysdk.R;

public class CallbackManager {

    private static final String TAG = CallbackManager.class.getSimpleName();

    private LoginMessageHandler mHandler;
    private ExitManager mExitManager;
    private MCApiFactory mApiFactory;
    private SignOutCallback mSignOutCallback;


    public CallbackManager() {
        mApiFactory = MCApiFactory.getMCApi();
    }



    /**
     * Needs setLoginCallback to have run first, since mHandler is used without a null check.
     * Result 61 sends message 10 with a Parcelable extra. Result 62 sends 11 with a Serializable
     * extra. Any other result keeps the obtained message's default what and still reads the extra
     * as Parcelable.
     */
    private void dealLoginResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // 10061: login request code
            if (requestCode == 10061) {
                Bundle bundle = data.getExtras();
                Message message = mHandler.obtainMessage();
                boolean isParcelable = true;
                switch (resultCode) {
                    case 61:
                        message.what = 10;
                        break;

                    case 62:
                        message.what = 11;
                        isParcelable = false;
                        break;

                    default:
                        break;
                }

                // When the key is absent, the message is still sent with a null obj.
                if (bundle.containsKey("key_login_callback")) {
                    if (isParcelable) {
                        message.obj = bundle.getParcelable("key_login_callback");
                    } else {
                        message.obj = bundle.getSerializable("key_login_callback");
                    }
                }

                mHandler.sendMessage(message);
            }
        }
    }

    private void dealPermissionResult(int requestCode, int resultCode, Intent data) {
        mApiFactory.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Treats a reenter result as a login result by forcing request code 10061, so it takes the
     * login path.
     */
    public boolean onActivityReenter(int resultCode, Intent data) {
        onActivityResult(10061, resultCode, data);
        return true;
    }


    /**
     * Both handlers see every result. dealLoginResult ignores request codes other than 10061, and
     * MCApiFactory gets all of them.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugConfig.log(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode
                + " intent " + data);
        dealLoginResult(requestCode, resultCode, data);
        dealPermissionResult(requestCode, resultCode, data);
        return true;
    }

    /**
     * Builds a new ExitManager on every key press with the leave-confirmation text from resources.
     */
    public void onKeyDown(FragmentActivity activity, int keyCode) {
        mExitManager = ExitManager.newInstance(activity.getString(R.string.message_ready_leave_dy));
        mExitManager.onKeyDown(activity, keyCode);
    }

    /**
     * Runs the sign-out callback at most once per signOut, because the trigger is cleared before
     * the callback is invoked. The trigger is cleared even when no callback is set.
     */
    public boolean onResume() {
        if (SessionFacade.isSignOutTrigger()) {
            SessionFacade.clearSignOutTrigger();
            if (mSignOutCallback != null) {
                mSignOutCallback.onSignOut();
            }
        }
        return true;
    }

    public void setLoginCallback(LoginCallback callback) {
        mHandler = new LoginMessageHandler(callback);
    }

    public void setSignOutCallback(SignOutCallback callback) {
        mSignOutCallback = callback;
    }

}
