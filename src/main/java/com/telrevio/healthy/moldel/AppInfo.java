/*
 * Plain holder for one installed app's details, filled and read through setters and getters with
 * no checks. The icon is an Android Drawable object kept by reference, not a path or bytes, next
 * to the text fields.
 */
package com.telrevio.healthy.moldel;

/**
 * An app installed on the phone: name, package, version and icon.
 */
public class AppInfo {
    private android.graphics.drawable.Drawable appIcon;
    private String appName;
    private String packageName;
    /**
     * The numeric and the text forms of the version are stored separately, and nothing here keeps
     * them in step.
     */
    private int versionCode;
    private String versionName;

    public android.graphics.drawable.Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(android.graphics.drawable.Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
