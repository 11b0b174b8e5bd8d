/*
 * Robolectric tests drive the game activity's platform calls and its floating menu service. Each
 * test clears the signed-in user, builds a fresh AppActivity, calls the SDK or PlatformActivity
 * statics, then runs the paused main looper with idle so posted work and timers fire.
 * Floating-menu tests pick the service's start intent out of the started services, run it through
 * a ServiceController and find its overlay view in the shadow window manager. The controller rides
 * in that view's tag until the test destroys the service. Touch events carry separate screen and
 * view coordinates so taps and drags can be told apart.
 */
package com.weldatra.paysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.weldatra.open.MCApiFactory;
import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.oversea.uimodule.account.AccountActivity;
import com.weldatra.paysdk.activity.MCPacksActivity;
import com.weldatra.paysdk.activity.MCSocialActivity;
import com.weldatra.paysdk.service.MCHFloatService;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lib.PlatformActivity;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FloatingTest {

    private AppActivity activity;

    @Before
    public void setUp() {
        // The user lives in static session state, so clearing it keeps one test's sign-in from
        // leaking into the next; the menu-item test counts on starting signed out.
        SessionFacade.setUser(null);
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void idle(int seconds) {
        // idleFor moves the paused looper's clock forward and runs every task due within that
        // span; idle(0) runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The floating service's start among the started services (the billing bind is one too). */
    private Intent floatIntent() {
        // Each getNextStartedService call consumes the intent it returns, so intents ahead of the
        // float service's are dropped, and once found it cannot be fetched again; null means the
        // queue ran dry without it.
        for (Intent i; (i = shadowOf(activity).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(MCHFloatService.class.getName())) {
                return i;
            }
        }
        return null;
    }

    /** The service as Android would run the intent startFloating sent, and its window's view. */
    private View startService(Intent intent) {
        assertNotNull("MCHFloatService not started", intent);
        // create then startCommand(0, 1) plays onCreate and onStartCommand with flags 0 and start
        // id 1; the overlay must be in the window manager once these return.
        ServiceController<MCHFloatService> controller = Robolectric.buildService(MCHFloatService.class, intent)
                .create().startCommand(0, 1);
        for (View v : windowViews()) {
            // Among all window views, only the floating icon holds the menu list, which is how it
            // is recognised.
            if (v.findViewById(R.id.ll_mch_menu_list) != null) {
                // The tag carries the controller to the end of a test, which destroys the service
                // through it.
                v.setTag(controller);
                return v;
            }
        }
        throw new AssertionError("no floating icon in the window manager");
    }

    private static java.util.List<View> windowViews() {
        Object wm = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    private static void touch(View v, int action, float rawX, float rawY, float x, float y) {
        // obtain sets both screen and local coordinates to rawX/rawY; setLocation then changes
        // only the local pair, so the view sees the finger's screen position through
        // getRawX/getRawY and its offset inside the view through getX/getY.
        MotionEvent e = MotionEvent.obtain(0, 0, action, rawX, rawY, 0);
        e.setLocation(x, y);
        v.dispatchTouchEvent(e);
    }

    @Test
    public void initPlatformAnswersSuccess() {
        PlatformActivity.initPlatform(1, "k", 5);
        idle(0);
        // Handle 5, the callback given to initPlatform, is the one expected to get the success
        // answer.
        assertEquals("[{\"tag\":\"success\"}]", Cocos2dxLuaJavaBridge.received(5).toString());
    }

    @Test
    public void floatingIconTapsCollapsesDragsHomeKeyAndStops() {
        SessionFacade.setUser(User.builder().id("7").isBound(false).build());
        ShadowSettings.setCanDrawOverlays(true);
        MCApiFactory.getMCApi().startFloating(activity);
        View icon = startService(floatIntent());
        View menu = icon.findViewById(R.id.ll_mch_menu_list);
        View rightPoint = icon.findViewById(R.id.right_point);
        TextView channel = icon.findViewById(R.id.txt_mch_channel_name);
        assertEquals(View.GONE, menu.getVisibility());
        // the start tucks the icon away at once; at the left edge the unbound account's point is on its right
        assertEquals(R.drawable.mch_float_ico_h, shadowOf(channel.getBackground()).getCreatedFromResId());
        assertTrue(rightPoint.isEnabled());

        // a tap opens the menu (its points off) and it collapses by itself after 3 s
        touch(icon, MotionEvent.ACTION_DOWN, 20, 20, 20, 20);
        touch(icon, MotionEvent.ACTION_UP, 20, 20, 20, 20);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertFalse(rightPoint.isEnabled());
        idle(3);
        assertEquals(View.GONE, menu.getVisibility());
        // 3 s later the icon is tucked away again with the point back on
        idle(3);
        assertEquals(R.drawable.mch_float_ico_h, shadowOf(channel.getBackground()).getCreatedFromResId());
        assertTrue(rightPoint.isEnabled());
        assertFalse(icon.findViewById(R.id.left_point).isEnabled());

        // a drag moves the window: its top-left follows the finger less the touch offset
        touch(icon, MotionEvent.ACTION_DOWN, 100, 100, 10, 12);
        touch(icon, MotionEvent.ACTION_MOVE, 300, 400, 10, 12);
        touch(icon, MotionEvent.ACTION_UP, 300, 400, 10, 12);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) icon.getLayoutParams();
        int statusBar = com.weldatra.paysdk.utils.ScreenUtils.getStatusBarHeight(activity);
        assertEquals(290, lp.x);
        assertEquals(400 - statusBar - 12, lp.y);
        // The up that ends a drag must not open the menu.
        assertEquals(View.GONE, menu.getVisibility());

        // the home key collapses an open menu
        touch(icon, MotionEvent.ACTION_DOWN, 300, 400, 10, 12);
        touch(icon, MotionEvent.ACTION_UP, 300, 400, 10, 12);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // Home-key presses arrive as ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey"; idle(0)
        // lets the receiver run on the main looper.
        activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle(0);
        assertEquals(View.GONE, menu.getVisibility());

        // stopFloating is only recorded as a stopped service, with no teardown run, so the test
        // destroys the service through the controller kept in the tag and then checks that the
        // view left the window manager.
        MCApiFactory.getMCApi().stopFloating(activity);
        Intent stopped = shadowOf(activity).getNextStoppedService();
        assertEquals(MCHFloatService.class.getName(), stopped.getComponent().getClassName());
        ((ServiceController<?>) icon.getTag()).destroy();
        assertFalse(windowViews().contains(icon));
    }

    @Test
    public void menuItemsOpenTheirScreensOnlyForASignedInUser() {
        // The service is started directly, so no overlay permission check runs and the user is
        // still the null set in setUp.
        View icon = startService(new Intent(activity, MCHFloatService.class));
        int[] items = {R.id.ll_mch_floating_pack, R.id.ll_mch_floating_personal, R.id.ll_mch_floating_social};
        icon.findViewById(R.id.ll_mch_floating_pack).performClick();
        assertEquals("Please sign in first", ShadowToast.getTextOfLatestToast());
        // A signed-out tap must start no screen at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        SessionFacade.setUser(User.builder().id("7").isBound(true).build());
        Class<?>[] screens = {MCPacksActivity.class, AccountActivity.class, MCSocialActivity.class};
        // items and screens are parallel: the i-th menu item must open the i-th screen, and each
        // getNextStartedActivity consumes one intent, so every click is checked on its own.
        for (int i = 0; i < items.length; i++) {
            icon.findViewById(items[i]).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        Activity packs = Robolectric.buildActivity(MCPacksActivity.class).setup().get();
        Activity social = Robolectric.buildActivity(MCSocialActivity.class).setup().get();
        assertEquals("Packs", text(packs));
        assertEquals("Social", text(social));
    }

    private static String text(Activity a) {
        // Reads the first child of the content view; this throws ClassCastException if that child
        // is not a TextView.
        return ((TextView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void missingOverlayPermissionIsAskedAndItsGrantStartsTheService() {
        ShadowSettings.setCanDrawOverlays(false);
        // The first round denies and the second grants; each startFloating must ask for the
        // permission again instead of starting the service. floatIntent drains the started
        // services each round, so the intent found at the end can only come from the granted
        // result.
        for (boolean granted : new boolean[]{false, true}) {
            MCApiFactory.getMCApi().startFloating(activity);
            Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
            assertNull(floatIntent());
            ShadowSettings.setCanDrawOverlays(granted);
            shadowOf(activity).receiveResult(asked, granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        }
        startService(floatIntent());
    }

    @Test
    public void backKeyAsksToLeaveAndYesFinishes() {
        // A key other than back must not bring up the leave dialog.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        idle(0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.message_ready_leave_dy), shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        // Only the positive button is pressed; it must finish the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logEventReachesFacebookAndRoleDataIsKept() throws Exception {
        // With debug and APP_EVENTS logging on, the Facebook SDK logs a "Created app event" line
        // holding the event JSON, which the loop looks for. Debug is turned off before the
        // assertion, so a failing check still resets it.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        PlatformActivity.platformLogEvent("tutorial_done");
        idle(0);
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.msg.contains("Created app event") && item.msg.contains("\"_eventName\":\"tutorial_done\"");
        }
        FacebookSdk.setIsDebugEnabled(false);
        assertTrue(logged);

        PlatformActivity.setRoleData("r1", "Ann", "3", "z1", "Zone");
        // Key roleLevel overrides the "3" given to setRoleData, hence the expected 4.
        PlatformActivity.setDataString("roleLevel", "4");
        // The role data is read by reflection from the activity instance; the five fields are
        // joined with | so one assertion checks them all.
        Field f = PlatformActivity.class.getDeclaredField("mroleLoginData");
        f.setAccessible(true);
        JSONObject role = (JSONObject) f.get(activity);
        assertEquals("r1|Ann|4|z1|Zone", role.get("roleId") + "|" + role.get("roleName") + "|"
                + role.get("roleLevel") + "|" + role.get("zoneId") + "|" + role.get("zoneName"));
    }

    /** System.exit is refused through a security manager so the test JVM keeps running. */
    @Test
    @SuppressWarnings("removal")
    public void platformExitStopsTheMenuAndEndsTheProcess() {
        // Kept so the finally block can put the JVM's previous manager back whatever happens.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
                // Only exitVM permissions are refused and every other check passes; the name
                // carries the exit status, so "exitVM.0" means exit(0).
                if (perm.getName().startsWith("exitVM")) {
                    throw new SecurityException("exit " + perm.getName());
                }
            }
        });
        try {
            PlatformActivity.platformExit();
            idle(0);
            // fail throws an AssertionError, which the SecurityException catch does not swallow.
            fail("System.exit was not called");
        } catch (SecurityException e) {
            assertEquals("exit exitVM.0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // Checked after the previous manager is restored: the float service must have been stopped
        // and the process recorded as killed.
        assertEquals(MCHFloatService.class.getName(),
                shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
