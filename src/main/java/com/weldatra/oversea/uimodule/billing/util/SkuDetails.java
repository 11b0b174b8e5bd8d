/*
 * Parses one product's JSON once, in the constructor, into immutable fields that the getters
 * return, and keeps the raw text whole for toString.
 */
package com.weldatra.oversea.uimodule.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product's details as the billing service gives them (one JSON object of its DETAILS_LIST).
 */
public class SkuDetails {

    private final String mSku;
    private final String mType;
    /**
     * Price in millionths of the currency unit, as billing reports it: 990000 means 0.99.
     */
    private final long mPriceAmountMicros;
    private final String mPriceCurrencyCode;
    private final String mJson;

    /**
     * Missing keys give "" or 0 through optString and optLong, so only text that is not a JSON
     * object throws.
     */
    public SkuDetails(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        mJson = json;
        mSku = o.optString("productId");
        mType = o.optString("type");
        mPriceAmountMicros = o.optLong("price_amount_micros");
        mPriceCurrencyCode = o.optString("price_currency_code");
    }

    public String getSku() {
        return mSku;
    }

    /** "inapp" or "subs". */
    public String getType() {
        return mType;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }

    @Override
    public String toString() {
        return "SkuDetails: " + mJson;
    }
}
