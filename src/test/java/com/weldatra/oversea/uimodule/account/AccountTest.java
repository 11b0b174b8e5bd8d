/*
 * Exercises the account screens end to end against an SdkServer: showing and renaming the account,
 * binding an email with a password, setting a new password by current password or by emailed code,
 * and signing out. Before each test, signIn logs in through the token login API, waits for the
 * User and stores it in SessionFacade and its token in preferences. Replies arrive on another
 * thread and are posted to the main looper, so each step that waits on the server goes through
 * await, which idles the looper until a condition holds. Screens the account screen starts are
 * built by hand from the recorded intent.
 */
package com.weldatra.oversea.uimodule.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.weldatra.oversea.api.ApiUrlBuilder;
import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.framework.ResponseCallback;
import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.oversea.request.TokenLoginApi;
import com.weldatra.oversea.util.PreferenceWriter;
import com.weldatra.oversea.util.SignUtils;
import com.weldatra.paysdk.R;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lib.PlatformActivity;
import org.cocos2dx.lua.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import standin.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String EMAIL = "tank@example.com";
    private SdkServer server;
    private Context app;
    private User user;

    /** Signs in through the server stand-in, as a Google login would. */
    @Before
    public void signIn() {
        server = SdkServer.start(0);
        ApiUrlBuilder.setBaseUrl(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        final AtomicReference<User> signedIn = new AtomicReference<>();
        new TokenLoginApi().loginWithToken("token", "", "uid-7", "Tank", "", ApiUrlBuilder.buildUrl("api/sdk/go/goLoginInfo.php"),
                "", "", "", "", "0", new ResponseCallback<User>() {
                    public void onSuccess(User data) {
                        signedIn.set(data);
                    }

                    public void onError(Error error) {
                        // Any login error fails the set-up at once instead of leaving await to
                        // time out.
                        throw new AssertionError(error);
                    }
                });
        await(() -> signedIn.get() != null);
        user = signedIn.get();
        SessionFacade.setUser(user);
        PreferenceWriter.saveUserToken(app, user.getUserToken());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    interface Condition {
        boolean holds();
    }

    /** Runs the main looper until the condition holds: replies come from a background thread. */
    private static void await(Condition condition) {
        // Gives up after 5 s with a "timed out" failure; each pass runs what is queued on the main
        // looper, then sleeps 10 ms.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles after the click so handlers posted by it have run before the test looks.
        idle();
    }

    private static void awaitToast(String toast) {
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The server stores passwords encoded with SignUtils.encodePassword and the app's
     * key_sign_char string, so stored values are compared to this.
     */
    private String encoded(String password) {
        return SignUtils.encodePassword(password, app.getString(R.string.key_sign_char));
    }

    /** The screen the account screen's row opens, started as AccountSafeActivity.start does it. */
    private Activity openSafe(Activity account, int row) {
        click(account, row);
        // Robolectric records started activities without launching them, so the screen is built
        // here from the recorded intent.
        Intent intent = shadowOf(account).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AccountSafeActivity.class, intent).setup().get();
    }

    /** Binds EMAIL with this password on the bind-email screen. */
    private Activity bind(Activity account, String password) {
        // The bind screen takes three taps on submit: after the email, after the password, and the
        // final one whose label reads Submit.
        Activity safe = openSafe(account, R.id.item_bind_email);
        type(safe, R.id.email, EMAIL);
        click(safe, R.id.submit);
        type(safe, R.id.password, password);
        click(safe, R.id.submit);
        click(safe, R.id.submit);
        // The screen finishes only once the server's reply has come back.
        await(safe::isFinishing);
        return safe;
    }

    @Test
    public void accountScreenShowsAndRenames() {
        Activity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // The account line is the message_account_name_dy text followed by the user id; an unbound
        // account reads Unsafe.
        assertEquals(app.getString(R.string.message_account_name_dy) + user.getId(), text(account, R.id.account));
        assertEquals(server.account(user.getId()).get("nickname"), text(account, R.id.nick_name));
        assertEquals("Unsafe", text(account, R.id.text_bind_email));

        click(account, R.id.modify_nick_name);
        // A nickname of only spaces counts as empty and is refused with a toast.
        type(account, R.id.text_new_nick_name, "  ");
        click(account, R.id.upload);
        assertEquals("The input is empty", ShadowToast.getTextOfLatestToast());

        type(account, R.id.text_new_nick_name, "Commander");
        click(account, R.id.upload);
        // The rename waits for the server; then the label, the server's record and the session
        // user all carry the new name.
        await(() -> text(account, R.id.nick_name).equals("Commander"));
        assertEquals("Commander", server.account(user.getId()).get("nickname"));
        assertEquals("Commander", SessionFacade.getUser().getName());
        // the saved rename closed the editor: one tap on the icon opens it again
        assertEquals(View.GONE, account.findViewById(R.id.item_modify_account).getVisibility());
        click(account, R.id.modify_nick_name);
        assertEquals(View.VISIBLE, account.findViewById(R.id.item_modify_account).getVisibility());
    }

    @Test
    public void bindEmailChecksInputAndBinds() {
        ActivityController<AccountActivity> controller = Robolectric.buildActivity(AccountActivity.class).setup();
        Activity account = controller.get();
        // The password row needs a bound email first; before a bind it shows a toast.
        click(account, R.id.item_bind_password);
        assertEquals("Please bind an email first", ShadowToast.getTextOfLatestToast());

        Activity safe = openSafe(account, R.id.item_bind_email);
        // Input checks in order: an email with nothing after @ is invalid, then a 5-character
        // password fails the 6 to 16 rule, while 7 characters pass and turn the button into
        // Submit.
        type(safe, R.id.email, "tank@");
        click(safe, R.id.submit);
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
        type(safe, R.id.email, EMAIL);
        click(safe, R.id.submit);
        type(safe, R.id.password, "12345");
        click(safe, R.id.submit);
        assertEquals("The password must be 6 to 16 characters", ShadowToast.getTextOfLatestToast());
        type(safe, R.id.password, "secret1");
        click(safe, R.id.submit);
        assertEquals("Submit", text(safe, R.id.submit));
        click(safe, R.id.submit);
        await(safe::isFinishing);

        assertEquals("The email is bound", ShadowToast.getTextOfLatestToast());
        // After the bind the server marks the account bound and keeps the encoded password, and
        // the session reports the user bound.
        assertEquals("true", server.account(user.getId()).get("bound"));
        assertEquals(encoded("secret1"), server.account(user.getId()).get("password"));
        assertTrue(SessionFacade.isUserBound());
        // the account screen gets the bind screen's answer and shows the account anew
        shadowOf(account).receiveResult(safe.getIntent(), shadowOf(safe).getResultCode(), null);
        // Idling lets the account screen act on the delivered result before its labels are read.
        idle();
        assertEquals("Safe", text(account, R.id.text_bind_email));
        assertEquals(EMAIL, text(account, R.id.email));
    }

    @Test
    public void setPasswordWithTheCurrentOne() {
        Activity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        bind(account, "secret1");
        Activity safe = openSafe(account, R.id.item_bind_password);
        // The set-password screen opens with the bound email filled in.
        assertEquals(EMAIL, text(safe, R.id.email));
        type(safe, R.id.old_password, "secret1");
        type(safe, R.id.new_password, "secret2");
        type(safe, R.id.new_password_conform, "secret3");
        click(safe, R.id.submit);
        // Checks run before any request: the confirmation must match, then a code must have been
        // requested.
        assertEquals("The new passwords do not match", ShadowToast.getTextOfLatestToast());
        type(safe, R.id.new_password_conform, "secret2");
        click(safe, R.id.submit);
        assertEquals("Please get a verification code first", ShadowToast.getTextOfLatestToast());

        // With the current password given, requesting a code is enough; submit then succeeds with
        // the code field left empty.
        click(safe, R.id.get_code);
        awaitToast("The code is sent, please check your email");
        click(safe, R.id.submit);
        await(safe::isFinishing);
        assertEquals("The password is set", ShadowToast.getTextOfLatestToast());
        assertEquals(encoded("secret2"), server.account(user.getId()).get("password"));
    }

    @Test
    public void codeCountsDownAndSetsANewPassword() {
        Activity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        bind(account, "secret1");
        Activity safe = openSafe(account, R.id.item_bind_password);

        // performClick without idling, so the sending state is seen before the reply: email locked
        // and the label reading Sending….
        safe.findViewById(R.id.get_code).performClick();
        assertFalse(safe.findViewById(R.id.email).isEnabled());
        assertEquals("Sending…", text(safe, R.id.get_code));
        awaitToast("The code is sent, please check your email");
        // The reply starts a countdown that ticks once per second: 60s, then 59s after 1 s; 61 s
        // in all brings back Get code and unlocks the email.
        assertEquals("60s", text(safe, R.id.get_code));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("59s", text(safe, R.id.get_code));
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals("Get code", text(safe, R.id.get_code));
        assertTrue(safe.findViewById(R.id.email).isEnabled());

        // The code the server issued, entered with no current password, also sets the password.
        String code = server.authCode(EMAIL);
        assertNotNull(code);
        type(safe, R.id.edit_code, code);
        type(safe, R.id.new_password, "secret4");
        type(safe, R.id.new_password_conform, "secret4");
        click(safe, R.id.submit);
        await(safe::isFinishing);
        assertEquals("The password is set", ShadowToast.getTextOfLatestToast());
        assertEquals(encoded("secret4"), server.account(user.getId()).get("password"));
    }

    @Test
    public void signOutAsksThenClearsAndTellsLua() {
        // Builds the game activity, whose resume later delivers the sign-out to the Lua handle
        // 5071 registered below.
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        PlatformActivity.setPlatformChangeAccountCallback(5071);
        // A saved login type, which the sign-out must reset to 0.
        PreferenceWriter.putInt(app, "login_type", 2);
        Activity account = Robolectric.buildActivity(AccountActivity.class).setup().get();

        click(account, R.id.button_sign_out);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sign out of this account?", shadowOf(dialog).getMessage().toString());
        // Nothing is cleared until the dialog's positive button is pressed.
        assertNotNull(SessionFacade.getUser());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertNull(SessionFacade.getUser());
        assertEquals(0, PreferenceWriter.getInt(app, "login_type"));
        assertTrue(account.isFinishing());
        // Lua is told of the sign-out after the game pauses and resumes; exactly one logout
        // message arrives.
        game.pause().resume();
        idle();
        assertEquals("[{\"result\":\"logout\"}]", Cocos2dxLuaJavaBridge.received(5071).toString());
    }
}
