package com.weldatra.open;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.weldatra.oversea.login.LoginRouter;
import com.weldatra.oversea.util.EventLogger;
import com.weldatra.paysdk.service.MCHFloatService;

/**
 * The game's door into the SDK: the login screens, the floating menu and app events.
 */
public class MCApiFactory {

    /** Request code of the overlay permission screen. */
    public static final int REQUEST_OVERLAY_PERMISSION = 10062;

    private static MCApiFactory instance;

    private Activity floatingActivity;

    public static MCApiFactory getMCApi() {
        if (instance == null) {
            instance = new MCApiFactory();
        }
        return instance;
    }

    public void showLoginFragment(FragmentActivity activity) {
        new LoginRouter().routeToLogin(activity);
    }

    /**
     * Starts the floating menu, asking for the overlay permission first where it is missing.
     */
    public void startFloating(Activity activity) {
        floatingActivity = activity;
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(activity)) {
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), REQUEST_OVERLAY_PERMISSION);
        } else {
            activity.startService(new Intent(activity, MCHFloatService.class));
        }
    }

    public void stopFloating(Activity activity) {
        activity.stopService(new Intent(activity, MCHFloatService.class));
    }

    public void logEvent(Activity activity, String name) {
        EventLogger.logEvent(activity, name);
    }

    /**
     * The overlay permission screen's answer: the floating menu starts once it is granted.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_OVERLAY_PERMISSION && floatingActivity != null
                && Settings.canDrawOverlays(floatingActivity)) {
            floatingActivity.startService(new Intent(floatingActivity, MCHFloatService.class));
        }
    }
}
