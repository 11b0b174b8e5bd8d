/*
 * Carries one purchase request between the server reply and the billing flow.
 * GoodOrderResponse.formatGoogleOrder fills it, and callers branch on useWallet, inApps and
 * isConsumed.
 */
package com.weldatra.oversea.demain;

import android.text.TextUtils;

public class GoogleOrder {

    private String sku;
    private String payload;
    private String extend;
    private String packageName;
    private String wallet_goods_id;
    /**
     * "1" marks a one-time product and "2" a subscription, as noted in GoodOrderResponse. With
     * this default, inApps() is true until a setter changes it.
     */
    private String goods_type = "1";
    private boolean consumed = true;

    public String getExtend() {
        return extend;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPayload() {
        return payload;
    }

    public String getSku() {
        return sku;
    }

    public String getWallet_goods_id() {
        return wallet_goods_id;
    }

    /**
     * True only when wallet_goods_id has at least one character. Both null and "" give false.
     */
    public boolean useWallet() {
        return !TextUtils.isEmpty(wallet_goods_id);
    }

    /**
     * Exact string compare: "1" gives true, while "2", null or " 1" give false.
     */
    public boolean inApps() {
        return TextUtils.equals("1", goods_type);
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consume) {
        this.consumed = consume;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setWallet_goods_id(String wallet_goods_id) {
        this.wallet_goods_id = wallet_goods_id;
    }

    @Override
    public String toString() {
        return "GoogleOrder{" +
                "sku='" + sku + '\'' +
                ", payload='" + payload + '\'' +
                ", extend='" + extend + '\'' +
                ", packageName='" + packageName + '\'' +
                ", wallet_goods_id='" + wallet_goods_id + '\'' +
                ", goods_type='" + goods_type + '\'' +
                ", consumed=" + consumed +
                '}';
    }
}
