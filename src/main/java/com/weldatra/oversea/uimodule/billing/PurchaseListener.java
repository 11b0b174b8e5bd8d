/*
 * Handles IabHelper's asynchronous results for BillingHelper. A successful inventory query caches
 * a SKU-to-details map that the price, currency and type lookups read. A finished purchase is
 * optionally consumed, uploaded through the helper and logged as an analytics event. Consume
 * results and purchase failures go straight to the GooglePurchaseCallback. setPurchaseOptions must
 * run before each purchase, because its values are read when that purchase finishes.
 */
package com.weldatra.oversea.uimodule.billing;

import com.weldatra.oversea.callback.GooglePurchaseCallback;
import com.weldatra.oversea.demain.BillingResult;
import com.weldatra.oversea.demain.ConsumeResult;
import com.weldatra.oversea.demain.PlayGoodsResult;
import com.weldatra.oversea.uimodule.billing.util.IabBroadcastReceiver.IabBroadcastListener;
import com.weldatra.oversea.uimodule.billing.util.IabHelper;
import com.weldatra.oversea.uimodule.billing.util.IabHelper.IabAsyncInProgressException;
import com.weldatra.oversea.uimodule.billing.util.IabHelper.OnConsumeFinishedListener;
import com.weldatra.oversea.uimodule.billing.util.IabHelper.OnIabPurchaseFinishedListener;
import com.weldatra.oversea.uimodule.billing.util.IabHelper.QueryInventoryFinishedListener;
import com.weldatra.oversea.uimodule.billing.util.IabResult;
import com.weldatra.oversea.uimodule.billing.util.Inventory;
import com.weldatra.oversea.uimodule.billing.util.Purchase;
import com.weldatra.oversea.uimodule.billing.util.SkuDetails;
import com.weldatra.oversea.util.DebugConfig;
import com.weldatra.oversea.util.EventLogger;

import java.util.Map;

public class PurchaseListener implements IabBroadcastListener, OnConsumeFinishedListener,
        OnIabPurchaseFinishedListener, QueryInventoryFinishedListener {

    /**
     * False until setPurchaseOptions is called, so nothing is consumed before options are set.
     */
    private boolean consumable;
    private String extendInfo;
    private GooglePurchaseCallback callback;
    private BillingHelper helper;
    private IabHelper iabHelper;

    /**
     * Null until the first successful inventory query; each later query replaces it completely, so
     * lookups only see SKUs from the latest one.
     */
    private Map<String, SkuDetails> skuDetails;
    private static final String TAG = PurchaseListener.class.getSimpleName();

    PurchaseListener(BillingHelper helper, IabHelper iabHelper, GooglePurchaseCallback callback) {
        this.helper = helper;
        this.iabHelper = iabHelper;
        this.callback = callback;
    }

    private void consumeIfNeeded(Purchase purchase) {
        if (!consumable || purchase == null) {
            return;
        }
        try {
            iabHelper.consumeAsync(purchase, this);
        } catch (IabAsyncInProgressException e) {
            e.printStackTrace();
            DebugConfig.log(TAG, "Error consuming gas. Another async operation in progress.");
        }
    }

    /*获取价格（金额）*/
    public double getPriceMicros(String sk) {
        // Returns micros as a double, so a price of 1.99 comes back as 1990000; it returns 0 when
        // the SKU is not cached.
        if (skuDetails == null || skuDetails.isEmpty() || !skuDetails.containsKey(sk))
            return 0d;
        return skuDetails.get(sk).getPriceAmountMicros();
    }

    void setPurchaseOptions(String extend, boolean consumable) {
        this.extendInfo = extend;
        this.consumable = consumable;
    }

    public String getSkuType(String sk) {
        // An unknown SKU yields the four-letter string "null", not a null reference, and
        // getPriceCurrency below returns a real null instead.
        if (skuDetails == null || skuDetails.isEmpty() || !skuDetails.containsKey(sk))
            return "null";
        return skuDetails.get(sk).getType();
    }

    public String getPriceCurrency(String sk) {
        if (skuDetails == null || skuDetails.isEmpty() || !skuDetails.containsKey(sk))
            return null;
        return skuDetails.get(sk).getPriceCurrencyCode();
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        DebugConfig.log(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

        if (iabHelper != null && result.isSuccess()) {
            callback.onConsumedResult(ConsumeResult.adapter(purchase, result));
        } else {
            callback.onConsumedResult(ConsumeResult.adapter(purchase, result));
        }
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        // A missing helper and a failed result are both reported as adapterFailed; for an
        // already-owned item, consumeIfNeeded runs first so that a consumable item can be bought
        // again.
        if (iabHelper == null || result.isFailure()) {
            // 7: item already owned
            if (result.getResponse() == 7) {
                consumeIfNeeded(purchase);
            }
            callback.onPurchaseResult(BillingResult.adapterFailed(purchase, result));
            return;
        }
        // Consumption starts before the upload, and each one reports through its own callback.
        consumeIfNeeded(purchase);
        helper.uploadOrderInfo(result, purchase, extendInfo);//订单上传服务器

        //google 支付成功event
        EventLogger.newBuilder(helper.getContext())
                .setValueToSum(getPriceMicros(purchase.getSku()) / 1E6d)
                .setCurrency(getPriceCurrency(purchase.getSku()))
                .addParam("fb_num_items", 1)
                .addParam("fb_content_type", purchase.getItemType())
                .addParam("fb_content_id", purchase.getSku())
                .addParam("fb_currency", getPriceCurrency(purchase.getSku()))
                .logOnce();
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        DebugConfig.log(TAG, "Query inventory finished.");

        // Have we been disposed of in the meantime? If so, quit.
        if (iabHelper == null)
            return;

        // Is it a failure?
        if (result.isFailure()) {
            DebugConfig.log(TAG, "Failed to query inventory: " + result);
            return;
        }

        // Replaces the cached map before the callback is told, so the price lookups for the next
        // purchase use this result.
        skuDetails = inventory.getInventory();/*获取sku对应的商品*/
        callback.onQueryResult(PlayGoodsResult.adapterSuccessful(inventory, result));

        for (Map.Entry<String, SkuDetails> entry : skuDetails.entrySet()) {
            DebugConfig.log(TAG, "Sku details: " + entry.toString());
        }
    }

    @Override
    public void receivedBroadcast() {
        DebugConfig.log(TAG, "Received broadcast notification that inventory has been changed.Ready to query again.");

        if (iabHelper == null) {
            return;
        }
        try {
            // Re-queries with IabHelper's default arguments rather than the SKU lists used by
            // queryPurchaseDetails; if another async operation is running, the query is skipped.
            iabHelper.queryInventoryAsync(this);//重新询价
        } catch (IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }
}
