/*
 * Drives each request class against an SdkServer, so every call goes through the real HTTP client
 * and reply parsing. setUp starts the server, points ApiUrlBuilder at it and stores a game app id;
 * tearDown stops it. Each call gets a fresh callback from callback(), and await() then idles the
 * main looper until that callback has stored its data or Error in the shared reply field. Because
 * reply and done are single fields, only one request may be in flight at a time.
 */
package com.weldatra.oversea.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.weldatra.oversea.api.ApiUrlBuilder;
import com.weldatra.oversea.api.response.BaseResponse;
import com.weldatra.oversea.api.response.PlayGoodResponse;
import com.weldatra.oversea.demain.GoogleOrder;
import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.util.PreferenceWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import standin.SdkServer;

/** Each Api class against the server stand-in, through the real HTTP layer. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    private SdkServer server;
    /**
     * Last callback payload, either the success data or the Error; await reads it back with the
     * caller's type.
     */
    private Object reply;
    private boolean done;

    @Before
    public void setUp() {
        server = SdkServer.start(0);
        ApiUrlBuilder.setBaseUrl(server.baseUrl());
        PreferenceWriter.putString(RuntimeEnvironment.getApplication(), "game_app_id", "7");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clears done before handing out the callback, so the following await waits for this request
     * and not an earlier one; create it before calling await.
     */
    private <T> ResponseCallback<T> callback() {
        done = false;
        return new ResponseCallback<T>() {
            @Override
            public void onSuccess(T data) {
                reply = data;
                done = true;
            }

            @Override
            public void onError(Error error) {
                reply = error;
                done = true;
            }
        };
    }

    /** Runs the main looper until the callback has fired. */
    @SuppressWarnings("unchecked")
    private <T> T await() throws InterruptedException {
        // Polls for up to 10 s, idling the main looper every 10 ms so that replies posted there
        // from the HTTP thread reach the callback.
        for (long end = System.currentTimeMillis() + 10000; !done && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no callback", done);
        // Unchecked: if the caller's T differs from the payload (say an Error where a User was
        // expected), the ClassCastException comes where the result is used.
        return (T) reply;
    }

    private int errorCode() throws InterruptedException {
        // Only for calls expected to fail; a success payload here throws ClassCastException.
        return this.<Error>await().getCode();
    }

    private static String url(String path) {
        return ApiUrlBuilder.buildUrl(path);
    }

    /** A Facebook login that makes the account, then its email bound with password "pw". */
    private User boundUser() throws InterruptedException {
        // The bind below needs the account id this login returns, so the two calls must run in
        // this order.
        new TokenLoginApi().loginWithToken("fb-token", "", "fb-1", "Ann", "ann@x.io", url("api/sdk/fb/fbLoginInfo.php"),
                "7", "game", "", "fb-app", "0", callback());
        User user = await();
        new AccountApi().bindAccount("sign", "ann@x.io", "pw", user.getId(), url("api/sdk/binding_email.php"), callback());
        // A successful bind answers with an empty string.
        assertEquals("", await());
        return user;
    }

    @Test
    public void loginsGiveTheUserOrTheServerError() throws Exception {
        User user = boundUser();
        assertEquals("Ann", user.getName());
        // This User came from the login before the bind, so it still reads unbound; the later game
        // login sees the bind.
        assertFalse(user.isBound());
        // The user token handed to the client is the server's dy_token for that account.
        assertEquals(server.account(user.getId()).get("dy_token"), user.getUserToken());

        new GameLoginApi().loginWithGame("ann@x.io", "sign", "pw", url("api/sdk/login.php"), "0", callback());
        User again = await();
        assertEquals(user.getId(), again.getId());
        assertTrue(again.isBound());
        new EmailLoginApi().loginWithEmail("ann@x.io", "pw", "", url("api/sdk/login.php"), callback());
        assertEquals("ann@x.io", this.<User>await().getEmail());

        // Same email with a wrong password: the server's refusal becomes
        // CODE_ERROR_PASSWORD_INCORRENT.
        new GameLoginApi().loginWithGame("ann@x.io", "sign", "bad", url("api/sdk/login.php"), "0", callback());
        assertEquals(Error.CODE_ERROR_PASSWORD_INCORRENT, errorCode());
    }

    @Test
    public void accountCallsChangeTheAccount() throws Exception {
        String id = boundUser().getId();
        AccountApi api = new AccountApi();
        // registerAccount sent to the nickname endpoint renames the account; the reply's result
        // code is 1.
        api.registerAccount(id, "Bo", "sign", url("api/sdk/change_nickname.php"), callback());
        assertEquals(1, this.<BaseResponse>await().getResult().getCode());
        assertEquals("Bo", server.account(id).get("nickname"));

        api.sendEmailCode("ann@x.io", url("api/sdk/send_auth_code.php"), callback());
        assertEquals("code", await());
        // The reset must use the code the server issued for this email; the password then goes to
        // pw2, and to pw3 through changePassword.
        api.resetPassword("ann@x.io", server.authCode("ann@x.io"), "pw2", url("api/sdk/set_new_pwd.php"), callback());
        assertEquals("", await());
        api.changePassword("ann@x.io", "pw2", "pw3", "sign", url("api/sdk/reset_pwd.php"), callback());
        assertEquals(Boolean.TRUE, await());
        assertEquals("pw3", server.account(id).get("password"));
    }

    @Test
    public void goodsOrderAndVerification() throws Exception {
        String id = boundUser().getId();
        // Goods without a wallet package count as in-app; the second is sold through a wallet
        // package under its own SKU.
        server.addGoods("gem", "1", null, null);
        server.addGoods("vip", "2", "com.dayu.wallet", "w-vip");
        PurchaseApi api = new PurchaseApi();
        api.fetchPurchases("7", url("api/sdk/goods.php"), callback());
        List<PlayGoodResponse.Purchase> goods = await();
        // The list keeps the order the goods were added in.
        assertEquals("gem", goods.get(0).getId());
        assertTrue(goods.get(0).inApps());
        assertFalse(goods.get(1).inApps());

        api.createGoogleOrder(id, "s1", "vip", url("api/sdk/ordering.php"), "7", callback());
        GoogleOrder order = await();
        assertEquals("vip", order.getSku());
        assertEquals("com.dayu.wallet", order.getPackageName());
        // An order for wallet-sold goods names the wallet package and asks to use it.
        assertTrue(order.useWallet());
        assertNotNull(order.getPayload());

        api.verifyGooglePurchase("vip", "ptok", "pkg", "o1", "{}", "sig", order.getPayload(),
                url("api/sdk/google_pay_oauth.php"), callback());
        // Until the server has the purchase token ptok marked paid, verification fails with
        // CODE_ERROR_UNKNOW; the same call afterwards succeeds.
        assertEquals(Error.CODE_ERROR_UNKNOW, errorCode());
        server.setPaid("ptok");
        api.verifyGooglePurchase("vip", "ptok", "pkg", "o1", "{}", "sig", order.getPayload(),
                url("api/sdk/google_pay_oauth.php"), callback());
        assertEquals(Boolean.TRUE, await());
    }

    @Test
    public void unreachableServerAndUnreadableReply() throws Exception {
        // A server started and stopped at once leaves a base URL where the connection fails,
        // giving CODE_ERROR_NETWORD.
        SdkServer gone = SdkServer.start(0);
        gone.stop();
        new AccountApi().sendEmailCode("ann@x.io", gone.baseUrl() + "api/sdk/send_auth_code.php", callback());
        assertEquals(Error.CODE_ERROR_NETWORD, errorCode());

        // A plain HTTP server answering every path with status 200 and a 6-byte HTML body matching
        // the declared length, so the reply arrives but cannot be parsed.
        HttpServer junk = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        junk.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 6);
            exchange.getResponseBody().write("<html>".getBytes());
            exchange.close();
        });
        junk.start();
        new GameLoginApi().loginWithGame("ann@x.io", "sign", "pw", "http://" + junk.getAddress().getHostString() + ":"
                + junk.getAddress().getPort() + "/api/sdk/login.php", "0", callback());
        // An unreadable body maps to CODE_ERROR_PARSE_DATA rather than to a network error.
        assertEquals(Error.CODE_ERROR_PARSE_DATA, errorCode());
        junk.stop(0);
    }
}
