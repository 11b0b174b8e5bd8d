/*
 * Shows a floating icon with a pop-up menu in an overlay window for as long as the service lives.
 * onCreate inflates the layout, adds it to the WindowManager, marks the menu hidden and wires the
 * views, in that order. initView needs floatView and registers the receiver that onDestroy
 * unregisters. Touches go to a FloatTouchListener and menu clicks to FloatMenuClickListener, both
 * given this service. The hide and auto-hide runnables are posted on one Handler with 3000 ms
 * delays.
 */
package com.weldatra.paysdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.oversea.util.DebugConfig;
import com.weldatra.paysdk.receive.HomeKeyEventBroadCastReceiver;
import com.weldatra.paysdk.utils.MCLog;
import com.weldatra.paysdk.utils.ResUtils;
import com.weldatra.paysdk.utils.ScreenUtils;

public class MCHFloatService extends Service {

    private final String TAG = "MCHFloatService";

    View floatView;

    RelativeLayout menuList;
    TextView channelName;

    TextView leftPoint;
    TextView rightPoint;

    WindowManager windowManager = null;
    WindowManager.LayoutParams layoutParams = null;

    /**
     * Touch coordinates in screen pixels. updateViewPosition subtracts touchOffsetX and
     * touchOffsetY from rawX and rawY to get the window's top-left position.
     */
    float lastRawX;
    float lastRawY;
    float touchOffsetX;
    float touchOffsetY;
    float rawX;
    float rawY;

    int screenHeight;
    int screenWidth;
    int statusBarHeight;

    final int sdkInt = Build.VERSION.SDK_INT;

    /**
     * Decides which way toggleMenu goes. It is set false at creation and by hideMenu, and true by
     * showMenu.
     */
    private boolean menuVisible;

    Handler handler = new Handler();
    /**
     * Both runnables receive this service. hideMenuRunnable is posted only by showMenu.
     * autoHideRunnable is posted by scheduleAutoHide, hideMenu and onStart.
     */
    Runnable hideMenuRunnable = new HideMenuRunnable(this);
    Runnable autoHideRunnable = new AutoHideRunnable(this);

    HomeKeyEventBroadCastReceiver homeKeyReceiver;

    private final FloatServiceBinder binder = new FloatServiceBinder(this);

    View.OnClickListener menuClickListener = new FloatMenuClickListener(this);



    private void markMenuHidden() {
        this.menuVisible = false;
    }

    /**
     * Unless the user is signed in and not bound, both points are disabled. In that one case
     * exactly one point is enabled: leftHasMessage true enables only rightPoint, and false enables
     * only leftPoint.
     */
    final void updatePointStates(boolean leftHasMessage) {
        if (SessionFacade.hasUser() && !SessionFacade.isUserBound()) {
            if (leftHasMessage) {
                leftPoint.setEnabled(false);
                rightPoint.setEnabled(true);
            } else {
                leftPoint.setEnabled(true);
                rightPoint.setEnabled(false);
            }
        }else {
            leftPoint.setEnabled(false);
            rightPoint.setEnabled(false);
        }

    }

    /**
     * Runs after createWindow, so the views are looked up in a layout already added to the window.
     * The menu list starts GONE, matching the menuVisible false set just before.
     */
    private void initView() {
        if (floatView == null) {
            MCLog.w(TAG, "fun#initView view is null");
        } else {
            menuList = (RelativeLayout) floatView.findViewById(ResUtils.getId(this,
                    "ll_mch_menu_list"));
            menuList.setVisibility(View.GONE);

            //信息提示
            leftPoint = (TextView) floatView.findViewById(ResUtils.getId(this, "left_point"));
            rightPoint = (TextView) floatView.findViewById(ResUtils.getId(this, "right_point"));
            channelName = (TextView) floatView.findViewById(ResUtils.getId(this, "txt_mch_channel_name"));
            channelName.setBackgroundResource(ResUtils.getDrawable(this, "mch_float_ico"));
            // Text color 0 is fully transparent as an ARGB int, so the label's text is hidden and
            // only the background icon shows.
            channelName.setText("1");
            channelName.setTextColor(0);

            LinearLayout ll_pack = (LinearLayout) floatView.findViewById(ResUtils
                    .getId(this, "ll_mch_floating_pack"));
            ll_pack.setOnClickListener(menuClickListener);
            LinearLayout ll_personal = (LinearLayout) floatView.findViewById(ResUtils
                    .getId(this, "ll_mch_floating_personal"));
            ll_personal.setOnClickListener(menuClickListener);
            LinearLayout ll_social = (LinearLayout) floatView.findViewById(ResUtils
                    .getId(this, "ll_mch_floating_social"));
            ll_social.setOnClickListener(menuClickListener);

            // Listens for ACTION_CLOSE_SYSTEM_DIALOGS, which the system broadcasts when system
            // dialogs are closed, for example on a home press. onDestroy unregisters this same
            // instance.
            homeKeyReceiver = new HomeKeyEventBroadCastReceiver();
            registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

            this.scheduleAutoHide();
        }
    }

