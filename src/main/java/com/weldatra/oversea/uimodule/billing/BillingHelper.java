/*
 * Drives in-app purchases for a FragmentActivity. The constructor builds the dialogs, an IabHelper
 * and a PurchaseListener, then starts billing setup asynchronously. A purchase begins with
 * lanchPurchase, which asks the presenter to create a server order. That order returns through
 * onQueryOrder and goes either to an external wallet app through startActivityForResult or to
 * IabHelper.launchPurchaseFlow. Results come back through onActivityResult, which the host
 * activity must forward, and a completed store purchase is uploaded to the server. The host must
 * also call onDestory to unregister the receiver and dispose the IabHelper.
 */
package com.weldatra.oversea.uimodule.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.weldatra.oversea.api.response.PlayGoodResponse;
import com.weldatra.oversea.callback.GooglePurchaseCallback;
import com.weldatra.oversea.demain.BillingResult;
import com.weldatra.oversea.demain.GoogleOrder;
import com.weldatra.oversea.demain.PlayGoodsResult;
import com.weldatra.oversea.internal.DebugLogger;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.uimodule.billing.util.IabBroadcastReceiver;
import com.weldatra.oversea.uimodule.billing.util.IabHelper;
import com.weldatra.oversea.uimodule.billing.util.IabHelper.IabAsyncInProgressException;
import com.weldatra.oversea.uimodule.billing.util.IabResult;
import com.weldatra.oversea.uimodule.billing.util.Purchase;
import com.weldatra.oversea.util.DebugConfig;
import com.weldatra.oversea.util.EventLogger;
import com.weldatra.oversea.utils.PackageUtils;
import com.weldatra.oversea.widget.DeliverDialog;
import com.weldatra.oversea.widget.DeliverDialogListener;
import com.weldatra.oversea.widget.LoadingFragment;
import com.weldatra.oversea.widget.WalletDialogListener;
import com.weldatra.oversea.widget.WalletInstallDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's BillingView and as the listener for both the deliver dialog and the
 * wallet install dialog, so all of those components call back into this one object.
 */
public class BillingHelper implements BillingView, DeliverDialogListener, WalletDialogListener {

    private final String TAG = BillingHelper.class.getSimpleName();

    /**
     * Request code handed to IabHelper.launchPurchaseFlow; it is separate from the wallet request
     * code 10063 that dealPayResult checks.
     */
    public static final int CODE_REQUEST_PURCHASE = 1;

    /**
     * Result codes the wallet activity returns to dealPayResult; any other code, including
     * Activity.RESULT_CANCELED (0) and RESULT_OK (-1), is ignored there.
     */
    private final int CODE_RESULT_PAY_SUCCESS = 1;
    private final int CODE_RESULT_PAY_FAIL = 2;
    private final int CODE_RESULT_SET_UP_FAIL = 3;

    /**
     * Used to build the loading view, show dialogs, start activities and unregister the receiver;
     * the presenter also reads it through getContext().
     */
    FragmentActivity mActivity;

    private LoadingFragment mLoadingFragment;  // 网络loading
    private DeliverDialog mDeliverDialog;    //每次订单上传到服务器，显示执行结果的dialog
    /**
     * Overwritten by each order in onQueryOrder and read later by startPayActivity and onClick, so
     * it always reflects the most recent order.
     */
    private String mWalletPackageName;
    private WalletInstallDialog mWalletNoticeDialog;   //钱包未安装提示

    /**
     * Set to null by onDestory and unbindIabHelper; most callers check it for null before use.
     */
    private IabHelper mIabHelper;   // google util
    GooglePurchaseCallback mCallback;
    /**
     * One listener instance serves purchase, consume and inventory callbacks, and it caches the
     * SKU details that the analytics price lookups read.
     */
    PurchaseListener mBillingListener;

    private BroadcastReceiver mBroadcastReceiver;
    private BillingPresenter mPresenter;

    /**
     * Cleared by onDestory; while it is false, launchPurchaseFlow and queryPurchaseDetails report
     * CODE_ERROR_BILLING_INIT instead of calling IabHelper.
     */
    boolean mSetupSuccess;  //是否初始化成功


