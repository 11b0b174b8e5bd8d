/*
 * Listens for the close-system-dialogs broadcast and runs the current menu-hiding task when the
 * reason is the home key.
 */
package com.weldatra.paysdk.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldatra.paysdk.service.HideMenuRunnable;

/**
 * The home key collapses the floating menu.
 */
public class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other reasons are ignored, and so is a broadcast that arrives while no hiding task is
        // set.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && "homekey".equals(intent.getStringExtra("reason")) && HideMenuRunnable.current != null) {
            HideMenuRunnable.current.run();
        }
    }
}
