/*
 * Looks up one value in the app's own manifest meta-data by key and hands it back as text.
 */
package com.weldatra.oversea.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads one meta-data entry of the app's manifest; null when it is missing.
 */
public class MetaDataReader {

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            // Values that are not strings come back as their String.valueOf text, so an integer 5
            // reads as "5".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the app's own package is not found.
            return null;
        }
    }
}
