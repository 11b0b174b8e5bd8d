/*
 * Base FragmentActivity that logs each lifecycle callback through DebugConfig after calling the
 * superclass method. Each log line is tagged with the runtime class's simple name. It also holds
 * the shared LifecycleCallback instance, obtained at construction.
 */
package com.weldatra.oversea.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.weldatra.oversea.callback.LifecycleCallback;
import com.weldatra.oversea.util.DebugConfig;

public class FrameworkActivity extends FragmentActivity {

    private LifecycleCallback lifecycleCallback;

    public FrameworkActivity() {
        lifecycleCallback = LifecycleCallback.getInstance();
    }

    /**
     * Uses getClass(), so a subclass named Foo logs under the tag Foo rather than
     * FrameworkActivity.
     */
    private String getTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Every override here calls super first. Android requires the super call in these
        // lifecycle methods and throws if it is skipped.
        super.onCreate(savedInstanceState);
        DebugConfig.log(getTag(), "onCreate()");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugConfig.log(getTag(), "onDestroy()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        DebugConfig.log(getTag(), "onPause()");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        DebugConfig.log(getTag(), "onRestart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugConfig.log(getTag(), "onResume()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        DebugConfig.log(getTag(), "onStart()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        DebugConfig.log(getTag(), "onStop()");
    }

}
