/*
 * Purchase requests: listing the purchases stored for a game, creating a Google order, and sending
 * a Google purchase to be verified. Each method builds a form, starts a new task and returns at
 * once. Results reach the caller only through the callback.
 */
package com.weldatra.oversea.request;

import com.lidroid.xutils.http.RequestParams;
import com.weldatra.oversea.api.response.PlayGoodResponse;
import com.weldatra.oversea.util.ParamsBuilder;
import com.weldatra.oversea.demain.GoogleOrder;
import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.oversea.request.task.GooglePurchaseVerifyTask;
import com.weldatra.oversea.request.task.GoogleOrderTask;
import com.weldatra.oversea.request.task.PurchaseListTask;

import java.util.List;

public class PurchaseApi {

    /**
     * Lists the purchases the server holds for one game. The result is a list of
     * PlayGoodResponse.Purchase.
     */
    public void fetchPurchases(String gameId, String url, ResponseCallback<List<PlayGoodResponse.Purchase>> callback) {
        PurchaseListTask task = new PurchaseListTask(callback);
        RequestParams params = ParamsBuilder.create()
                .put("game_id", gameId)
                .addCommonParams(getClass(), url)
                .build();
        // game_id goes in once through ParamsBuilder and is then added again directly to the built
        // xUtils RequestParams as a body parameter, so the form can carry that key twice.
        params.addBodyParameter("game_id", gameId);
        // The task runs only after the extra body parameter has been added. Moving this call above
        // that line would send the form without the second entry.
        task.execute(false, url, params);
    }

    /**
     * Get created Google order
     */
    public void createGoogleOrder(String account, String serverId, String goodsId, String url, String gameId, ResponseCallback<GoogleOrder> callback) {

        // The channel is always "google".
        new GoogleOrderTask(callback)
                .execute(false, url, ParamsBuilder.create()
                        .put("account", account)
                        .put("server_id", serverId)
                        .put("channel", "google")
                        .put("goodsid", goodsId)
                        .put("game_id", gameId)
                        .addCommonParams(getClass(), url)
                        .build());
    }

    /**
     * collect Google purchase information and submit to server to verify
     */
    public void verifyGooglePurchase(String productId, String purchaseToken, String packageName, String orderId,
                                     String dataJson, String sign, String extend, String url, ResponseCallback<Boolean> callback) {

        // orderId is sent as order_id and dataJson as data_json, while productId, purchaseToken
        // and packageName keep camel-case keys. On success the callback gets true.
        new GooglePurchaseVerifyTask(callback)
                .execute(false, url, ParamsBuilder.create()
                        .put("productId", productId)
                        .put("purchaseToken", purchaseToken)
                        .put("order_id", orderId)
                        .put("packageName", packageName)
                        .put("data_json", dataJson)
                        .put("sign", sign)
                        .put("extend", extend)
                        .addCommonParams(getClass(), url)
                        .build());
    }
}
