package org.cocos2dx.lua;

import org.cocos2dx.lib.PlatformActivity;

/**
 * The game's launcher activity.
 */
public class AppActivity extends PlatformActivity {

    /**
     * Runs the runnable where Lua runs. With no GL surface in this build, that is the UI thread.
     */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
