/*
 * Connects Lua game scripts to a game SDK for login, Google Play billing, event logging and exit.
 * Static entry points called from Lua use the single activity stored in s_instance and post their
 * work to the UI thread. SDK results come back through the login, sign-out and purchase callback
 * objects, which turn each result into a small JSON string and hand it to a Lua function handle
 * through setLuaCallback on the GL thread. onCreate must run before any static method, because
 * they all read s_instance or the static SDK objects it creates, and setLuaCallback's cast
 * requires the running instance to be an AppActivity. Lifecycle, key and activity-result events
 * are forwarded to the callback manager and the billing helper.
 */
package org.cocos2dx.lib;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;

import com.weldatra.open.MCApiFactory;
import com.weldatra.oversea.DayuGameSDK;
import com.weldatra.oversea.callback.GooglePurchaseCallback;
import com.weldatra.oversea.callback.LoginCallback;
import com.weldatra.oversea.callback.SignOutCallback;
import com.weldatra.oversea.demain.BillingResult;
import com.weldatra.oversea.demain.ConsumeResult;
import com.weldatra.oversea.demain.PlayGoodsResult;
import com.weldatra.oversea.demain.Result;
import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.manager.CallbackManager;
import com.weldatra.oversea.uimodule.billing.BillingHelper;
import com.weldatra.oversea.uimodule.billing.util.Inventory;
import com.weldatra.oversea.uimodule.billing.util.Purchase;

import java.util.List;

