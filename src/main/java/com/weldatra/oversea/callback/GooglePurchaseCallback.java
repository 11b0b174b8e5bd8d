package com.weldatra.oversea.callback;

import com.weldatra.oversea.demain.BillingResult;
import com.weldatra.oversea.demain.ConsumeResult;
import com.weldatra.oversea.demain.PlayGoodsResult;
import com.weldatra.oversea.internal.Error;

/**
 * What the billing helper reports to the game: the products query, each purchase, each consume,
 * and a billing setup that failed.
 */
public interface GooglePurchaseCallback {

    void onQueryResult(PlayGoodsResult result);

    void onPurchaseResult(BillingResult billingResult);

    void onConsumedResult(ConsumeResult consumeResult);

    void onSetupFail(Error error);
}
