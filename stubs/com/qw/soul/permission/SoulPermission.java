/*
 * Stand-in for the SoulPermission library (com.qw.soul.permission), which no reachable registry
 * serves.
 */
package com.qw.soul.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks permissions on the application's context and reports the outcome; it asks the user for
 * nothing.
 */
public class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();
    private Context mContext;

    public static void init(Context context) {
        INSTANCE.mContext = context.getApplicationContext();
    }

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    /**
     * onAllPermissionOk with every permission when all are granted, else onPermissionDenied with
     * the refused ones.
     */
    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        List<Permission> all = new ArrayList<>();
        List<Permission> refused = new ArrayList<>();
        for (String name : permissions.getPermissionsString()) {
            Permission permission = new Permission(name);
            all.add(permission);
            if (mContext.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED)
                refused.add(permission);
        }
        if (refused.isEmpty())
            listener.onAllPermissionOk(all.toArray(new Permission[0]));
        else
            listener.onPermissionDenied(refused.toArray(new Permission[0]));
    }
}
