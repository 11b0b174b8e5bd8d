/*
 * Hands a goods query's outcome to BillingPresenter's view: the purchase list goes unchanged to
 * onQueryFinished, and any error goes to showError.
 */
package com.weldatra.oversea.uimodule.billing;

import com.weldatra.oversea.api.response.PlayGoodResponse;
import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.oversea.internal.Error;

import java.util.List;

class GoodsQueryCallback implements ResponseCallback<List<PlayGoodResponse.Purchase>> {

    final BillingPresenter presenter;

    GoodsQueryCallback(BillingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<PlayGoodResponse.Purchase> data) {
        presenter.view.onQueryFinished(data);
    }

    @Override
    public void onError(Error error) {
        presenter.view.showError(error);
    }
}
