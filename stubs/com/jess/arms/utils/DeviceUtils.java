/*
 * Stand-in for the MVP framework (com.jess.arms), which no reachable registry serves.
 */
package com.jess.arms.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * The manifest's versionCode, or -1 when the package can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
