/*
 * Maps a server order reply onto a GoogleOrder for billing. Gson fills the fields from JSON, and
 * formatGoogleOrder copies them across, with wallet becoming the package name.
 */
package com.weldatra.oversea.api.response;

import com.google.gson.annotations.SerializedName;
import com.weldatra.oversea.demain.GoogleOrder;

public class GoodOrderResponse extends BaseResponse {

    /**
     * Gson reads the JSON key goods_id into this field. The fields below have no annotation, so
     * their JSON keys must match the field names exactly.
     */
    @SerializedName("goods_id")
    private String sku;
    private String payload;
    private String wallet;
    private String wallet_goods_id;
    private String goods_type;  //1：商品 2：订阅

    public GoodOrderResponse() {
    }

    /**
     * Returns a new GoogleOrder on each call. Extend is left null and consumed stays true, since
     * this reply does not carry them. A null goods_type replaces the "1" default, so inApps() on
     * the result returns false.
     */
    public GoogleOrder formatGoogleOrder() {
        GoogleOrder order = new GoogleOrder();
        order.setPayload(payload);
        order.setSku(sku);
        order.setPackageName(wallet);
        order.setWallet_goods_id(wallet_goods_id);
        order.setGoods_type(goods_type);
        return order;
    }

    @Override
    public String toString() {
        return "GoodOrderResponse{" +
                "sku='" + sku + '\'' +
                ", payload='" + payload + '\'' +
                ", wallet='" + wallet + '\'' +
                '}';
    }

}
