/*
 * Stand-in for the cocos2d-x game engine's helper (org.cocos2dx.lib), which is not rebuilt.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class Cocos2dxHelper {
    private static Vibrator sVibrator;

    private Cocos2dxHelper() {
    }

    static void init(Activity activity) {
        sVibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void vibrate(float duration) {
        sVibrator.vibrate((long) (duration * 1000));
    }
}
