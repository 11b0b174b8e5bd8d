/*
 * Initializes the game SDK once per process as the application starts, with fixed app parameters,
 * AppActivity as the sign-out target and debugging off, then registers the SDK's activity
 * lifecycle listener.
 */
package org.cocos2dx.lua;

import android.app.Application;
import android.util.Log;

import com.weldatra.oversea.DayuGameSDK;
import com.weldatra.oversea.callback.LifecycleCallback;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("MainApplication-> ", "onCreate ");
        //初始化SDK
        DayuGameSDK.builder().initSDK(this, "1000", "AmoredCorps", "1.0.0", "")
                .setSignOutClass(AppActivity.class)
                .enableDebug(false);
        //注册生命周期监听
        registerActivityLifecycleCallbacks(new LifecycleCallback());
    }
}
