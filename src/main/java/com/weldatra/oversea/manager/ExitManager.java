/*
 * Shows a confirm dialog with the stored message when the back key is pressed and finishes the
 * activity on confirm; other keys are ignored.
 */
package com.weldatra.oversea.manager;

import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.weldatra.oversea.widget.ConfirmDialog;
import com.weldatra.oversea.widget.OnConfirmClickListener;

/**
 * The back key in the game asks whether to leave, and leaves on yes.
 */
public class ExitManager {

    private final String message;

    private ExitManager(String message) {
        this.message = message;
    }

    public static ExitManager newInstance(String message) {
        return new ExitManager(message);
    }

    /**
     * Returns nothing, so the caller's own onKeyDown cannot learn whether the key was handled;
     * every back press opens a new dialog.
     */
    public void onKeyDown(final FragmentActivity activity, int keyCode) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance(message);
        dialog.setOnConfirmClickListener(new OnConfirmClickListener() {
            @Override
            public void onClick() {
                activity.finish();
            }
        });
        dialog.show(activity.getSupportFragmentManager());
    }
}
