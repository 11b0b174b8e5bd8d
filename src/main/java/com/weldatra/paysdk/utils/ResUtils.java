/*
 * Resolves resource ids at run time from a name and a type (id, drawable or layout) in the app's
 * own package, all through one getIdentifier call.
 */
package com.weldatra.paysdk.utils;

import android.content.Context;

/**
 * Looks up the app's resources by name.
 */
public class ResUtils {

    /**
     * getIdentifier returns 0 when no such resource exists.
     */
    private static int get(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return get(context, name, "id");
    }

    public static int getDrawable(Context context, String name) {
        return get(context, name, "drawable");
    }

    public static int getLayout(Context context, String name) {
        return get(context, name, "layout");
    }
}
