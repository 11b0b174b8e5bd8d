package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lib.PlatformActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartSmokeTest {
    @Test
    public void starts() {
        Robolectric.buildActivity(AppActivity.class).setup();
        PlatformActivity.initPlatform(1, "k", 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[{\"tag\":\"success\"}]", Cocos2dxLuaJavaBridge.received(5).toString());
    }
}
