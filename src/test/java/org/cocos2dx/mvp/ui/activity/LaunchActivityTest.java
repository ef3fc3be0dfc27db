/*
 * Checks the launch screen's choice between unpacking the bundled pack and going straight to the
 * game. The choice depends on the stored "version" preference compared with the app's version
 * code, which is 1 in these tests. A first launch or an older stored version empties the files
 * folder, unpacks, saves the version and starts AppActivity0307. A failure, or leaving during the
 * unpack, starts nothing and leaves the version unsaved at -1. Unpacking runs on the io scheduler,
 * so these tests poll the main looper before checking.
 */
package org.cocos2dx.mvp.ui.activity;

import static org.cocos2dx.AppStart.app;
import static org.cocos2dx.AppStart.awaitStarted;
import static org.cocos2dx.AppStart.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.jess.arms.utils.DataHelper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;

import org.cocos2dx.lua0307.AppActivity0307;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private final File files = app().getFilesDir();

    /**
     * The game must open as a new task with everything above it cleared, and the mask checks only
     * those two flags.
     */
    private void assertGameStarted(Intent started) {
        assertEquals(AppActivity0307.class.getName(), started.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        assertEquals(flags, started.getFlags() & flags);
    }

    @Test
    public void firstLaunchUnpacksThePackThenOpensTheGame() throws Exception {
        File old = new File(files, "old.txt");
        assertTrue(old.createNewFile());
        LaunchActivity activity = launch().get();

        assertGameStarted(awaitStarted());
        // The files folder is emptied before unpacking, so a file left from before is gone.
        assertFalse(old.exists());
        assertTrue(new File(files, "res/placeholder.txt").isFile());
        // The loading dialog was shown, and is hidden again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, DataHelper.getIntergerSF(app(), "version"));
        // The launch screen finishes itself once the game has started.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sameVersionGoesStraightToTheGame() {
        // A stored version equal to the version code skips the unpack. The game starts during
        // setup with no waiting, no dialog appears and no res folder is written.
        DataHelper.setIntergerSF(app(), "version", 1);
        LaunchActivity activity = launch().get();
        assertGameStarted(shadowOf(app()).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(new File(files, "res").exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUpdateUnpacksTheNewPack() throws Exception {
        // Version 0 is older than the version code, so it triggers the same unpack as a first
        // launch.
        DataHelper.setIntergerSF(app(), "version", 0);
        launch();
        assertGameStarted(awaitStarted());
        assertTrue(new File(files, "res/placeholder.txt").isFile());
        assertEquals(1, DataHelper.getIntergerSF(app(), "version"));
    }

    @Test
    public void aFailedUnpackReachesTheErrorHandlerAndSavesNoVersion() throws Exception {
        // A file where the files folder should be: nothing can be unpacked into it.
        assertTrue(files.delete() && files.createNewFile());
        // Polls up to 500 times, 10 ms apart, because the failure reaches the error handler off
        // the main thread.
        launch();
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag("RxErrorHandler").isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShadowLog.getLogsForTag("RxErrorHandler").isEmpty());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // -1 here means that no version was saved after the failed unpack.
        assertEquals(-1, DataHelper.getIntergerSF(app(), "version"));
    }

    @Test
    public void leavingDuringTheUnpackSavesAndStartsNothing() {
        // The TestScheduler holds the unpack until triggerActions, so the activity can be
        // destroyed first. The reset in finally gives later tests the real io scheduler back.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            launch().destroy();
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaPlugins.reset();
        }
        // Destroying the activity first drops the pending result, so nothing starts and no version
        // is saved.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals(-1, DataHelper.getIntergerSF(app(), "version"));
    }

    @Test
    public void checkPermissionGoesOnWhetherGrantedOrRefused() {
        DataHelper.setIntergerSF(app(), "version", 1);
        LaunchActivity activity = launch().get();
        // Clears the game start made during setup, so the checks below see only what
        // checkPermission starts.
        shadowOf(app()).clearNextStartedActivities();

        activity.checkPermission();
        // checkPermission moves on to start an activity both before and after the storage and
        // audio permissions are granted.
        assertNotNull(shadowOf(app()).getNextStartedActivity());

        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        activity.checkPermission();
        assertNotNull(shadowOf(app()).getNextStartedActivity());
    }
}
