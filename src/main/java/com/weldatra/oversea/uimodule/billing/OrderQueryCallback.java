/*
 * Handles the server's answer to createOrder. It hides the loading indicator on both outcomes. On
 * success it copies the consume flag and extend string from the original request onto the returned
 * order, then passes the order to the view.
 */
package com.weldatra.oversea.uimodule.billing;

import com.weldatra.oversea.demain.GoogleOrder;
import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.oversea.internal.Error;

class OrderQueryCallback implements ResponseCallback<GoogleOrder> {

    final BillingPresenter presenter;
    final boolean consumed;
    final String extend;

    OrderQueryCallback(BillingPresenter presenter, boolean consumed, String extend) {
        this.presenter = presenter;
        this.consumed = consumed;
        this.extend = extend;
    }

    @Override
    public void onSuccess(GoogleOrder data) {
        presenter.view.setProgressIndicator(false);
        // These request values override whatever the response held, and BillingHelper.onQueryOrder
        // reads them back as isActive and extend.
        data.setConsumed(consumed);
        data.setExtend(extend);
        presenter.view.onQueryOrder(data);
    }

    @Override
    public void onError(Error error) {
        presenter.view.setProgressIndicator(false);
        presenter.view.onQueryOrderError(error);
    }
}
