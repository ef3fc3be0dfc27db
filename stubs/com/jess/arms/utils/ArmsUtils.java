/*
 * Stand-in for the MVP framework (com.jess.arms), which no reachable registry serves.
 */
package com.jess.arms.utils;

import android.content.Intent;

import com.jess.arms.base.BaseApplication;

public class ArmsUtils {
    private ArmsUtils() {
    }

    /**
     * Starts the activity from the application, so the intent needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Intent intent) {
        BaseApplication.getInstance().startActivity(intent);
    }
}
