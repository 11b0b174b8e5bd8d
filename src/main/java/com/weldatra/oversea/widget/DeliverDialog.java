/*
 * Follows one delivery from start to end. show opens it in its loading state, and showResult
 * records the outcome and redraws. The OK button, or any other dismissal, then hands that outcome
 * to the listener. render builds the whole view from mDone and mUploadSuccess, so the dialog looks
 * the same whether it is built before or after the result.
 */
package com.weldatra.oversea.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.weldatra.oversea.uimodule.billing.util.IabResult;
import com.weldatra.oversea.uimodule.billing.util.Purchase;
import com.weldatra.paysdk.R;

/**
 * Shows a paid order's upload to the server under way, then its outcome with an OK button.
 * It cannot be cancelled; closing it after the outcome reports to the DeliverDialogListener.
 * A plain DialogFragment: BaseDialog's setListener(OnConfirmClickListener) beside this
 * setListener would make the BillingHelper's call ambiguous, as it implements both listeners.
 */
public class DeliverDialog extends DialogFragment implements View.OnClickListener {

    private DeliverDialogListener mListener;
    private IabResult mResult;
    private Purchase mPurchase;
    private boolean mUploadSuccess;
    /**
     * True from showResult until the listener is told; it decides both the view and whether
     * onDismiss reports.
     */
    private boolean mDone;

    public void setListener(DeliverDialogListener listener) {
        mListener = listener;
    }

    public void show(FragmentManager manager) {
        // Reset on each showing, so a reused instance starts in the loading state.
        mDone = false;
        setCancelable(false);
        show(manager, getClass().getSimpleName());
    }

    public void showResult(IabResult result, Purchase purchase, boolean uploadSuccess) {
        mResult = result;
        mPurchase = purchase;
        mUploadSuccess = uploadSuccess;
        mDone = true;
        // Before onCreateDialog has run there is no dialog yet, so the fields are kept and
        // onCreateDialog renders them.
        if (getDialog() != null) {
            render(getDialog());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.layout_delivering_dy);
        dialog.findViewById(R.id.positive).setOnClickListener(this);
        render(dialog);
        return dialog;
    }

    private void render(Dialog dialog) {
        dialog.findViewById(R.id.progressBar).setVisibility(mDone ? View.GONE : View.VISIBLE);
        dialog.findViewById(R.id.positive).setVisibility(mDone ? View.VISIBLE : View.GONE);
        ((TextView) dialog.findViewById(R.id.message)).setText(!mDone ? R.string.text_loading_dy
                : mUploadSuccess ? R.string.message_submit_order_successfully : R.string.message_error_contact_customer_service);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDone && mListener != null) {
            // Cleared before the call, so a second dismiss does not report the same purchase
            // twice; a dismiss while still loading reports nothing.
            mDone = false;
            mListener.onDismiss(mResult, mPurchase, mUploadSuccess);
        }
    }
}