import net.alberia.android.worldtank.R;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformActivity extends FragmentActivity {

    /**
     * Set in onCreate and read by every static method; calls made before the first onCreate find
     * it null.
     */
    private static PlatformActivity s_instance;
    public static CallbackManager mCallbackManager;
    public static MCApiFactory mApiFactory;
    /**
     * Lua function handle for login and sign-out results; 0 means none is registered, so those
     * results are dropped.
     */
    private int changeAccountCallback;
    /**
     * Collects role fields pushed from Lua; a repeated key replaces the earlier value.
     */
    private JSONObject mroleLoginData;
    /**
     * Handle for purchase results, replaced on each platformPay and never released after a
     * purchase result, so one handle serves many results.
     */
    public static int payCallback;

    private void setsFloatButtonVisible(boolean visible) {

    }

    private void createFLoatButton() {
    }

    /**
     * Handles of 0 or below are ignored. The call is posted to the GL thread so Lua runs on the
     * engine's thread, and the handle is released afterwards, so each handle passed here can be
     * answered only once.
     */
    private static void setLuaCallback(int callback, final String result) {
        if (callback > 0) {
            ((AppActivity) s_instance).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, result);
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
                }
            });
        }
    }

    /**
     * With isrelease false the handle stays valid, which the login, sign-out and purchase
     * callbacks need because they fire repeatedly on the same handle.
     */
    private static void setLuaCallback(int callback, final String result, final boolean isrelease) {
        if (callback > 0) {
            ((AppActivity) s_instance).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, result);
                    if (isrelease)
                        Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("PlatformActivity-> ", "onCreate ");
        super.onCreate(savedInstanceState);
        // Stored before the SDK objects are built, because SDK callbacks may call setLuaCallback,
        // which casts s_instance.
        s_instance = this;
        changeAccountCallback = 0;
        mroleLoginData = new JSONObject();
        mApiFactory = MCApiFactory.getMCApi();
        //创建CallbackManager
        mCallbackManager = new CallbackManager();
        //注册登录回调
        mCallbackManager.setLoginCallback(mLoginCallback);
        // A sign-out sends {"result":"logout"} to the same handle that receives login results, so
        // Lua tells them apart by the result value.
        mCallbackManager.setSignOutCallback(new SignOutCallback() {
            @Override
            public void onSignOut() {
                JSONObject ob = new JSONObject();
                try {
                    ob.put("result", "logout");
                } catch (JSONException newe) {
                    newe.printStackTrace();
                }
                setLuaCallback(changeAccountCallback, ob.toString(), false);
            }
        });

        // mHelper is static, so building it again in a later onCreate replaces the previous
        // helper.
        mHelper = DayuGameSDK.buildBillingHelper(this
                , getString(R.string.google_billing_key), mCallback);
        // The answer arrives in mCallback.onQueryResult, which consumes whatever owned purchases
        // it finds.
        mHelper.queryPurchaseDetails();

    }

    /**
     * Always answers {"tag":"success"} and then releases luacallback, so this handle is called
     * exactly once, after the floating button and response setup run on the UI thread.
     */
    public static void initPlatform(int appId, String appKey, final int luacallback) {
        s_instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject ob = new JSONObject();
                s_instance.createFLoatButton();
                s_instance.registerResponseFunc();
                try {
                    ob.put("tag", "success");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                s_instance.setsFloatButtonVisible(true);
                setLuaCallback(luacallback, ob.toString());
            }
        });

    }

    /*******************callback******************************************/


    private GooglePurchaseCallback mCallback = new GooglePurchaseCallback() {
        // Every purchase in the returned inventory is passed to consumePurchaseFlow, so items
        // still owned from earlier sessions are consumed at startup. A failed query does nothing.
        @Override
        public void onQueryResult(PlayGoodsResult result) {
            if (result.isSuccessful()) {
                //查询本地信息
                Inventory inventory = result.getInventory();
                List<Purchase> purchases = inventory.getAllPurchases();
                for (Purchase purchase : purchases) {
                    mHelper.consumePurchaseFlow(purchase);
                }
            }
        }

        @Override
        public void onPurchaseResult(BillingResult billingResult) {
            JSONObject ob = new JSONObject();
            if (billingResult.isSuccessful()) {
                try {
                    ob.put("result", "success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    ob.put("result", "fail");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (billingResult.unConsumed()) {

            }
            if (billingResult.uploadOrderError()) {

            }
            setLuaCallback(payCallback, ob.toString(), false);
        }

        @Override
        public void onConsumedResult(ConsumeResult consumeResult) {
            if (consumeResult.isSuccessful()) {

            }
        }

        @Override
        public void onSetupFail(Error error) {

        }
    };




    private LoginCallback mLoginCallback = new LoginCallback() {
        // Sends id, email and name with "result":"success". startFloating is inside the try, so if
        // a put throws, the floating view is not started but the partial JSON is still sent.
        // org.json drops keys whose value is null.
        @Override
        public void onLoginSuccess(Result result) {
            User user = result.getUser();
            JSONObject ob = new JSONObject();
            try {
                ob.put("result", "success");
                ob.put("id", user.getId());
                ob.put("email", user.getEmail());
                ob.put("name", user.getName());
                mApiFactory.startFloating(s_instance);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setLuaCallback(changeAccountCallback, ob.toString(), false);
        }

        @Override
        public void onLoginFail(Error e) {
            JSONObject ob = new JSONObject();
            try {
                ob.put("result", "fail");
                ob.put("msg", e.toString());
            } catch (JSONException newe) {
                newe.printStackTrace();
            }
            setLuaCallback(changeAccountCallback, ob.toString(), false);
        }
    };


    /**
     * The result arrives through mLoginCallback, so Lua must register a handle with
     * setPlatformChangeAccountCallback first, or the result is dropped.
     */
    public static void platformLogin() {
        s_instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("Call PlatformLogin");
                mApiFactory.showLoginFragment(s_instance);
            }
        });
    }

    public static void platformLogout() {
        s_instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Runs on the calling thread, not the UI thread. Because the catch takes any Exception, a call
     * made before onCreate prints the NullPointerException instead of throwing it.
     */
    public static void setRoleData(String id, String nmae, String level, String zoneId, String zoneName) {
        try {
            s_instance.mroleLoginData.put("roleId", id);
            s_instance.mroleLoginData.put("roleName", nmae);
            s_instance.mroleLoginData.put("roleLevel", level);
            s_instance.mroleLoginData.put("zoneId", zoneId);
            s_instance.mroleLoginData.put("zoneName", zoneName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int RC_REQUEST = 10001;
    public static BillingHelper mHelper;
    /**
     * payCallback is replaced even while an earlier purchase is pending, so a late result from
     * that purchase goes to the newest handle.
     */
    public static void platformPay(final String orderId, final String serverId, final String productId, final int callback) {
        s_instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println(productId);
                mHelper.lanchPurchase(orderId,serverId,productId);
                payCallback = callback;
            }
        });
    }

    /**
     * The previous handle is released here because the login and sign-out paths never release it.
     * Replacing it with the same id would release the handle now being stored.
     */
    public static void setPlatformChangeAccountCallback(int callback) {
        if (s_instance.changeAccountCallback > 0)
            Cocos2dxLuaJavaBridge.releaseLuaFunction(s_instance.changeAccountCallback);
        s_instance.changeAccountCallback = callback;
    }

    /**
     * Writes into the same object as setRoleData, so a key such as "roleId" overwrites the role
     * value.
     */
    public static void setDataString(String key, String value) {
        try {
            s_instance.mroleLoginData.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The floating view is stopped before the process is killed, because nothing runs after
     * killProcess, including onDestroy.
     */
    public static void platformExit() {
        s_instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mApiFactory.stopFloating(s_instance);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
    }

    /**
     * Logged to logcat first, then forwarded to the SDK on the UI thread.
     */
    public static void platformLogEvent(final String sEvent) {
        s_instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("platformLogEvent", sEvent);
                mApiFactory.logEvent(s_instance, sEvent);
            }
        });
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        mCallbackManager.onActivityReenter(resultCode, data);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //请将回调在onActivityResult中回调
        mCallbackManager.onActivityResult(requestCode, resultCode, intent);
        mHelper.onActivityResult(requestCode, resultCode, intent);

    }

    private void registerResponseFunc() {

    }

    @Override
    protected void onResume() {
        Log.d("PlatformActivity-> ", "onResume ");
        super.onResume();
        // Lets the SDK callback manager track the activity coming back to the foreground.
        mCallbackManager.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("PlatformActivity-> ", "onStop ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("PlatformActivity-> ", "onPause ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the static helper; only a new onCreate rebuilds it, so platformPay after this
        // uses the released helper.
        mHelper.onDestory();
        Log.d("PlatformActivity-> ", "onDestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //回调
        mCallbackManager.onKeyDown(this,keyCode);
        return super.onKeyDown(keyCode, event);
    }

}
