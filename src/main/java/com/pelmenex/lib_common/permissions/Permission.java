// Part of the missing com.pelmenex.lib_common.permissions package: one permission's answer, as PermissionsUtils' callers
// read it (AppSettingGuideActivityV2).
package com.pelmenex.lib_common.permissions;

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