    private void createWindow() {
        if (floatView == null) {
            MCLog.w(TAG, "fun#createView view is null");
        } else {
            windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            screenWidth = windowManager.getDefaultDisplay().getWidth();
            screenHeight = windowManager.getDefaultDisplay().getHeight();
            statusBarHeight = ScreenUtils.getStatusBarHeight(this);

            layoutParams = new WindowManager.LayoutParams();
            // API levels 23 and 24 get TYPE_TOAST. Every other level, below 23 or from 25 up, gets
            // TYPE_PRIORITY_PHONE.
            if (sdkInt >= 23 && sdkInt < 25) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
            }
            // NOT_FOCUSABLE keeps key input with the app underneath. It also lets touches outside
            // the small overlay pass through to the windows behind it.
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // With LEFT|TOP gravity, x and y are offsets from the screen's top-left corner, which
            // is what updateViewPosition writes. Starting at 0,0 places the icon in that corner.
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.x = 0;
            layoutParams.y = 0;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.format = PixelFormat.RGBA_8888;
            windowManager.addView(floatView, layoutParams);

            statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            floatView.setOnTouchListener(new FloatTouchListener(this));
        }
    }

    final void hideMenu() {
        // Acts only while the menu is on screen. It hides the menu, restarts the 3000 ms auto-hide
        // timer, and removes any pending hideMenuRunnable so it cannot run after a manual hide.
        if (menuList.isShown()) {
            menuVisible = false;
            menuList.setVisibility(View.GONE);
            handler.removeCallbacks(autoHideRunnable);
            handler.postDelayed(autoHideRunnable, 3000);
            if (handler != null && hideMenuRunnable != null) {
                handler.removeCallbacks(hideMenuRunnable);
            }
        }
    }

    private void showMenu() {
        // Acts only while the menu is hidden. It resets the icon, restarts the auto-hide timer,
        // and queues hideMenuRunnable for 3000 ms later unless hideMenu removes it first.
        if (!menuList.isShown()) {
            menuVisible = true;
            menuList.setVisibility(View.VISIBLE);
            channelName.setBackgroundResource(ResUtils.getDrawable(this, "mch_float_ico"));
            this.scheduleAutoHide();

            if (handler != null && hideMenuRunnable != null) {
                handler.postDelayed(hideMenuRunnable, 3000);
            }
        }
    }

    final void toggleMenu() {
        if (menuVisible) {
            hideMenu();
        } else {
            showMenu();
        }
    }

    final void updateViewPosition() {
        // Below API 19 the status bar height is added to rawY before positioning. Example: rawY
        // 400, statusBarHeight 50 and touchOffsetY 20 give y = 430 on API 18, and 380 on API 19 or
        // later.
        if (sdkInt < 19) {
            rawY = rawY + statusBarHeight;
        }
        try {
            layoutParams.x = (int) (rawX - touchOffsetX);
            layoutParams.y = (int) (rawY - touchOffsetY);
            windowManager.updateViewLayout(floatView, layoutParams);
        } catch (Exception e) {
            Log.e(TAG, "fun # updateViewPosition " + e);
        }
    }

    final void disablePoints() {
        leftPoint.setEnabled(false);
        rightPoint.setEnabled(false);

    }

    /**
     * Removing first keeps at most one pending autoHideRunnable, so repeated calls push its run
     * back to 3000 ms after the latest call.
     */
    final void scheduleAutoHide() {
        handler.removeCallbacks(autoHideRunnable);
        handler.postDelayed(autoHideRunnable, 3000);
    }

    @Override
    public IBinder onBind(Intent intent) {
        DebugConfig.log(this.getClass().getSimpleName(), "onBind()");
        // Every binding client receives the same FloatServiceBinder instance, built with this
        // service.
        return binder;
    }

    @Override
    public void onCreate() {
        DebugConfig.log(this.getClass().getSimpleName(), "onCreate()");
        super.onCreate();
        floatView = LayoutInflater.from(this).inflate(ResUtils.getLayout(this, "floating_mch_menu"), null);
        createWindow();
        markMenuHidden();
        initView();
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate: the receiver from initView and the view added in createWindow are
        // released before super.onDestroy.
        this.unregisterReceiver(homeKeyReceiver);
        windowManager.removeView(floatView);
        super.onDestroy();
        DebugConfig.log(this.getClass().getSimpleName(), "onDestory()");
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        DebugConfig.log(this.getClass().getSimpleName(), "onRebind()");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        DebugConfig.log(this.getClass().getSimpleName(), "onStart()");
        super.onStart(intent, startId);
        // Each start request removes any pending autoHideRunnable and posts it to run at once
        // rather than after the usual 3000 ms.
        handler.removeCallbacks(autoHideRunnable);
        handler.post(autoHideRunnable);
    }
}
