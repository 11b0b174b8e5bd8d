/*
 * Full-screen translucent dialog fragment built on BaseDialog that shows a notice layout with
 * positive and negative buttons. The negative button dismisses it. The positive button calls the
 * listener inherited from BaseDialog when one is set. The isShowing flag is set in show and
 * cleared in onDismiss, which lets toggle open or close the dialog in one call.
 */
package com.weldatra.oversea.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;

import com.weldatra.paysdk.R;

public class WalletInstallDialog extends BaseDialog implements View.OnClickListener {
    private boolean isShowing;

    public void toggle(FragmentManager fragmentManager) {
        if (isShowing) {
            dismiss();
        } else {
            show(fragmentManager, this.getClass().getSimpleName());
        }
    }

    @Override
    public void onClick(View view) {
        // Only these two buttons have this listener attached, so any other id here comes from the
        // positive button. With no listener set, that click does nothing and the dialog stays
        // open.
        if (view.getId() == R.id.negative) {
            this.dismiss();
        }else if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(this.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_wallet_install_notice);
        dialog.findViewById(R.id.positive).setOnClickListener(this);
        dialog.findViewById(R.id.negative).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        this.isShowing = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        this.isShowing = true;
    }
}
