/*
 * Parses the purchase JSON once, in the constructor. The raw text and the signature are kept as
 * given, beside the order id, package name, token and the productId field. Malformed JSON throws
 * JSONException, and a missing field becomes an empty string through optString. The item type does
 * not come from the JSON; the caller supplies it.
 */
package com.weldatra.oversea.uimodule.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the billing service records it: its JSON purchase data and the signature that
 * came with it.
 */
public class Purchase {

    private final String mItemType;
    private final String mOriginalJson;
    private final String mSignature;
    private final String mOrderId;
    private final String mPackageName;
    private final String mSku;
    private final String mToken;

    public Purchase(String itemType, String json, String signature) throws JSONException {
        JSONObject o = new JSONObject(json);
        mItemType = itemType;
        mOriginalJson = json;
        mSignature = signature;
        mOrderId = o.optString("orderId");
        mPackageName = o.optString("packageName");
        // IabHelper and Inventory use this productId as the sku key.
        mSku = o.optString("productId");
        mToken = o.optString("purchaseToken");
    }

    public String getItemType() {
        return mItemType;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getSku() {
        return mSku;
    }

    public String getToken() {
        return mToken;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }

    @Override
    public String toString() {
        return "Purchase(" + mItemType + "): " + mOriginalJson;
    }
}
