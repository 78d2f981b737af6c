/*
 * Holds the screen tag strings used by the React Native pages and decides which of those tags get
 * the new layout.
 */
package com.telrevio.healthy.reactnative;

import android.text.TextUtils;

public class BaseUtils {
    public static final String Update_Sleep_Trans_Count = "Update_Sleep_Trans_Count";
    public static final String drink = "drink";
    public static final String diet = "diet";
    public static final String diet_voice = "diet_voice";
    public static final String diet_health = "diet_health";
    public static final String step = "step";//步数界面
    public static final String sleep = "sleep";
    public static final String heart = "heart";
    public static final String calorie = "calorie";
    public static final String sleepDataHandle = "sleepDataHandle";

    //是否开启新版的rn管理界面 false 开启老头部
    public static boolean openNewLayout(String tag) {
        // True only for the calorie, step and sleep tags; every other tag keeps the old header.
        return isOkOne(tag, calorie, step, sleep);
    }

    /**
     * Linear scan with TextUtils.equals, so a null tag matches a null entry, and an empty tags
     * list gives false.
     */
    public static boolean isOkOne(String tag, String... tags) {
        boolean isFlag = false;
        for (String s : tags) {
            if (TextUtils.equals(s, tag)) {
                isFlag = true;
                break;
            }
        }
        return isFlag;
    }
}
