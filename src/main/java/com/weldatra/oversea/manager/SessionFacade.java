/*
 * Static entry points over the shared Container for SDK setup and session state. initFacebook and
 * initTwitter store the keys and then start those SDKs. The user methods read and write the
 * Container's user. signOut clears the user and raises the flag that CallbackManager.onResume
 * consumes.
 */
package com.weldatra.oversea.manager;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.weldatra.oversea.demain.Container;
import com.weldatra.oversea.demain.User;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterCore;

import io.fabric.sdk.android.Fabric;

public class SessionFacade {

    private static Container container;

    static {
        // Runs once at class load, so every method here works on the same Container singleton.
        container = Container.getInstance();
    }

    /**
     * The id is stored as given. When it is null or empty, "0" is set as the Facebook application
     * id before sdkInitialize runs.
     */
    public static void initFacebook(Context context, String facebookId) {
        container.setFacebookId(facebookId);
        if (TextUtils.isEmpty(facebookId)) {
            FacebookSdk.setApplicationId("0");
        }
        FacebookSdk.sdkInitialize(context);
        AppEventsLogger.activateApp(context);
    }

    /**
     * The Container keeps the original key and secret, so getTwitterKey can return an empty value.
     * If either one is empty, both are replaced with "0" before the Fabric Twitter kit is built.
     */
    public static void initTwitter(Context context, String key, String secret) {
        container.setTwitterConfig(key, secret);
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(secret)) {
            key = "0";
            secret = "0";
        }
        TwitterAuthConfig authConfig = new TwitterAuthConfig(key, secret);
        Fabric.with(context, new TwitterCore(authConfig));
    }

    public static void setUser(User data) {
        container.setUser(data);
    }

    public static void setClazz(Class clazz) {
        container.setClazz(clazz);
    }

    public static void setGoogleClientId(String clientId) {
        container.setGoogleClientId(clientId);
    }

    public static String getFacebookId() {
        return container.getFacebookId();
    }

    public static String getTwitterKey() {
        return container.getTwitterKey();
    }


    /*
        <item>用户是否已绑定</item>
     */

    public static boolean isUserBound() {
        // hasUser is checked first, so isBound is never called on a null user.
        return hasUser() && getUser().isBound();
    }

    /*
        <item>用户是否已经登录</item>
     */
    public static boolean hasUser() {
        return getUser() != null;
    }

    /*
        <item>获取用户信息</item>
     */
    public static User getUser() {
        return container.getUser();
    }

    /*
        <item>获取用户id</item>
     */
    public static String getUserId() {
        // Returns "" rather than null when nobody is signed in.
        return hasUser() ? getUser().getId() : "";
    }

    public static String getGoogleClientId() {
        return container.getGoogleClientId();
    }

    public static void clearSignOutTrigger() {
        container.setSignOutTrigger(false);
    }

    public static boolean isSignOutTrigger() {
        return container.isSignOutTrigger();
    }


    /**
     * The user is cleared first. The trigger then makes the next CallbackManager.onResume call
     * fire the sign-out callback.
     */
    public static void signOut() {
        container.setUser(null);
        container.setSignOutTrigger(true);
    }
}
