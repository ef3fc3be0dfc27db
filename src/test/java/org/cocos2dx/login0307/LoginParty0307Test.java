/*
 * Drives the login and share methods of AppActivity0307 that Lua calls, each on a game started
 * through AppStart. The answers Lua gets are read from the bridge log, where each shows up as
 * "call <callback> <text>". lua() returns every call logged so far, so later checks index past
 * earlier answers. Installed apps are faked through the shadow package manager, and started
 * intents are read from the activity's shadow.
 */
package org.cocos2dx.login0307;

import static org.cocos2dx.AppStart.lua;
import static org.cocos2dx.AppStart.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ApplicationInfo;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.util.Collections;

import org.cocos2dx.lua0307.AppActivity0307;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class LoginParty0307Test {

    /**
     * Registers a package with only its name set, which is enough for lookups by package name to
     * find it.
     */
    private static void install(Activity activity, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void googleLoginAnswersLuaWithTheAccountOrAFailure() throws Exception {
        AppActivity0307 activity = startGame().get();
        // Platform 5 starts Google sign-in for a result, and 21 is the Lua callback id that
        // receives the answer.
        AppActivity0307.thirdLogin(5, 21);
        // Idles the main looper so the work that thirdLogin posts runs before the started intent
        // is read.
        lua();
        IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0x0385, signIn.requestCode);
        // A successful result carrying only an id and a display name is expected to give JSON with
        // gender and profilePictureUri empty, valid true and um_code 0.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID, "1077").putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Ann"));
        // get(0) is safe because lua() skips messages starting with "release", and this is the
        // first answer in the test.
        String call = lua().get(0);
        assertTrue(call.startsWith("call 21 "));
        JSONObject json = new JSONObject(call.substring("call 21 ".length()));
        assertEquals("1077", json.getString("id"));
        assertEquals("Ann", json.getString("name"));
        assertEquals("", json.getString("gender"));
        assertEquals("", json.getString("profilePictureUri"));
        assertTrue(json.getBoolean("valid"));
        assertEquals(0, json.getInt("um_code"));

        AppActivity0307.thirdLogin(5, 22);
        lua();
        signIn = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result yields the fixed failure text. It is read at index 1 because the
        // success answer for callback 21 is still in the log.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("call 22 login failed", lua().get(1));
    }

    @Test
    public void facebookLoginFailsUntilConfiguredAndUnknownPlatformsDoNothing() throws Exception {
        AppActivity0307 activity = startGame().get();
        // With the flag cleared, platform 0 answers failure at once instead of opening a sign-in
        // screen.
        LoginDefine0307.bConfigFaceBook = false;
        AppActivity0307.thirdLogin(0, 31);
        assertEquals(Collections.singletonList("call 31 login failed"), lua());
        // Platform 9 is not handled, so no new call is logged and no activity starts.
        AppActivity0307.thirdLogin(9, 32);
        assertEquals(1, lua().size());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Configuring platform 0 with a key sets the flag back to true.
        AppActivity0307.thirdPartyConfig(0, "key");
        lua();
        assertTrue(LoginDefine0307.bConfigFaceBook);
    }

    @Test
    public void facebookInstalled() throws Exception {
        AppActivity0307 activity = startGame().get();
        // Platform 0 is reported as installed only once its package exists, and platform 5 stays
        // false even then.
        assertFalse(AppActivity0307.isPlatformInstalled(0));
        install(activity, "com.facebook.katana");
        assertTrue(AppActivity0307.isPlatformInstalled(0));
        assertFalse(AppActivity0307.isPlatformInstalled(5));
    }

    @Test
    public void shareToAnInstalledAppOrAskForIt() throws Exception {
        AppActivity0307 activity = startGame().get();
        ShadowActivity shadow = shadowOf(activity);
        // Target 1 needs its app installed. Without it, Lua gets an install prompt and nothing
        // starts.
        AppActivity0307.shareToTarget(1, "title", "come and play", "url", 41);
        assertEquals(Collections.singletonList("call 41 please install the WhatsApp"), lua());
        assertNull(shadow.getNextStartedActivity());

        // The index is the share target. The null slots are targets not shared through a
        // package-bound chooser: 2 is SMS, tested below, and 5 does nothing.
        String[] packages = {"com.facebook.katana", "com.whatsapp", null, "com.google.android.gm", "com.twitter.android", null, "com.instagram.android"};
        for (int target = 0; target < packages.length; target++) {
            if (packages[target] == null)
                continue;
            install(activity, packages[target]);
            AppActivity0307.shareToTarget(target, "title", "come and play", "url", 42);
            lua();
            // Each share is a chooser wrapping an ACTION_SEND plain-text intent pinned to that
            // target's package, with no answer to Lua.
            Intent chooser = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals("come and play", send.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(packages[target], send.getPackage());
        }

        // Target 2 sends an SMSTO intent with an empty number and the message in sms_body, and
        // does not answer Lua.
        AppActivity0307.shareToTarget(2, "title", "come and play", "url", 43);
        lua();
        Intent sms = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertEquals("come and play", sms.getStringExtra("sms_body"));
        // No app on the device handles "smsto:".
        shadowOf(activity.getApplication()).checkActivities(true);
        // With activity checking on, starting an intent that nothing resolves fails, so the SMS
        // target falls back to an install prompt, read at index 1 after the answer for callback
        // 41.
        AppActivity0307.shareToTarget(2, "title", "come and play", "url", 45);
        assertEquals("call 45 please install the sms", lua().get(1));
        assertNull(shadow.getNextStartedActivity());

        // Target 5 neither starts anything nor answers Lua, so the log still holds only the
        // answers for callbacks 41 and 45.
        AppActivity0307.shareToTarget(5, "title", "come and play", "url", 44);
        lua();
        assertNull(shadow.getNextStartedActivity());
        assertEquals(2, lua().size());
    }

    @Test
    public void openWhatsAppUrl() throws Exception {
        AppActivity0307 activity = startGame().get();
        // Without the package, the prompt goes to the global g_NativeToast function instead of a
        // numbered callback.
        AppActivity0307.openWhatsAppUrl("https://wa.me/?phone=1", "hi there");
        assertEquals(Collections.singletonList("global g_NativeToast please install the WhatsApp"), lua());

        install(activity, "com.whatsapp");
        AppActivity0307.openWhatsAppUrl("https://wa.me/?phone=1", "hi there");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The message is added as a URL-encoded text parameter, spaces becoming plus signs ("hi
        // there" gives "&text=hi+there"), and the view intent is pinned to the app's package.
        assertEquals("https://wa.me/?phone=1&text=hi+there", view.getDataString());
        assertEquals("com.whatsapp", view.getPackage());
    }
}
