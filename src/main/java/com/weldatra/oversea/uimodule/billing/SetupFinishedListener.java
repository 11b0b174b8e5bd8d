package com.weldatra.oversea.uimodule.billing;

import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.uimodule.billing.util.IabHelper;
import com.weldatra.oversea.uimodule.billing.util.IabResult;

/**
 * Ends the billing setup: on success marks it done and listens for purchase updates; otherwise
 * reports error 80.
 */
class SetupFinishedListener implements IabHelper.OnIabSetupFinishedListener {

    private final BillingHelper helper;

    SetupFinishedListener(BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (helper.onIabSetupFinished(result)) {
            helper.mSetupSuccess = true;
            helper.registerReceiverAndQuery(helper.mActivity, helper.mBillingListener);
        } else {
            helper.mCallback.onSetupFail(Error.adapter(Error.CODE_ERROR_BILLING_INIT));
        }
    }
}
