/*
 * Stand-in for the SoulPermission library (com.qw.soul.permission), which no reachable registry
 * serves.
 */
package com.qw.soul.permission.bean;

public class Permissions {
    private final String[] mPermissions;

    private Permissions(String[] permissions) {
        this.mPermissions = permissions;
    }

    public static Permissions build(String... permissions) {
        return new Permissions(permissions);
    }

    public String[] getPermissionsString() {
        return mPermissions;
    }
}
