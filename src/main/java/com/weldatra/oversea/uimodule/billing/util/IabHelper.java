/*
 * Everything rests on the binding that startSetup begins. Once connected, checkSupport requires
 * in-app billing and notes subscription support before the setup listener hears the result.
 * queryInventoryAsync and consumeAsync go through post, which counts them in mAsyncCount and
 * queues them on mHandler. launchPurchaseFlow counts its flow, and handleActivityResult ends it.
 * endAsync lowers the count and unbinds at zero if disposeWhenFinished asked for it, whereas
 * dispose refuses while anything is counted.
 */
package com.weldatra.oversea.uimodule.billing.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Talks to Google Play's in-app billing service (API 3): binds to it, queries products and owned
 * purchases, runs the purchase flow and consumes purchases. The public key is kept as given; no
 * signature is checked. Queries and consumes run on the main looper in call order and report
 * there. A purchase flow lasts from launchPurchaseFlow until handleActivityResult and blocks the
 * other operations meanwhile.
 */
public class IabHelper {

    /**
     * Zero and the other non-negative codes come from the service and are passed through as
     * received. The negative codes are this helper's own, used where a failure happens locally
     * with no service code.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_INVALID_CONSUMPTION = -1010;

    /**
     * Passed as the type argument of the service calls. Each Purchase keeps the type it was read
     * with, which consumeAsync checks.
     */
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    private static final String TAG = "IabHelper";
    private static final int API_VERSION = 3;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * Thrown synchronously, before anything is queued, when an operation meets a pending purchase
     * flow or when dispose finds counted work.
     */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    private final Context mContext;
    private final String mPublicKey;  // kept as given, not checked against
    /**
     * Tied to the main looper, so posted operations run one at a time in post order on the UI
     * thread. Their binder calls are synchronous and hold that thread while they run.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mDebugLog;
    /**
     * Set in onServiceConnected and cleared on disconnect or release. The operations call it
     * directly, so they expect startSetup to have reported success first.
     */
    private IInAppBillingService mService;
    private ServiceConnection mServiceConn;
    /**
     * Set by checkSupport; queryInventoryAsync runs its subscription pass only when it is true.
     */
    private boolean mSubscriptionsSupported;
    private int mAsyncCount;  // queued operations plus a pending purchase flow
    /**
     * Set by disposeWhenFinished, so that endAsync unbinds once the count reaches zero.
     */
    private boolean mDisposeAfterAsync;
    /**
     * handleActivityResult ignores results carrying any other request code.
     */
    private int mRequestCode;
    private OnIabPurchaseFinishedListener mPurchaseListener;  // set while a purchase flow is pending

