/*
 * Picks which login screen to open from a stored preference.
 */
package com.weldatra.oversea.login;

import android.support.v4.app.FragmentActivity;

import com.weldatra.oversea.uimodule.login.EmptyLoginActivity;
import com.weldatra.oversea.uimodule.login.LoginActivity;
import com.weldatra.oversea.util.PreferenceWriter;

public class LoginRouter {

    public void routeToLogin(FragmentActivity activity) {
        int type = PreferenceWriter.getInt(activity, "login_type");
        // Only the value 0 opens LoginActivity. Any other stored value opens EmptyLoginActivity.
        if (type == 0) {
            LoginActivity.start(activity);
        } else  {
            EmptyLoginActivity.start(activity);
        }
    }

}
