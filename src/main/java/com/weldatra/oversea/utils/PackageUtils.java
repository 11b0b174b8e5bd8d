package com.weldatra.oversea.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    /** Whether the wallet app of that package is installed. */
    public static boolean isWalletInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
