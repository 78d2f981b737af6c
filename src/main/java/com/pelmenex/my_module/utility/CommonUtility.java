package com.pelmenex.my_module.utility;

import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * Small helpers of the my module pages: Chinese characters in a text, rounding, kg to pounds, the
 * app's version name.
 */
public class CommonUtility {
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /** Whether text holds a Chinese character (not allowed in passwords). */
    public static boolean hasChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    /** value rounded half up to scale decimals. */
    public static float doubleToFloat(int scale, double value) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    /** kg to whole pounds. */
    public static int kgToLbs(float kg) {
        return Math.round(MeasureTransform.kg2Lbs(kg));
    }

    public static String getClientVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
