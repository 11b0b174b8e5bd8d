/*
 * Wraps one non-cancellable dialog holding a progress bar, and setLoading shows or hides it.
 */
package com.weldatra.oversea.widget;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.ProgressBar;

/**
 * A spinner over the activity while a request is under way.
 */
public class LoadingFragment {

    private final Dialog mDialog;

    public LoadingFragment(FragmentActivity activity) {
        mDialog = new Dialog(activity);
        mDialog.setContentView(new ProgressBar(activity));
        // Back and outside taps do not close it; only setLoading(false) does.
        mDialog.setCancelable(false);
    }

    public void setLoading(boolean loading) {
        if (loading) {
            mDialog.show();
        } else {
            mDialog.dismiss();
        }
    }
}
