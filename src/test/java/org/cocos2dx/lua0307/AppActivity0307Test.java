/*
 * Checks the static bridge methods of AppActivity0307 that the Lua scripts call, mostly on a game
 * started through AppStart.startGame, which marks the pack as already unpacked. Device facts are
 * steered through Robolectric shadows such as Build values, sensors, Bluetooth, connectivity,
 * clipboard and vibrator. Answers to Lua are read back from the bridge log with AppStart.lua(),
 * whose list grows with each answer within a test. Static fields on the activity, such as the
 * instance and the cached local address, keep their values between calls in one test.
 */
package org.cocos2dx.lua0307;

import static org.cocos2dx.AppStart.app;
import static org.cocos2dx.AppStart.lua;
import static org.cocos2dx.AppStart.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.cocos2dx.app.utils0307.Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class AppActivity0307Test {

    @Test
    public void startSetsUpTheScreenAndTheBridge() throws Exception {
        AppActivity0307 activity = startGame().get();
        // Setup keeps the screen on, locks to sensor landscape and hides the navigation bar, and
        // each flag is checked by masking it out.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        // The created activity publishes itself as the static instance.
        assertEquals(activity, AppActivity0307.instance);
        assertEquals(Utils.getHostIpAddress(activity), AppActivity0307.getLocalIpAddress());
        assertNotEquals("null", AppActivity0307.getUUID());
        // The handler and the listeners answer Lua.
        AppActivity0307.getCopyBoardData(4);
        // An empty clipboard still answers, with empty text after the callback id: "call 4 ".
        assertEquals(Collections.singletonList("call 4 "), lua());
    }

    @Test
    public void deviceFacts() throws Exception {
        startGame();
        assertEquals(Build.MODEL, AppActivity0307.getSystemModel());
        assertEquals(Build.BRAND, AppActivity0307.getDeviceBrand());
        assertEquals(Build.VERSION.RELEASE, AppActivity0307.getDeviceVersion());
        // The channel id follows the default locale's language, so France gives "fr".
        Locale.setDefault(Locale.FRANCE);
        assertEquals("fr", AppActivity0307.getChannelId());
    }

    @Test
    public void uuidStaysTheSameForTheInstall() throws Exception {
        startGame();
        String uuid = AppActivity0307.getUUID();
        // A second start must give back the id saved by the first start, not a new random one.
        startGame();
        assertEquals(uuid, AppActivity0307.getUUID());
    }

    @Test
    public void addressesAndDocumentsPath() throws Exception {
        startGame();
        // Overwriting the static field shows that getLocalIpAddress returns the cached value,
        // while getHostAdress asks Utils again on each call.
        AppActivity0307.hostIPAdress = "cached";
        assertEquals("cached", AppActivity0307.getLocalIpAddress());
        assertEquals(Utils.getHostIpAddress(app()), AppActivity0307.getHostAdress());
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("0.0.0.0", AppActivity0307.getHostAdress());
        // The path is the app's external files folder for DIRECTORY_DOCUMENTS, so it ends in
        // /Documents.
        assertTrue(AppActivity0307.getSDCardDocPath().endsWith("/Documents"));
    }

    @Test
    public void batteryLevel() throws Exception {
        // A sticky battery broadcast with level 57 and no scale is sent before the start, and the
        // level is expected back unchanged.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57));
        startGame();
        assertEquals(57, AppActivity0307.getBatteryLevel());
    }

    @Test
    public void simulatorSigns() throws Exception {
        startGame();
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        // The Robolectric device has no light sensor by default, and that sign alone is enough.
        assertTrue("no light sensor", AppActivity0307.IsSimulatorPhone());
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a"});
        ShadowBuild.setFingerprint("brand/phone/phone:15/AP3A/1:user/release-keys");
        // With a light sensor, an ARM ABI and a release-keys fingerprint, no sign remains and the
        // result is false.
        assertFalse(AppActivity0307.IsSimulatorPhone());

        // Each case that follows restores just one sign: a generic test-keys fingerprint, then an
        // x86_64 ABI, then a missing Bluetooth adapter.
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:15/AP3A/1:userdebug/test-keys");
        assertTrue(AppActivity0307.IsSimulatorPhone());
        ShadowBuild.setFingerprint("brand/phone/phone:15/AP3A/1:user/release-keys");
        ShadowBuild.setSupportedAbis(new String[]{"x86_64"});
        assertTrue(AppActivity0307.IsSimulatorPhone());
        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a"});
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertTrue(AppActivity0307.IsSimulatorPhone());
    }

    @Test
    public void rootSigns() throws Exception {
        startGame();
        // No su file exists here, since release-keys gives false, so the Build tags alone decide
        // the result.
        ShadowBuild.setTags("release-keys");
        assertFalse(AppActivity0307.IsDeviceRooted());
        ShadowBuild.setTags("test-keys");
        assertTrue(AppActivity0307.IsDeviceRooted());
    }

    @Test
    @Config(qualifiers = "port")
    public void orientation() throws Exception {
        AppActivity0307 activity = startGame().get();
        // Under a portrait configuration the game reports 2, and under landscape it reports 1, as
        // the next test shows.
        assertEquals(2, AppActivity0307.GetOrientation());
        // Both 2 and 3 request plain portrait, while 1 goes back to sensor landscape.
        AppActivity0307.changedActivityOrientation(2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        AppActivity0307.changedActivityOrientation(3);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        AppActivity0307.changedActivityOrientation(1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeIsOne() throws Exception {
        startGame();
        assertEquals(1, AppActivity0307.GetOrientation());
    }

    @Test
    public void clipboard() throws Exception {
        startGame();
        // Copying returns true and sets the primary clip, and the later read answers with that
        // clip's text.
        assertTrue(AppActivity0307.copyToClipboard("abc"));
        AppActivity0307.getCopyBoardData(5);
        assertEquals(Collections.singletonList("call 5 abc"), lua());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // After clearing, the answer is empty text, and the list holds both answers because the
        // log keeps the earlier one.
        clipboard.clearPrimaryClip();
        AppActivity0307.getCopyBoardData(6);
        assertEquals(Arrays.asList("call 5 abc", "call 6 "), lua());
    }

    @Test
    public void openBrowser() throws Exception {
        AppActivity0307 activity = startGame().get();
        // The empty URL starts nothing: only the second call leaves a started intent, and the
        // queue is empty afterwards.
        AppActivity0307.openBrowser("");
        AppActivity0307.openBrowser("https://example.com/fish");
        lua();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/fish", intent.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pickImageWithoutCrop() throws Exception {
        AppActivity0307 activity = startGame().get();
        // Without crop, a single ACTION_PICK request is made, and the answer is the file path read
        // from the DATA column of the picked URI.
        AppActivity0307.pickImg(8, false);
        lua();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://gallery/images/7");
        String[] path = {"/sdcard/DCIM/fish.jpg"};
        // A minimal cursor: only the DATA column exists, at index 0, and it always has a first row
        // holding path[0].
        shadowOf(activity.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public int getColumnIndexOrThrow(String column) {
                return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1;
            }

            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return path[0];
            }
        });
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(Collections.singletonList("call 8 /sdcard/DCIM/fish.jpg"), lua());

        // A provider without a file path for the image: Lua still gets an answer, an empty path.
        path[0] = null;
        AppActivity0307.pickImg(10, false);
        lua();
        pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Read at index 1, because the answer for callback 8 is still logged.
        assertEquals("call 10 ", lua().get(1));
    }

    @Test
    public void pickImageWithCrop() throws Exception {
        AppActivity0307 activity = startGame().get();
        // Crop mode chains two requests. The pick result starts a crop intent under its own
        // request code, asking for a 96-pixel output returned inline as "data".
        AppActivity0307.pickImg(9, true);
        lua();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, crop.requestCode);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals("true", crop.intent.getStringExtra("crop"));
        assertEquals(96, crop.intent.getIntExtra("outputX", 0));
        assertTrue(crop.intent.getBooleanExtra("return-data", false));

        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        // The returned bitmap is saved as a PNG under a fixed name in the files folder, and Lua
        // gets that file's path.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        File png = new File(activity.getFilesDir(), "@ci_com.tonzhon.prop.fish.png");
        assertEquals(Collections.singletonList("call 9 " + png.getPath()), lua());
        assertTrue(png.length() > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveImageToGallery() throws Exception {
        startGame();
        File image = new File(app().getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(AppActivity0307.saveImgToSystemGallery(image.getPath(), "shot"));
        Intent scan = shadowOf(app()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals("file://" + image.getPath(), scan.getDataString());
        assertFalse(AppActivity0307.saveImgToSystemGallery(new File(app().getFilesDir(), "missing.png").getPath(), "x"));
    }

    @Test
    public void launchDataIsReadOnce() throws Exception {
        // Starts the game directly with a deep-link intent, bypassing AppStart. The launch data is
        // the URI's query text, handed out once and then empty until a new intent brings fresh
        // data.
        ActivityController<AppActivity0307> game = Robolectric.buildActivity(AppActivity0307.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fish0307://open?room=12&code=ab"))).setup();
        assertEquals("room=12&code=ab", AppActivity0307.getLaunchData());
        assertEquals("", AppActivity0307.getLaunchData());
        // Pause, newIntent, resume follows how a running activity receives a new intent.
        game.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("fish0307://open?room=13"))).resume();
        assertEquals("room=13", AppActivity0307.getLaunchData());
    }

    @Test
    public void vibration() throws Exception {
        startGame();
        Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);
        // doPhoneVibrator vibrates for 1000 ms, and makePhoneVibrate takes seconds, so 0.5 gives
        // 500 ms.
        AppActivity0307.doPhoneVibrator();
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());
        AppActivity0307.makePhoneVibrate(0.5f);
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void crashReports() throws Exception {
        startGame();
        // Clearing the log drops the messages from setup, so only these three calls are compared.
        ShadowLog.reset();
        // The exception text is logged with a "lua: " prefix, and the traceback follows on a new
        // line.
        AppActivity0307.sendNDKException("bad index", "main.lua:12");
        AppActivity0307.setNDKUserIdentifier("user-42");
        AppActivity0307.setNDKBreadcrumb("opened shop");
        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crasheye"))
            logged.append(item.msg).append('\n');
        assertEquals("sendScriptException lua: bad index\nmain.lua:12\nsetUserIdentifier user-42\nleaveBreadcrumb opened shop\n", logged.toString());
    }
}
