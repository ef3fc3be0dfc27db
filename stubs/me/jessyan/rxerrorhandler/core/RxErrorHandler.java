/*
 * Stand-in for the RxErrorHandler library (me.jessyan.rxerrorhandler), which no reachable
 * registry serves.
 */
package me.jessyan.rxerrorhandler.core;

import android.util.Log;

/**
 * Receives the errors of the app's Rx streams and logs them under its tag.
 */
public class RxErrorHandler {
    public static final String TAG = "RxErrorHandler";

    public void handleError(Throwable throwable) {
        Log.e(TAG, "stream failed", throwable);
    }
}
