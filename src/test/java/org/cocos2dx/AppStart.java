package org.cocos2dx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lua0307.AppActivity0307;
import org.cocos2dx.mvp.ui.activity.LaunchActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does, for the tests.
 */
public final class AppStart {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static ActivityController<LaunchActivity> launch() {
        Application app = app();
        return Robolectric.buildActivity(LaunchActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    /** Runs the main looper, for at most 5 s, until an activity start is recorded. */
    public static Intent awaitStarted() throws InterruptedException {
        Intent started = shadowOf(app()).getNextStartedActivity();
        for (int i = 0; i < 500 && started == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app()).getNextStartedActivity();
        }
        return started;
    }

    /** Starts the game the way the launch screen does, the pack already unpacked for this version. */
    public static ActivityController<AppActivity0307> startGame() throws InterruptedException {
        DataHelper.setIntergerSF(app(), "version", DeviceUtils.getVersionCode(app()));
        launch();
        return Robolectric.buildActivity(AppActivity0307.class, awaitStarted()).setup();
    }

    /** What the Lua scripts received so far, as the engine stand-in logs it. */
    public static List<String> lua() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge")) {
            if (!item.msg.startsWith("release"))
                calls.add(item.msg);
        }
        return calls;
    }
}
