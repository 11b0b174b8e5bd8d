/*
 * Stand-in for Google Play's in-app billing service (API 3), the app store's service that
 * IabHelper binds to: in memory, with the products and owned purchases a test or the start gives
 * it. It answers UNPAID: a buy comes back cancelled, not paid, unless the test's own setPaid call
 * marked that sku paid before; a paid buy becomes an owned purchase (JSON purchase data, no
 * signature) until consumed. Put it behind the bind with Robolectric's
 * ShadowApplication.setComponentNameAndServiceForBindServiceForIntent, then hand buyResult() to
 * the activity's onActivityResult with the buy's request code.
 */
package standin;

import android.app.Activity;
import android.app.Instrumentation.ActivityResult;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PlayBillingService extends IInAppBillingService.Stub {

    private static final int OK = 0, USER_CANCELED = 1, ITEM_UNAVAILABLE = 4, ITEM_ALREADY_OWNED = 7, ITEM_NOT_OWNED = 8;

    private final Context context;
    // sku -> type, price micros, currency
    private final Map<String, String[]> products = new LinkedHashMap<>();
    // sku -> purchase data JSON
    private final Map<String, JSONObject> owned = new LinkedHashMap<>();
    private final Set<String> paid = new HashSet<>();
    private String[] pendingBuy;  // package, sku, payload
    private int nextOrder = 1;

    public PlayBillingService(Context context) {
        this.context = context;
    }

    public void addProduct(String sku, String type, long priceMicros, String currency) {
        products.put(sku, new String[]{type, String.valueOf(priceMicros), currency});
    }

    /** The next buy of sku is paid. */
    public void setPaid(String sku) {
        paid.add(sku);
    }

    /** Records sku as bought and paid earlier by this app; returns its purchase data. */
    public String own(String packageName, String sku, String payload) {
        JSONObject purchase = new JSONObject();
        try {
            purchase.put("orderId", "GPA.0000-" + nextOrder++).put("packageName", packageName).put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("developerPayload", payload).put("purchaseToken", UUID.randomUUID().toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        owned.put(sku, purchase);
        return purchase.toString();
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return OK;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
            String[] product = products.get(sku);
            if (product != null && product[0].equals(type)) {
                try {
                    details.add(new JSONObject().put("productId", sku).put("type", type)
                            .put("price_amount_micros", Long.parseLong(product[1])).put("price_currency_code", product[2]).toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        Bundle reply = response(OK);
        reply.putStringArrayList("DETAILS_LIST", details);
        return reply;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        String[] product = products.get(sku);
        if (product == null || !product[0].equals(type)) {
            return response(ITEM_UNAVAILABLE);
        }
        if (owned.containsKey(sku)) {
            return response(ITEM_ALREADY_OWNED);
        }
        pendingBuy = new String[]{packageName, sku, developerPayload};
        Intent buy = new Intent("standin.PLAY_BUY").setPackage(context.getPackageName()).putExtra("sku", sku);
        Bundle reply = response(OK);
        reply.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, buy, PendingIntent.FLAG_IMMUTABLE));
        return reply;
    }

    /**
     * The buy screen's answer to the last buy intent: RESULT_OK with the purchase data when the
     * sku was set paid, else RESULT_CANCELED (USER_CANCELED). Null when no buy is pending.
     */
    public ActivityResult buyResult() {
        if (pendingBuy == null) {
            return null;
        }
        String[] buy = pendingBuy;
        pendingBuy = null;
        Intent data = new Intent();
        if (!paid.remove(buy[1])) {
            data.putExtra("RESPONSE_CODE", USER_CANCELED);
            return new ActivityResult(Activity.RESULT_CANCELED, data);
        }
        data.putExtra("RESPONSE_CODE", OK);
        data.putExtra("INAPP_PURCHASE_DATA", own(buy[0], buy[1], buy[2]));
        data.putExtra("INAPP_DATA_SIGNATURE", "");
        return new ActivityResult(Activity.RESULT_OK, data);
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> skus = new ArrayList<>(), data = new ArrayList<>(), signatures = new ArrayList<>();
        for (Map.Entry<String, JSONObject> e : owned.entrySet()) {
            if (products.get(e.getKey())[0].equals(type)) {
                skus.add(e.getKey());
                data.add(e.getValue().toString());
                signatures.add("");
            }
        }
        Bundle reply = response(OK);
        reply.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        reply.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        reply.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return reply;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        for (Map.Entry<String, JSONObject> e : owned.entrySet()) {
            if (purchaseToken.equals(e.getValue().optString("purchaseToken"))) {
                owned.remove(e.getKey());
                return OK;
            }
        }
        return ITEM_NOT_OWNED;
    }

    private static Bundle response(int code) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", code);
        return b;
    }
}