    public IabHelper(Context ctx, String base64PublicKey) {
        // Only the application context is kept, so the helper holds no Activity.
        mContext = ctx.getApplicationContext();
        mPublicKey = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    private void logDebug(String msg) {
        if (mDebugLog) {
            Log.d(TAG, msg);
        }
    }

    /** Binds to the billing service and checks that it supports in-app products. */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        // The connection reports on the main thread after startSetup has returned, so the listener
        // hears the result later. A later disconnect only clears mService and tells no one.
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = IInAppBillingService.Stub.asInterface(service);
                IabResult result = checkSupport();
                logDebug("Setup finished: " + result);
                listener.onIabSetupFinished(result);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }
        };
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // setPackage makes the intent explicit, so only the Play Store package's service is bound.
        intent.setPackage("com.android.vending");
        // When binding fails, no connection callback will come, so the listener is told at once.
        // The connection is also dropped, so that release does not unbind what was never bound.
        if (!mContext.bindService(intent, mServiceConn, Context.BIND_AUTO_CREATE)) {
            mServiceConn = null;
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /**
     * In-app support is required, while subscription support is only recorded. If the in-app check
     * returns 0 and the subscription check returns 3, setup still succeeds, with
     * mSubscriptionsSupported false. A nonzero in-app answer becomes the setup result.
     */
    private IabResult checkSupport() {
        if (mService == null) {
            return new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.");
        }
        try {
            String pkg = mContext.getPackageName();
            int response = mService.isBillingSupported(API_VERSION, pkg, ITEM_TYPE_INAPP);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return new IabResult(response, "Error checking for billing v3 support.");
            }
            mSubscriptionsSupported = mService.isBillingSupported(API_VERSION, pkg, ITEM_TYPE_SUBS) == BILLING_RESPONSE_RESULT_OK;
            return new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.");
        } catch (RemoteException e) {
            return new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
        }
    }

    /**
     * Only a pending purchase flow blocks; queued queries and consumes simply run in turn.
     */
    private void checkNotPurchasing(String operation) throws IabAsyncInProgressException {
        if (mPurchaseListener != null) {
            throw new IabAsyncInProgressException("Can't start " + operation + ": a purchase flow is in progress.");
        }
    }

    /**
     * A missing bundle or key counts as success. The value is read as a Number, so an Integer code
     * and a Long code are accepted alike.
     */
    private static int getResponseCode(Bundle b) {
        Object o = b == null ? null : b.get("RESPONSE_CODE");
        return o == null ? BILLING_RESPONSE_RESULT_OK : ((Number) o).intValue();
    }

    /**
     * Asks the service for a buy intent for the in-app product and starts it for requestCode; its
     * result must be handed to handleActivityResult. A failure to start reports at once.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException {
        checkNotPurchasing("launchPurchaseFlow");
        IabResult result;
        try {
            Bundle buy = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, extraData);
            int response = getResponseCode(buy);
            if (response == BILLING_RESPONSE_RESULT_OK) {
                PendingIntent pendingIntent = buy.getParcelable("BUY_INTENT");
                // The request code, listener and count are recorded only after the intent has
                // started. A SendIntentException therefore leaves no flow pending, and the
                // listener learns of the failure below.
                act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                mRequestCode = requestCode;
                mPurchaseListener = listener;
                // Counting the flow makes dispose refuse, and disposeWhenFinished wait, until
                // handleActivityResult ends it.
                mAsyncCount++;
                return;
            }
            result = new IabResult(response, "Unable to buy item");
        } catch (SendIntentException e) {
            result = new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent.");
        } catch (RemoteException e) {
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow");
        }
        // Every failure to start ends here: the listener is called before returning, with a null
        // purchase and nothing counted.
        listener.onIabPurchaseFinished(result, null);
    }

    /** Ends the pending purchase flow when requestCode is its own; returns whether it did. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false lets the caller pass the result on when it belongs to another request or
        // when no flow is pending.
        if (requestCode != mRequestCode || mPurchaseListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        // Cleared before the listener runs, so the listener may start another operation.
        mPurchaseListener = null;
        Purchase purchase = null;
        IabResult result;
        // With no data intent the response is IABHELPER_BAD_RESPONSE, so even RESULT_OK falls to
        // the failure branch.
        int response = data == null ? IABHELPER_BAD_RESPONSE : getResponseCode(data.getExtras());
        String json = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
        // Traced: RESULT_OK with response 0 and parsable JSON gives success, and RESULT_OK with a
        // nonzero response passes that code on. RESULT_CANCELED gives IABHELPER_USER_CANCELLED
        // whatever the response, and any other result code gives
        // IABHELPER_UNKNOWN_PURCHASE_RESPONSE.
        if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK) {
            try {
                // The signature is only stored. Missing or malformed JSON leaves purchase null,
                // which yields IABHELPER_BAD_RESPONSE.
                purchase = json == null ? null : new Purchase(ITEM_TYPE_INAPP, json, data.getStringExtra("INAPP_DATA_SIGNATURE"));
            } catch (JSONException e) {
                // purchase stays null
            }
            result = purchase == null ? new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.")
                    : new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
        } else if (resultCode == Activity.RESULT_OK) {
            result = new IabResult(response, "Problem purchasing item.");
        } else if (resultCode == Activity.RESULT_CANCELED) {
            result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
        } else {
            result = new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response.");
        }
        logDebug("Purchase finished: " + result + ", purchase: " + purchase);
        listener.onIabPurchaseFinished(result, purchase);
        // endAsync runs after the listener. A disposeWhenFinished call made inside the listener is
        // therefore deferred, then carried out here when the count reaches zero.
        endAsync();
        return true;
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        queryInventoryAsync(true, null, null, listener);
    }

    /**
     * Finds the owned purchases, in-app then (where supported) subscriptions, and with
     * querySkuDetails the details of those and of the given skus of each type.
     */
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreItemSkus,
                                    final List<String> moreSubsSkus, final QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        checkNotPurchasing("queryInventory");
        post(new Runnable() {
            @Override
            public void run() {
                // One Inventory gathers both passes. The subscription pass follows only a
                // successful in-app pass, and the reported result is that of the last pass run, so
                // a failure may still come with in-app data.
                Inventory inv = new Inventory();
                IabResult result = query(inv, ITEM_TYPE_INAPP, querySkuDetails, moreItemSkus);
                if (result.isSuccess() && mSubscriptionsSupported) {
                    result = query(inv, ITEM_TYPE_SUBS, querySkuDetails, moreSubsSkus);
                }
                listener.onQueryInventoryFinished(result, inv);
            }
        });
    }

    /**
     * For one item type, reads the owned purchases into inv. With details asked for, it then
     * fetches the details of the owned skus plus moreSkus in one request. The first failing answer
     * or parse ends the pass.
     */
    private IabResult query(Inventory inv, String type, boolean details, List<String> moreSkus) {
        try {
            String pkg = mContext.getPackageName();
            Bundle owned = mService.getPurchases(API_VERSION, pkg, type, null);
            int response = getResponseCode(owned);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return new IabResult(response, "Error refreshing inventory (querying owned items).");
            }
            List<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            List<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            ArrayList<String> skus = new ArrayList<>();
            // The data and signature lists run in parallel; entry i of one belongs to entry i of
            // the other.
            for (int i = 0; i < data.size(); i++) {
                Purchase purchase = new Purchase(type, data.get(i), signatures.get(i));
                // Purchases are keyed by sku, so a later purchase of the same sku replaces the
                // earlier one.
                inv.addPurchase(purchase);
                skus.add(purchase.getSku());
            }
            if (moreSkus != null) {
                // An owned sku also listed in moreSkus is requested twice.
                skus.addAll(moreSkus);
            }
            // With nothing owned and no extra skus, the details call is skipped.
            if (details && !skus.isEmpty()) {
                Bundle query = new Bundle();
                query.putStringArrayList("ITEM_ID_LIST", skus);
                Bundle reply = mService.getSkuDetails(API_VERSION, pkg, type, query);
                response = getResponseCode(reply);
                if (response != BILLING_RESPONSE_RESULT_OK) {
                    return new IabResult(response, "Error refreshing inventory (querying prices of items).");
                }
                for (String json : reply.getStringArrayList("DETAILS_LIST")) {
                    inv.addSkuDetails(new SkuDetails(json));
                }
            }
            return new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
        } catch (RemoteException e) {
            return new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
        } catch (JSONException e) {
            return new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
        }
    }

    /** Consumes an in-app purchase; subscriptions cannot be consumed. */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) throws IabAsyncInProgressException {
        checkNotPurchasing("consume");
        post(new Runnable() {
            @Override
            public void run() {
                IabResult result;
                // The type check runs in the queued task, so a subscription is reported through
                // the listener rather than thrown.
                if (!ITEM_TYPE_INAPP.equals(purchase.getItemType())) {
                    result = new IabResult(IABHELPER_INVALID_CONSUMPTION, "Items of type '" + purchase.getItemType() + "' can't be consumed.");
                } else {
                    try {
                        int response = mService.consumePurchase(API_VERSION, mContext.getPackageName(), purchase.getToken());
                        result = new IabResult(response, (response == BILLING_RESPONSE_RESULT_OK ? "Successful consume of sku "
                                : "Error consuming sku ") + purchase.getSku());
                    } catch (RemoteException e) {
                        result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming " + purchase.getSku());
                    }
                }
                logDebug("Consume finished: " + result);
                listener.onConsumeFinished(purchase, result);
            }
        });
    }

    /**
     * The count rises on the caller's thread before queuing, so a dispose call made right after
     * already sees the work.
     */
    private void post(final Runnable operation) {
        mAsyncCount++;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                operation.run();
                // The operation's listener runs while the operation is still counted.
                endAsync();
            }
        });
    }

    private void endAsync() {
        // Example: with two queued queries and disposeWhenFinished, the count is 2. The first end
        // leaves 1 and nothing happens; the second leaves 0 and release unbinds.
        if (--mAsyncCount == 0 && mDisposeAfterAsync) {
            release();
        }
    }

    /** Unbinds from the service; refused while an operation is under way. */
    public void dispose() throws IabAsyncInProgressException {
        // Queued work and a pending purchase flow both count.
        if (mAsyncCount > 0) {
            throw new IabAsyncInProgressException("Can't dispose: an operation is in progress.");
        }
        release();
    }

    /** Unbinds from the service now, or once the operations under way have finished. */
    public void disposeWhenFinished() {
        if (mAsyncCount > 0) {
            mDisposeAfterAsync = true;
        } else {
            release();
        }
    }

    private void release() {
        logDebug("Disposing.");
        // Unbinding only when a connection exists, and clearing it afterwards, makes a second
        // release only log.
        if (mServiceConn != null) {
            mContext.unbindService(mServiceConn);
        }
        mServiceConn = null;
        mService = null;
    }
}
