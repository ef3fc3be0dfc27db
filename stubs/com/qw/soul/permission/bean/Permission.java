/*
 * Stand-in for the SoulPermission library (com.qw.soul.permission), which no reachable registry
 * serves.
 */
package com.qw.soul.permission.bean;

public class Permission {
    public final String permissionName;

    public Permission(String permissionName) {
        this.permissionName = permissionName;
    }
}
