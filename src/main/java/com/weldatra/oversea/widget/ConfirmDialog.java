/*
 * Shows a message with OK and Cancel buttons. OK calls the listener set through BaseDialog, and
 * Cancel only closes the dialog.
 */
package com.weldatra.oversea.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Asks a yes/no question; yes goes to the OnConfirmClickListener.
 */
public class ConfirmDialog extends BaseDialog {

    private static final String KEY_MESSAGE = "message";

    /**
     * The message goes in the arguments, which the fragment keeps when it is recreated; the
     * listener is a plain field and is not kept.
     */
    public static ConfirmDialog newInstance(String message) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        setListener(listener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString(KEY_MESSAGE))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, or one lost when the fragment was recreated, OK
                        // just closes the dialog.
                        if (listener != null) {
                            listener.onClick();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
