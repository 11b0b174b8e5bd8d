/*
 * Reports the server's verification of an uploaded purchase back to the view, keeping the original
 * store result and purchase so the dialog can show them. Any successful response counts as
 * delivered, whatever its Boolean value.
 */
package com.weldatra.oversea.uimodule.billing;

import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.uimodule.billing.util.IabResult;
import com.weldatra.oversea.uimodule.billing.util.Purchase;

class UploadResultCallback implements ResponseCallback<Boolean> {

    final BillingPresenter presenter;
    final IabResult result;
    final Purchase purchase;

    UploadResultCallback(BillingPresenter presenter, IabResult result, Purchase purchase) {
        this.presenter = presenter;
        this.result = result;
        this.purchase = purchase;
    }

    @Override
    public void onError(Error error) {
        presenter.view.onUploadOrderError(result, purchase, error);
    }

    @Override
    public void onSuccess(Boolean data) {
        presenter.view.onDeliverSuccessful(result, purchase);
    }
}
