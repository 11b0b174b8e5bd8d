/*
 * Drives login from Lua's platformLogin through the login screens to the message Lua receives,
 * against an SdkServer. startGame records the default base URL, points ApiUrlBuilder at the
 * server, clears the session, builds the game activity and registers a fresh Lua handle.
 * platformLogin() opens either the full login screen or, after a saved login, the empty screen
 * that replays it; handBack() waits for the screen to finish, passes its result to the game and
 * returns Lua's latest message.
 */
package com.weldatra.oversea.uimodule.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.weldatra.oversea.CrashHandler;
import com.weldatra.oversea.DayuGameSDK;
import com.weldatra.oversea.api.ApiUrlBuilder;
import com.weldatra.oversea.demain.Container;
import com.weldatra.oversea.demain.FacebookUser;
import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.oversea.request.AccountApi;
import com.weldatra.oversea.util.PreferenceWriter;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import standin.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Static, so each test registers a new handle and reads only the Lua messages sent to it.
     */
    private static int nextHandle = 700;
    private SdkServer server;
    /**
     * The base URL from before startGame replaces it with the server's.
     */
    private String manifestUrl;
    private ActivityController<AppActivity> game;
    /**
     * The last request the game started for a login screen; handBack answers it.
     */
    private IntentForResult request;
    private int handle;

    @Before
    public void startGame() {
        manifestUrl = ApiUrlBuilder.buildUrl("");
        server = SdkServer.start(0);
        ApiUrlBuilder.setBaseUrl(server.baseUrl());
        // Clears any user left by an earlier test.
        SessionFacade.setUser(null);
        game = Robolectric.buildActivity(AppActivity.class).setup();
        handle = nextHandle++;
        PlatformActivity.setPlatformChangeAccountCallback(handle);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void facebookSignInFromTheStartReachesLua() throws Exception {
        assertEquals("http://127.0.0.1:18123/", manifestUrl);
        LoginActivity login = platformLogin(LoginActivity.class);
        login.findViewById(R.id.facebook_button).performClick();
        // The Facebook button starts the library's FacebookActivity for a result.
        assertEquals(FacebookActivity.class.getName(), next(login).intent.getComponent().getClassName());

        // Facebook's answer: the LoginResult, whose "me" request is held back, then the Graph reply.
        FacebookLoginCallback callback = new FacebookLoginCallback(login.facebookLoginHelper);
        // Routes the library's requests into a list so the "me" request is held rather than sent;
        // the finally restores the executor.
        Executor executor = FacebookSdk.getExecutor();
        List<Runnable> requests = new ArrayList<>();
        FacebookSdk.setExecutor(requests::add);
        try {
            callback.onSuccess(new LoginResult(new AccessToken("fb-token", SessionFacade.getFacebookId(), "fb-1",
                    null, null, null, null, null, null), Collections.emptySet(), Collections.emptySet()));
        } finally {
            FacebookSdk.setExecutor(executor);
        }
        // Login success queues exactly one request, the Graph "me" call.
        assertEquals(1, requests.size());
        FacebookUser user = new FacebookUser();
        user.setToken("fb-token");
        // Feeds the Graph reply by hand, as if the held request had completed.
        new FacebookGraphCallback(callback, user).onCompleted(
                new JSONObject("{\"id\":\"fb-1\",\"name\":\"Ann\",\"email\":\"ann@example.com\"}"), null);

        JSONObject lua = handBack(login);
        assertEquals("success", lua.getString("result"));
        assertEquals("Ann", lua.getString("name"));
        assertEquals("ann@example.com", lua.getString("email"));
        // The server stores the account under provider fb; the session and login_type 2 record the
        // Facebook login.
        assertEquals("fb", server.account(lua.getString("id")).get("provider"));
        assertEquals(lua.getString("id"), SessionFacade.getUserId());
        assertEquals(2, PreferenceWriter.getInt(login, "login_type"));

        // A failed "me" request, then a server refusal, keep the screen open with their messages.
        LoginActivity retry = Robolectric.buildActivity(LoginActivity.class).setup().get();
        callback = new FacebookLoginCallback(retry.facebookLoginHelper);
        // A null Graph reply shows the sign-in error toast.
        new FacebookGraphCallback(callback, user).onCompleted(null, null);
        assertEquals(retry.getString(R.string.message_error_sign_in_dy), ShadowToast.getTextOfLatestToast());
        server.ban("fb-2");
        // A banned id is refused by the server; the toast comes after the reply, and the screen
        // stays open for another try.
        new FacebookGraphCallback(callback, user).onCompleted(new JSONObject("{\"id\":\"fb-2\"}"), null);
        String banned = retry.getString(R.string.message_error_user_banned_dy);
        await(() -> banned.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(retry.isFinishing());
    }

    @Test
    public void twitterSignInThenTheSavedLoginReplaysIt() throws Exception {
        LoginActivity login = platformLogin(LoginActivity.class);
        // The next Twitter sign-in answers as user 42 with this screen name.
        TwitterAuthClient.signInAs(42L, "tank_ace");
        login.findViewById(R.id.twitter_button).performClick();
        // The sign-in result reaches the login screen through its onActivityResult.
        answerSignIn(login);
        JSONObject first = handBack(login);
        assertEquals("success", first.getString("result"));
        assertEquals("tank_ace", first.getString("name"));
        assertEquals("42", server.account(first.getString("id")).get("uid"));

        // With the session cleared, the saved Twitter login makes platformLogin open
        // EmptyLoginActivity, which logs in again and gives Lua the same message.
        SessionFacade.setUser(null);
        JSONObject again = handBack(platformLogin(EmptyLoginActivity.class));
        assertEquals(first.toString(), again.toString());
        assertEquals(first.getString("id"), SessionFacade.getUserId());
        // The replayed login carries the stored game_app_id to the server.
        assertEquals(PreferenceWriter.getString(login, "game_app_id"), server.account(first.getString("id")).get("game_id"));
    }

    @Test
    public void savedAccountLoginReplaysTheAccountLoginAndAWrongPasswordFails() throws Exception {
        LoginActivity login = platformLogin(LoginActivity.class);
        TwitterAuthClient.signInAs(77L, "acc");
        login.findViewById(R.id.twitter_button).performClick();
        answerSignIn(login);
        String id = handBack(login).getString("id");
        final List<Object> bound = new ArrayList<>();
        // Binds an email to the account; the raw callback takes either reply, and the test only
        // waits for one.
        new AccountApi().bindAccount("sign", "acc@example.com", "enc-pwd", id,
                server.baseUrl() + "api/sdk/binding_email.php", new ResponseCallback() {
                    public void onSuccess(Object data) {
                        bound.add(data);
                    }

                    public void onError(Error error) {
                        bound.add(error);
                    }
                });
        await(() -> !bound.isEmpty());
        // Saved preferences for an account login: type 1 with the email and the password as
        // stored, so the replay goes through the account login.
        PreferenceWriter.putInt(login, "login_type", 1);
        PreferenceWriter.putString(login, "email", "acc@example.com");
        PreferenceWriter.putString(login, "password", "enc-pwd");
        JSONObject lua = handBack(platformLogin(EmptyLoginActivity.class));
        assertEquals(id, lua.getString("id"));
        assertEquals("acc@example.com", lua.getString("email"));

        // A saved password the server rejects fails the replay, shows the password error and
        // resets login_type to 0.
        PreferenceWriter.putString(login, "password", "other");
        lua = handBack(platformLogin(EmptyLoginActivity.class));
        assertEquals("fail", lua.getString("result"));
        assertEquals(login.getString(R.string.message_error_password_dy), ShadowToast.getTextOfLatestToast());
        assertEquals(0, PreferenceWriter.getInt(login, "login_type"));
    }

    @Test
    public void googleSignInThenABannedSavedLoginFails() throws Exception {
        LoginActivity login = platformLogin(LoginActivity.class);
        GoogleSignIn.signInAs("g-9", "pat@example.com", "Pat");
        login.findViewById(R.id.google_button).performClick();
        answerSignIn(login);
        JSONObject lua = handBack(login);
        assertEquals("pat@example.com", lua.getString("email"));
        assertEquals("go", server.account(lua.getString("id")).get("provider"));

        // Banning the Google id makes the saved login fail: Lua's msg contains the banned text,
        // the same text is toasted and login_type is reset.
        server.ban("g-9");
        lua = handBack(platformLogin(EmptyLoginActivity.class));
        String banned = login.getString(R.string.message_error_user_banned_dy);
        assertEquals("fail", lua.getString("result"));
        assertTrue(lua.getString("msg").contains(banned));
        assertEquals(banned, ShadowToast.getTextOfLatestToast());
        assertEquals(0, PreferenceWriter.getInt(login, "login_type"));
        // With the saved login cleared, platformLogin opens the full login screen again.
        platformLogin(LoginActivity.class);
    }

    @Test
    public void socialButtonsFollowTheConfiguredIds() throws Exception {
        // Labels per button, 0 meaning hidden: all three ids configured shows the three default
        // labels.
        assertLabels(Robolectric.buildActivity(LoginActivity.class).setup().get(),
                R.string.text_facebook_dy, R.string.text_twitter_dy, R.string.text_google_dy);
        // An empty Facebook id and no Google client id hide both buttons; Twitter alone shows its
        // sign-in label.
        Container.getInstance().setFacebookId("");
        Container.getInstance().setGoogleClientId(null);
        assertLabels(Robolectric.buildActivity(LoginActivity.class).setup().get(),
                0, R.string.action_sign_in_twitter_dy, 0);
        // No Twitter config either leaves no button.
        Container.getInstance().setTwitterConfig(null, null);
        LoginActivity none = platformLogin(LoginActivity.class);
        assertLabels(none, 0, 0, 0);

        // Leaving the screen is a failed login.
        none.onBackPressed();
        // Back press finishes with result code 62 and an Error whose message is dy_did_not_login;
        // Lua gets fail.
        assertEquals(62, shadowOf(none).getResultCode());
        Error error = (Error) shadowOf(none).getResultIntent().getSerializableExtra("key_login_callback");
        assertEquals(none.getString(R.string.dy_did_not_login), error.getMessage());
        assertEquals("fail", handBack(none).getString("result"));
    }

    @Test
    public void signOutIsReportedToLuaOnceOnTheNextResume() {
        SessionFacade.signOut();
        // Two resumes after one sign-out still yield one logout message.
        game.pause().resume();
        game.pause().resume();
        idle();
        assertEquals("[{\"result\":\"logout\"}]", Cocos2dxLuaJavaBridge.received(handle).toString());
    }

    @Test
    public void uncaughtExceptionPassesCrashHandlerOnToThePreviousHandler() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> passed = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passed.add(e));
        try {
            // initSDK installs a CrashHandler as the default handler in place of the one set
            // above.
            DayuGameSDK.builder().initSDK(game.get().getApplication(), "1000", "AmoredCorps", "1.0.0", "");
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
            final RuntimeException crash = new RuntimeException("crash");
            Thread thread = new Thread(() -> {
                throw crash;
            });
            thread.start();
            thread.join();
            // The crash on another thread reaches the earlier handler through CrashHandler.
            assertEquals(Collections.singletonList(crash), passed);
        } finally {
            // Restores the handler so later tests are unaffected.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** Lua's platformLogin; returns the screen it opened for request 10061, created. */
    private <T extends Activity> T platformLogin(Class<T> screen) {
        // Idling lets the start request run before the game's next started activity is taken.
        PlatformActivity.platformLogin();
        idle();
        request = next(game.get());
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        // Login screens are started for request code 10061.
        assertEquals(10061, request.requestCode);
        return Robolectric.buildActivity(screen, request.intent).setup().get();
    }

    /** The sign-in screen (a stand-in) answers with the account it was started for. */
    private static void answerSignIn(Activity login) {
        IntentForResult signIn = next(login);
        // Echoes the sign-in intent back as the result data with RESULT_OK.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
    }

    /** Waits for the screen to finish, hands its result to the game and returns what Lua got. */
    private JSONObject handBack(Activity screen) throws Exception {
        await(screen::isFinishing);
        // The game receives the screen's result code and data under the original request intent.
        shadowOf(game.get()).receiveResult(request.intent, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        idle();
        List<String> received = Cocos2dxLuaJavaBridge.received(handle);
        // Only the latest message is parsed; earlier ones on this handle stay in the list.
        return new JSONObject(received.get(received.size() - 1));
    }

    private static void assertLabels(LoginActivity login, int... labels) {
        int[] buttons = {R.id.facebook_button, R.id.twitter_button, R.id.google_button};
        for (int i = 0; i < buttons.length; i++) {
            TextView button = (TextView) login.findViewById(buttons[i]);
            // A 0 label means the button must be GONE.
            if (labels[i] == 0) {
                assertEquals(View.GONE, button.getVisibility());
            } else {
                assertEquals(View.VISIBLE, button.getVisibility());
                assertEquals(login.getString(labels[i]), button.getText().toString());
            }
        }
    }

    private static IntentForResult next(Activity activity) {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) {
        // Fails after 10 s; parks 10 ms between looper runs.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            LockSupport.parkNanos(10000000L);
        }
    }
}
