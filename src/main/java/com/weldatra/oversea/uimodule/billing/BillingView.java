/*
 * Contract through which BillingPresenter's response callbacks report back: the server goods list,
 * a created order, the upload outcome, and order errors. BillingHelper implements it, and BaseView
 * supplies the context, progress and error members.
 */
package com.weldatra.oversea.uimodule.billing;

import com.weldatra.oversea.api.response.PlayGoodResponse;
import com.weldatra.oversea.demain.GoogleOrder;
import com.weldatra.oversea.framework.BaseView;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.uimodule.billing.util.IabResult;
import com.weldatra.oversea.uimodule.billing.util.Purchase;

import java.util.List;

public interface BillingView extends BaseView {

    void onDeliverSuccessful(IabResult result, Purchase purchase);

    void onQueryFinished(List<PlayGoodResponse.Purchase> purchases);

    void onQueryOrder(GoogleOrder order);

    void onQueryOrderError(Error error);

    void onUploadOrderError(IabResult result, Purchase purchase, Error error);

}
