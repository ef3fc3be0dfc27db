/*
 * Runs the launch sequence as a printed walkthrough. It resolves the launcher activity from the
 * package manager and sets it up, waits for the activity that one starts, then lists the unpacked
 * files and sets up the started activity. Nothing is asserted, so the test fails only when a step
 * throws. For example, awaitStarted returns null when no start is recorded within its wait, and
 * reading that intent's component then fails.
 */
package org.cocos2dx;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way Android does and prints each step (README: "Start").
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher activity: " + launch.getComponent().getClassName());
        // Class.forName with asSubclass keeps the activity class out of the test; a component that
        // is not an Activity throws ClassCastException.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Intent started = AppStart.awaitStarted();
        print(app.getFilesDir(), "unpacked: ");
        System.out.println("started activity: " + started.getComponent().getClassName());
        Activity game = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        System.out.println("running: " + game.getClass().getName());
    }

    /**
     * Walks depth first, with the prefix growing by one folder name per level, so a nested file
     * prints as "unpacked: res/placeholder.txt (n bytes)".
     */
    private static void print(File dir, String prefix) {
        for (File file : dir.listFiles()) {
            System.out.println(prefix + file.getName() + (file.isDirectory() ? "/" : " (" + file.length() + " bytes)"));
            if (file.isDirectory())
                print(file, prefix + file.getName() + "/");
        }
    }
}