    /**
     * constructor（构造函数）用于初始化google play内购环境.
     *
     * @param activity
     * @param publicKey 谷歌内购的基公钥
     * @param callback   回调接口
     */
    public BillingHelper(FragmentActivity activity, String publicKey, GooglePurchaseCallback callback) {
        // Assigned first because the presenter created below calls getContext() on this object
        // during its own construction.
        this.mActivity = activity;

        mLoadingFragment = new LoadingFragment(mActivity);
        mDeliverDialog = new DeliverDialog();
        mDeliverDialog.setListener(this);
        mWalletNoticeDialog = new WalletInstallDialog();
        mWalletNoticeDialog.setListener(this);

        mIabHelper = new IabHelper(mActivity, publicKey);
        mCallback = callback;
        // The listener keeps a reference to mIabHelper, so the IabHelper has to exist before this
        // line.
        mBillingListener = new PurchaseListener(this, mIabHelper, mCallback);

        mPresenter = new BillingPresenter(this);

        //开启调试
        mIabHelper.enableDebugLogging(DebugLogger.DEBUG_LOGGING);
        //与Play store 绑定连接
        mIabHelper.startSetup(new SetupFinishedListener(this));
    }

    /*to add to cart analyze*/
    private void cartBuildAnalyze(String sku) {
        // Prices are stored in micros, so dividing by 1E6 gives currency units; for example,
        // 1990000 micros logs 1.99. Before the inventory query has cached the SKU, the value is 0,
        // the type is the string "null" and the currency is null.
        EventLogger.newBuilder(mActivity)
                .setEventName("fb_mobile_add_to_cart")
                .setValueToSum(mBillingListener.getPriceMicros(sku) / 1E6d)
                .addParam("fb_content_type", mBillingListener.getSkuType(sku))
                .addParam("fb_content_id", sku)
                .addParam("fb_currency", mBillingListener.getPriceCurrency(sku))
                .log();
    }

    /*google pay result analyze*/
    private void dealPayResult(int requestCode, int resultCode, Intent data) {
        // Only the wallet request started in startPayActivity is handled here; onActivityResult
        // still passes every result on to IabHelper afterwards.
        if (requestCode != 10063)
            return;
        switch (resultCode) {
            case CODE_RESULT_PAY_SUCCESS:
                // The wallet reports the SKU, the item type and whether it uploaded the order
                // itself; if the uploadsuccess extra is missing, that counts as an upload failure.
                String sku = data.getStringExtra("sku");
                String itemType = data.getStringExtra("itemtype");
                boolean uploadSuccess = data.getBooleanExtra("uploadsuccess", false);
                if (uploadSuccess) {
                    mCallback.onPurchaseResult(BillingResult.adapterSuccessful());
                } else {
                    // No Purchase object exists on the wallet path, so the upload error carries
                    // null.
                    mCallback.onPurchaseResult(BillingResult.adapterUploadError(null, new Error()));
                }

                //google 支付成功event
                EventLogger.newBuilder(mActivity)
                        .setValueToSum(mBillingListener.getPriceMicros(sku) / 1E6d)
                        .setCurrency(mBillingListener.getPriceCurrency(sku))
                        .addParam("fb_num_items", 1)
                        .addParam("fb_content_type", itemType)
                        .addParam("fb_content_id", sku)
                        .addParam("fb_currency", mBillingListener.getPriceCurrency(sku))
                        .logOnce();
                break;
            case CODE_RESULT_PAY_FAIL:
                // If the wallet omits the code extra, the error code becomes 0.
                int code = data.getIntExtra("code", 0);
                String message = data.getStringExtra("message");
                mCallback.onPurchaseResult(BillingResult.adapterError(new Error(code, message)));
                break;
            case CODE_RESULT_SET_UP_FAIL:
                // A wallet setup failure is reported through onSetupFail with
                // CODE_ERROR_BILLING_NOT_EXIST, not as a purchase result.
                mCallback.onSetupFail(Error.adapter(Error.CODE_ERROR_BILLING_NOT_EXIST));
                break;
        }
    }

    /*to initiate purchase flow*/
    private void launchPurchaseFlow(String mSkuToPurchase, String developerPayload, String extend, boolean isOneTime) {
        // Setup has not succeeded, or onDestory has run, so the purchase fails at once through the
        // purchase callback.
        if (!mSetupSuccess) {
            mCallback.onPurchaseResult(BillingResult.adapterError(Error.adapter(Error.CODE_ERROR_BILLING_INIT)));
            return;
        }
        try {
            if (mIabHelper != null) {
                // Options must be stored before launching, because PurchaseListener reads them
                // when this purchase finishes: extend is uploaded with the order, and isOneTime
                // decides whether the item is consumed.
                mBillingListener.setPurchaseOptions(extend, isOneTime);
                mIabHelper.launchPurchaseFlow(mActivity, mSkuToPurchase, CODE_REQUEST_PURCHASE, mBillingListener, developerPayload);
                //调用时间，用于分析
                cartBuildAnalyze(mSkuToPurchase);
            }
        } catch (IabAsyncInProgressException e) {
            // If another async IabHelper operation is running, the launch is dropped and this path
            // reports no result to the callback.
            e.printStackTrace();
        }
    }

