package com.pelmenex.lib_common.permissions;

/**
 * One permission's answer: its name, whether it was granted, and whether the system would still ask
 * again.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /** Denied, and the system would still ask again (not "don't ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
