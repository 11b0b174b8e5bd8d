/*
 * Runs the game's billing flows against an SdkServer that lists goods and verifies purchases, and
 * a PlayBillingService that answers as the Play billing service. setUp lists gem and vip as plain
 * goods and coin as wallet goods, and gives Play an in-app gem and a subscription vip. start()
 * optionally wires the Play service to the billing bind intent, builds the game activity and signs
 * in; the game then queries goods and prices through PlatformActivity.mHelper. Purchases start
 * from PlatformActivity.platformPay and end in a JSON message sent to the Lua handle passed in.
 */
package com.weldatra.oversea.uimodule.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation.ActivityResult;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.weldatra.oversea.api.ApiUrlBuilder;
import com.weldatra.oversea.callback.GooglePurchaseCallback;
import com.weldatra.oversea.demain.BillingResult;
import com.weldatra.oversea.demain.ConsumeResult;
import com.weldatra.oversea.demain.PlayGoodsResult;
import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.oversea.request.TokenLoginApi;
import com.weldatra.paysdk.R;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lib.PlatformActivity;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import standin.PlayBillingService;
import standin.SdkServer;

/** The goods query, purchase through Play, purchase through the wallet. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * The two messages Lua receives for a purchase: FAIL for a failed one, OK for one that went
     * through.
     */
    private static final String FAIL = "{\"result\":\"fail\"}", OK = "{\"result\":\"success\"}";
    private final Application app = RuntimeEnvironment.getApplication();
    private final String pkg = app.getPackageName();
    private SdkServer server;
    private PlayBillingService play;

    @Before
    public void setUp() {
        server = SdkServer.start(0);
        ApiUrlBuilder.setBaseUrl(server.baseUrl());
        server.addGoods("gem", "1", null, null);
        server.addGoods("vip", "2", null, null);
        server.addGoods("coin", "1", "com.dayu.wallet", "w.coin");
        play = new PlayBillingService(app);
        // Prices are in micros: 990000 is 0.99 USD and 4990000 is 4.99 USD, the value
        // getPriceMicros reports for vip.
        play.addProduct("gem", "inapp", 990000, "USD");
        play.addProduct("vip", "subs", 4990000, "USD");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls at most 1000 times, 5 ms apart plus looper time, then asserts once more so a
        // timeout fails with the condition false.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /** Starts the game, with the Play stand-in behind the bind or without it, signed in. */
    private AppActivity start(boolean withPlay) throws Exception {
        if (withPlay) {
            // Without this mapping the bind to the Play billing service finds nothing and billing
            // setup fails, as billingNotSetUpReportsError80 relies on.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                    new ComponentName("com.android.vending", "Billing"), play);
        }
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Clears the session so the wait below ends only when this login has set a new user;
        // onError is empty, so a failed login shows up as a waitFor timeout.
        SessionFacade.setUser(null);
        new TokenLoginApi().loginWithToken("at", "", "fb1", "Tank", "", server.baseUrl() + "api/sdk/fb/fbLoginInfo.php",
                "1000", "g", "", "1", "fb", new ResponseCallback<User>() {
                    public void onSuccess(User user) {
                        SessionFacade.setUser(user);
                    }

                    public void onError(Error error) {
                    }
                });
        waitFor(() -> SessionFacade.getUser() != null);
        return activity;
    }

    private List<String> owned(String type) throws Exception {
        // Asks Play for owned purchases of the type, API version 3, with no continuation token.
        return play.getPurchases(3, pkg, type, null).getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
    }

    @Test
    public void goodsQueryAsksServerThenPlayByTypeAndConsumesOwned() throws Exception {
        // An in-app purchase owned before start, which the goods query must consume.
        play.own(pkg, "gem", "earlier");
        start(true);
        PurchaseListener prices = PlatformActivity.mHelper.mBillingListener;
        // Play reports vip's type as subs and gem's as inapp, with prices by SKU.
        waitFor(() -> "subs".equals(prices.getSkuType("vip")));
        assertEquals("inapp", prices.getSkuType("gem"));
        assertEquals(4990000d, prices.getPriceMicros("vip"), 0);
        waitFor(() -> owned("inapp").isEmpty());
    }

    @Test
    public void playPurchaseUnpaidFailsPaidIsConsumedUploadedAndShown() throws Exception {
        AppActivity activity = start(true);
        ShadowActivity shadow = shadowOf(activity);
        // unpaid; paid but the server's verification refuses; paid and verified
        for (int round = 0; round < 3; round++) {
            if (round > 0) {
                play.setPaid("gem");
            }
            // Kept to tell a new buy intent from the previous round's.
            ShadowActivity.IntentSenderRequest before = shadow.getLastIntentSenderRequest();
            PlatformActivity.platformPay("ext", "s1", "gem", 20 + round);
            waitFor(() -> shadow.getLastIntentSenderRequest() != before);
            ActivityResult result = play.buyResult();
            if (round == 2) {
                // Only the third round marks the purchase token paid on the server, so only its
                // verification passes.
                server.setPaid(new JSONObject(result.getResultData().getStringExtra("INAPP_PURCHASE_DATA"))
                        .getString("purchaseToken"));
            }
            // Play's buy result is fed back through onActivityResult under the request code the
            // buy intent used.
            shadow.callOnActivityResult(shadow.getLastIntentSenderRequest().requestCode,
                    result.getResultCode(), result.getResultData());
            if (round > 0) {
                // Paid purchases stop at the deliver dialog: by then Play no longer lists the gem
                // as owned and Lua has heard nothing; the positive button lets the result go to
                // Lua.
                waitFor(() -> deliverDialog(activity) != null
                        && deliverDialog(activity).getDialog().findViewById(R.id.positive).isShown());
                assertTrue(owned("inapp").isEmpty());
                assertTrue(Cocos2dxLuaJavaBridge.received(20 + round).isEmpty());
                deliverDialog(activity).getDialog().findViewById(R.id.positive).performClick();
            }
            // A copy of 20 + round for the lambda, since round itself changes.
            int handle = 20 + round;
            waitFor(() -> !Cocos2dxLuaJavaBridge.received(handle).isEmpty());
            // Round 0 (unpaid) and round 1 (refused by the server) report FAIL; round 2 reports
            // OK.
            assertEquals(Collections.singletonList(round == 2 ? OK : FAIL), Cocos2dxLuaJavaBridge.received(handle));
        }
    }

    private static DialogFragment deliverDialog(AppActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DeliverDialog");
    }

    @Test
    public void billingNotSetUpReportsError80() throws Exception {
        AppActivity activity = start(false);
        BillingHelper helper = PlatformActivity.mHelper;
        // No Play service answered the bind, so setup did not succeed.
        assertFalse(helper.mSetupSuccess);
        final List<Object> seen = new ArrayList<>();
        // Swaps in a callback that records what reaches it.
        helper.mCallback = new GooglePurchaseCallback() {
            public void onQueryResult(PlayGoodsResult result) {
            }

            public void onPurchaseResult(BillingResult result) {
                seen.add(result.isSuccessful());
            }

            public void onConsumedResult(ConsumeResult result) {
            }

            public void onSetupFail(Error error) {
                seen.add(error.getCode());
            }
        };
        helper.queryPurchaseDetails(Collections.singletonList("gem"), Collections.<String>emptyList());
        PlatformActivity.platformPay("ext", "s1", "gem", 30);
        waitFor(() -> seen.size() == 2);
        // The query reports the setup failure code 80, then the purchase reports unsuccessful, and
        // no buy intent was sent.
        assertEquals("[80, false]", seen.toString());
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
    }

    @Test
    public void walletOrderGoesToInstalledWalletOrAsksToInstallIt() throws Exception {
        AppActivity activity = start(true);
        ShadowActivity shadow = shadowOf(activity);
        // not installed: the notice; negative closes it, positive opens the store page
        for (int id : new int[]{R.id.negative, R.id.positive}) {
            // Each pass opens the install notice for the wallet goods and waits for it to close
            // after the tap.
            PlatformActivity.platformPay("ext", "s1", "coin", 40);
            waitFor(() -> notice(activity) != null && notice(activity).getDialog() != null);
            notice(activity).getDialog().findViewById(id).performClick();
            waitFor(() -> notice(activity) == null);
        }
        // The positive button opened the wallet's store page, the first activity started for a
        // result here.
        assertEquals("https://play.google.com/store/apps/details?id=com.dayu.wallet",
                shadow.getNextStartedActivityForResult().intent.getDataString());

        // With the wallet package installed, the same goods go straight to the wallet.
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "com.dayu.wallet";
        shadowOf(app.getPackageManager()).installPackage(wallet);
        PlatformActivity.platformPay("ext", "s1", "coin", 41);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        Intent intent = started.intent;
        // The wallet is started with request code 10063, its own package and the GOOGLEPAY action,
        // carrying the wallet SKU, the extend string, key_consumed true and a payload beginning
        // with order.
        assertEquals(10063, started.requestCode);
        assertEquals("com.dayu.wallet/com.dayu.wallet.GOOGLEPAY", intent.getPackage() + "/" + intent.getAction());
        assertEquals("w.coin ext true", intent.getStringExtra("key_sku") + " " + intent.getStringExtra("key_extend")
                + " " + intent.getBooleanExtra("key_consumed", false));
        assertTrue(intent.getStringExtra("key_payload").startsWith("order"));
        // The wallet answers with result code 1, the SKU and uploadsuccess true, and Lua gets OK.
        shadow.receiveResult(intent, 1, new Intent().putExtra("sku", "w.coin").putExtra("uploadsuccess", true));
        waitFor(() -> !Cocos2dxLuaJavaBridge.received(41).isEmpty());
        assertEquals(Collections.singletonList(OK), Cocos2dxLuaJavaBridge.received(41));
    }

    private static DialogFragment notice(AppActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WalletInstallDialog");
    }
}
