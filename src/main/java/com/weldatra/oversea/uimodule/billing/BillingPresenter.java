/*
 * Turns BillingView requests into PurchaseApi calls: loadGoods fetches the goods list, createOrder
 * creates a server order, and uploadOrder sends a completed store purchase for verification. Each
 * request gets a callback object holding this presenter, and that callback delivers the response
 * back through the view field.
 */
package com.weldatra.oversea.uimodule.billing;

import android.content.Context;

import com.weldatra.oversea.api.ApiUrlBuilder;
import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.oversea.request.PurchaseApi;
import com.weldatra.oversea.uimodule.billing.util.IabResult;
import com.weldatra.oversea.uimodule.billing.util.Purchase;
import com.weldatra.oversea.util.PreferenceWriter;

public class BillingPresenter {

    BillingView view;
    private Context context;
    private PurchaseApi client;

    public BillingPresenter(BillingView view) {
        this.view = view;
        // The context is read once, so the view must already return a usable context while the
        // presenter is being built.
        this.context = view.getContext();
        client = new PurchaseApi();
    }

    /**
     * Returns null when no user session exists, and createOrder passes that null on unchanged.
     */
    private String getCurrentUserId() {
        String uid = null;
        User user = SessionFacade.getUser();
        if (user != null) {
            uid = user.getId();
        }
        return uid;
    }

    /*query purchase from server*/
    public void loadGoods() {
        String token = PreferenceWriter.getStoredValue(context);
        String url = ApiUrlBuilder.buildUrl("api/sdk/goods.php");
        client.fetchPurchases(token, url, new GoodsQueryCallback(this));
    }

    public void uploadOrder(IabResult result, Purchase purchase, String extend) {
        String uploadurl = ApiUrlBuilder.buildUrl("api/sdk/google_pay_oauth.php");
        // Sends every identifying field of the purchase plus extend; the callback keeps the store
        // result and purchase so the view can show them once the server answers.
        client.verifyGooglePurchase(
                purchase.getSku(), purchase.getToken(), purchase.getPackageName(),
                purchase.getOrderId(), purchase.getOriginalJson(),
                purchase.getSignature(), extend, uploadurl, new UploadResultCallback(this, result, purchase)
        );
    }

    public void createOrder(String extend, String serverId, String goodsId, boolean isDefaultConsume) {
        String userId = getCurrentUserId();
        String orderingUrl = ApiUrlBuilder.buildUrl("api/sdk/ordering.php");
        String token = PreferenceWriter.getStoredValue(context);
        // The loading indicator is shown before the request, and OrderQueryCallback hides it on
        // both success and error.
        view.setProgressIndicator(true);
        client.createGoogleOrder(userId, serverId, goodsId, orderingUrl, token,
                new OrderQueryCallback(this, isDefaultConsume, extend)
        );
    }
}
