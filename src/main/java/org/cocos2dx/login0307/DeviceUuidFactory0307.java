/*
 * The constructor must run before getUuid, which returns null until then; each construction loads
 * or creates the stored id and overwrites the shared static field with it.
 */
package org.cocos2dx.login0307;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * One random UUID per install, kept in the app's preferences and handed out through getUuid().
 */
public class DeviceUuidFactory0307 {
    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";

    private static UUID uuid;

    public DeviceUuidFactory0307(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply saves in the background, but the local id is parsed right away, so the value
            // is usable before the write finishes.
            prefs.edit().putString(PREFS_DEVICE_ID, id).apply();
        }
        uuid = UUID.fromString(id);
    }

    public static UUID getUuid() {
        return uuid;
    }
}
