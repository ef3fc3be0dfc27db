/*
 * Stand-in for the Crasheye crash-report service (com.xsj.crasheye), which no reachable registry
 * serves. Nothing is sent: each call is logged under the tag "Crasheye".
 */
package com.xsj.crasheye;

import android.content.Context;
import android.util.Log;

public class Crasheye {
    public static final String TAG = "Crasheye";

    private Crasheye() {
    }

    public static void initWithNativeHandle(Context context, String appKey) {
        Log.i(TAG, "initWithNativeHandle " + appKey);
    }

    public static void setLogging(int lines) {
        Log.i(TAG, "setLogging " + lines);
    }

    public static void sendScriptException(String message, String stackTrace, String type) {
        Log.i(TAG, "sendScriptException " + type + ": " + message + "\n" + stackTrace);
    }

    public static void setUserIdentifier(String userId) {
        Log.i(TAG, "setUserIdentifier " + userId);
    }

    public static void leaveBreadcrumb(String breadcrumb) {
        Log.i(TAG, "leaveBreadcrumb " + breadcrumb);
    }
}
