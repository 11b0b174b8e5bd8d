package com.weldatra.oversea.widget;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * The SDK dialogs' base: a DialogFragment with one listener for its positive answer.
 */
public class BaseDialog extends DialogFragment {

    protected OnConfirmClickListener listener;

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
