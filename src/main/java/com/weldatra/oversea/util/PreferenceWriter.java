/*
 * Wraps one private SharedPreferences file with typed getters and setters and a few fixed keys.
 * Each call goes through preferences, which also records the application context that
 * ParamsBuilder reads. Some read or write must therefore happen before any ParamsBuilder call.
 * Writes use apply, so they are saved in the background.
 */
package com.weldatra.oversea.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's one preferences file: game information, the saved login and flags.
 */
public class PreferenceWriter {

    private static final String NAME = "dayu_sdk_preferences";
    private static final String KEY_STORED_VALUE = "stored_value";
    private static final String KEY_USER_TOKEN = "user_token";

    /** The application context of the last call, for ParamsBuilder, which is given none. */
    static Context appContext;

    private static SharedPreferences preferences(Context context) {
        // Keeps the application context rather than the caller's, so holding it does not keep an
        // activity alive.
        appContext = context.getApplicationContext();
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk asynchronously, but a read right after still sees the new value in
        // memory.
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as null here, as 0 from getInt and as false from getBoolean.
        return preferences(context).getString(key, null);
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    /**
     * Stores under the fixed "stored_value" key, which getStoredValue reads.
     */
    public static void saveString(Context context, String value) {
        putString(context, KEY_STORED_VALUE, value);
    }

    public static String getStoredValue(Context context) {
        return getString(context, KEY_STORED_VALUE);
    }

    public static void saveUserToken(Context context, String token) {
        putString(context, KEY_USER_TOKEN, token);
    }

    public static String getUserToken(Context context) {
        return getString(context, KEY_USER_TOKEN);
    }

    public static String getPassword(Context context) {
        return getString(context, "password");
    }

    public static String getSeed(Context context) {
        return getString(context, "seed");
    }

    public static int getChannelId(Context context) {
        return getInt(context, "channel_id");
    }
}
