/*
 * One scripted session takes the game from start-up through a Twitter login to a purchase,
 * printing each call the Lua side makes. A local SdkServer listens on the port of the manifest's
 * server URL, and a PlayBillingService object is bound for the store's billing intent, so login
 * and purchase are answered in-process. Background work is awaited by polling waitFor, which also
 * runs posted main-looper tasks. The server is stopped in finally even when a step throws.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation.ActivityResult;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.weldatra.oversea.uimodule.login.LoginActivity;
import com.weldatra.oversea.util.MetaDataReader;
import com.weldatra.paysdk.R;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lib.PlatformActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import standin.PlayBillingService;
import standin.SdkServer;

/**
 * The README's start: the game app under Robolectric, the server stand-in on the manifest's URL, and
 * the Lua side played through PlatformActivity. The Lua bridge stand-in prints what each handle gets.
 * Run it with: mvn -q -B test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    /**
     * Polls up to 2000 times at 5 ms, about 10 s. The sleep gives background threads time; idle
     * runs what they posted to the main thread. It returns quietly on timeout, so a missing answer
     * shows only in later steps.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 2000 && !done.call(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void play() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server's port is taken from the com.dayu.server.url metadata, so the game's requests
        // reach it.
        SdkServer server = SdkServer.start(Uri.parse(MetaDataReader.getMetaData(app, "com.dayu.server.url")).getPort());
        server.addGoods("gem_100", "1", null, null);
        PlayBillingService play = new PlayBillingService(app);
        play.addProduct("gem_100", "inapp", 990000, "USD");
        // Any bindService for the store's billing intent connects to play, which is where the
        // purchase flow gets its products and buy result.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "Billing"), play);
        try {
            AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
            ShadowActivity shadow = shadowOf(game);

            System.out.println("Lua: initPlatform(1, \"key\", 1)");
            PlatformActivity.initPlatform(1, "key", 1);
            // Handle 2 later receives the login outcome, which is what the wait after login
            // watches for.
            PlatformActivity.setPlatformChangeAccountCallback(2);

            System.out.println("Lua: platformLogin(), signing in with Twitter as tank_player");
            TwitterAuthClient.signInAs(1001L, "tank_player");
            PlatformActivity.platformLogin();
            // platformLogin starts the login screen for result off the main thread; once the
            // request is recorded, the LoginActivity is built from that very intent.
            waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
            login.findViewById(R.id.twitter_button).performClick();
            // The Twitter button starts a sign-in screen for result; its own intent is fed back as
            // the result data. When the login screen finishes, its result code and intent are
            // returned to the game as the answer to the first request.
            ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
            shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
            waitFor(login::isFinishing);
            shadow.receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
            waitFor(() -> !Cocos2dxLuaJavaBridge.received(2).isEmpty());

            System.out.println("Lua: setRoleData(...), platformLogEvent(\"level_up\")");
            PlatformActivity.setRoleData("r1", "Commander", "10", "z1", "Zone 1");
            PlatformActivity.platformLogEvent("level_up");

            System.out.println("Lua: platformPay(\"order-1\", \"server-1\", \"gem_100\", 3), the store answering unpaid");
            PlatformActivity.platformPay("order-1", "server-1", "gem_100", 3);
            // The purchase launches an intent sender; play's buyResult supplies the store's
            // answer, delivered under the same request code, and handle 3 is waited on for the pay
            // result.
            waitFor(() -> shadow.getLastIntentSenderRequest() != null);
            ActivityResult buy = play.buyResult();
            shadow.callOnActivityResult(shadow.getLastIntentSenderRequest().requestCode,
                    buy.getResultCode(), buy.getResultData());
            waitFor(() -> !Cocos2dxLuaJavaBridge.received(3).isEmpty());
        } finally {
            server.stop();
        }
    }
}