    /*初始化结果：成功且helper尚未释放时返回true*/
    final boolean onIabSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            DebugConfig.log(TAG, "Problem setting up In-app Billing: " + result);
            return false;
        }
        // Setup can finish after onDestory has set the helper to null, and then this returns false
        // even though the result succeeded.
        return mIabHelper != null;
    }

    /**
     * Creates the receiver only once, so it wraps only the listener from the first call; every
     * call registers it again. onDestory unregisters it.
     */
    final void registerReceiverAndQuery(Context context, IabBroadcastReceiver.IabBroadcastListener listener) {
        if (mBroadcastReceiver == null)
            mBroadcastReceiver = new IabBroadcastReceiver(listener);
        IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        context.registerReceiver(mBroadcastReceiver, broadcastFilter);
    }

    /**
     * 如果google钱包已经安装，开启一个支付界面。
     *
     * @param sku
     * @param payload
     * @param extend
     * @param isActive
     */
    private void startPayActivity(String sku, String payload, String extend, boolean isActive) {
        // Targets the wallet app by explicit package with request code 10063, which dealPayResult
        // matches when the result comes back. isActive travels as the key_consumed extra.
        Intent intent = new Intent();
        intent.setAction("com.dayu.wallet.GOOGLEPAY");
        intent.setPackage(mWalletPackageName);
        intent.putExtra("key_sku", sku);
        intent.putExtra("key_payload", payload);
        intent.putExtra("key_extend", extend);
        intent.putExtra("key_consumed", isActive);
        mActivity.startActivityForResult(intent, 10063);
        //调用时间，用于分析
        cartBuildAnalyze(sku);
    }

    /*判断google钱包是否已经安装，如果已经安装，则启动支付界面，否则，弹出安装提示框*/
    private void startWallet(String walletPkgName, String goodsId, String payload, String extend, boolean isActive) {
        // When the wallet is missing, only the notice dialog opens; its onClick uses
        // mWalletPackageName, which onQueryOrder set to the same value as walletPkgName.
        if (PackageUtils.isWalletInstalled(mActivity, walletPkgName)) {
            startPayActivity(goodsId, payload, extend, isActive);
        } else {
             /*not install*/
            mWalletNoticeDialog.toggle(mActivity.getSupportFragmentManager());
        }
    }

    /*consume purchase*/
    public void consumePurchaseFlow(Purchase purchase) {
        // A null purchase is ignored; the consume outcome arrives at
        // PurchaseListener.onConsumeFinished.
        if (purchase == null)
            return;
        try {
            mIabHelper.consumeAsync(purchase, mBillingListener);
        } catch (IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        return mActivity;
    }

    @Override
    public boolean isActived() {
        return false;
    }

    /**
     * 将购买信息提交至服务器
     * 特定的参数用来决定支付的逻辑形式（是否消耗品 or ...）
     *
     * @param extend
     * @param serverId
     * @param goodsId
     */
    public void lanchPurchase(String extend, String serverId, String goodsId) {
        // Only creates the server order and shows the loading indicator; the store purchase starts
        // later, in onQueryOrder. The final true is the consume flag that OrderQueryCallback
        // writes onto the returned order.
        mPresenter.createOrder(extend, serverId, goodsId, true);
    }

    /**
     * 当从google支付界面得到支付信息时回调这个方法
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both handlers see every result: dealPayResult acts only on 10063, and IabHelper then
        // receives the same result.
        DebugConfig.log(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        //hook the result
        dealPayResult(requestCode, resultCode, data);

        // Pass on the activity result to the mIabHelper for handling
        if (mIabHelper != null && mIabHelper.handleActivityResult(requestCode, resultCode, data)) {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }
    }

    @Override
    public void onClick() {
        // Opens the store detail page for the wallet package of the last order and then closes the
        // notice.
        mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + mWalletPackageName)));
        mWalletNoticeDialog.dismiss();
    }

    /**
     * Called by UploadResultCallback; it only shows the dialog, and the purchase callback fires
     * later in onDismiss.
     */
    @Override
    public void onDeliverSuccessful(IabResult result, Purchase purchase) {
        //上传成功，显示dialog
        mDeliverDialog.showResult(result, purchase, true);
    }

    public void onDestory() {
        // Cleared first so that any later purchase or query call fails fast instead of reaching a
        // disposed helper.
        mSetupSuccess = false;
        if (mBroadcastReceiver != null) {
            mActivity.unregisterReceiver(mBroadcastReceiver);
        }
        Log.d(TAG, "Destroying helper.");
        if (mIabHelper != null) {
            mIabHelper.disposeWhenFinished();
            mIabHelper = null;
        }
    }

    @Override
    public void onDismiss(IabResult result, Purchase purchase, boolean isUploadSuccess) {

        // A successful upload reports the purchase and store result; otherwise the callback gets
        // CODE_ERROR_GENERATE_GOOGLE_ORDER, not the server error passed to onUploadOrderError.
        if (isUploadSuccess) {
            //服务端上传成功回调
            mCallback.onPurchaseResult(BillingResult.adapterSuccessful(purchase, result));
        } else
            mCallback.onPurchaseResult(BillingResult.adapterUploadError(purchase, Error.adapter(Error.CODE_ERROR_GENERATE_GOOGLE_ORDER)));
    }

    @Override
    public void onQueryFinished(List<PlayGoodResponse.Purchase> purchases) {
        /*按照库存起订*/
        DebugConfig.log(TAG, "Query purchase from server: " + purchases.toString());
        // Splits the server goods by kind: inApps() true goes to the in-app list and everything
        // else to the subscription list. For example, a (in-app) and b (subscription) give [a] and
        // [b].
        List<String> inAppSku = new ArrayList<>();
        List<String> subsSku = new ArrayList<>();

        for (PlayGoodResponse.Purchase purchase : purchases) {
            if (purchase.inApps())
                inAppSku.add(purchase.getId());
            else
                subsSku.add(purchase.getId());
        }
        queryPurchaseDetails(inAppSku, subsSku);
    }

    @Override
    public void onQueryOrder(GoogleOrder order) {
        // consumed and extend were copied onto the order by OrderQueryCallback from createOrder's
        // arguments; wallet orders buy a separate wallet goods id instead of this SKU.
        String goodsId = order.getSku();
        String developerPayload = order.getPayload();
        String extend = order.getExtend();
        // Stored before branching because the wallet notice dialog's onClick reads it later.
        mWalletPackageName = order.getPackageName();
        boolean isActive = order.isConsumed();
        if (order.useWallet()) {
            String googleWalletId = order.getWallet_goods_id();
            startWallet(mWalletPackageName, googleWalletId, developerPayload, extend, isActive);
        } else {
            launchPurchaseFlow(goodsId, developerPayload, extend, isActive);
        }
    }

    @Override
    public void onQueryOrderError(Error error) {
        mCallback.onPurchaseResult(BillingResult.adapterError(error));
    }

    @Override
    public void onUploadOrderError(IabResult result, Purchase purchase, Error error) {
        // Shows the failure dialog; the server error goes no further, because onDismiss reports
        // its own error code.
        mDeliverDialog.showResult(result, purchase, false);
    }

    public void queryPurchaseDetails() {
        // Starts from the server's goods list; onQueryFinished then queries the store inventory
        // for those SKUs.
        mPresenter.loadGoods();
    }

    //查询谷歌支付库存，获取商品的详细信息
    public void queryPurchaseDetails(List<String> skusInApp, List<String> skusSubs) {
        // Reported through onSetupFail, while launchPurchaseFlow reports the same error through
        // onPurchaseResult.
        if (!mSetupSuccess) {
            mCallback.onSetupFail(Error.adapter(Error.CODE_ERROR_BILLING_INIT));
            return;
        }
        try {
            if (mIabHelper != null) {
                // Results arrive in PurchaseListener.onQueryInventoryFinished, which caches the
                // SKU details the analytics price lookups use.
                mIabHelper.queryInventoryAsync(true, skusInApp, skusSubs, mBillingListener);
            }
        } catch (IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setProgressIndicator(boolean active) {
        mLoadingFragment.setLoading(active);
    }

    @Override
    public void showError(Error error) {
        // Presenter errors reach the callback as a failed goods query through onQueryResult.
        mCallback.onQueryResult(PlayGoodsResult.adapterError(error));
    }

    public void unbindIabHelper() throws IabAsyncInProgressException {
        // Unlike onDestory, this disposes at once and leaves the receiver registered and
        // mSetupSuccess unchanged.
        if (mIabHelper != null)
            mIabHelper.dispose();
        mIabHelper = null;
    }

    public void uploadOrderInfo(IabResult result, Purchase purchase, String extend) {
        // The dialog opens before the network call, so it is already showing when
        // UploadResultCallback later calls showResult on it.
        mDeliverDialog.show(mActivity.getSupportFragmentManager());/*pop out progress window*/
        mPresenter.uploadOrder(result, purchase, extend);
    }

}
