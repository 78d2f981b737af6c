package com.pelmenex.my_module.feedback.util;

import java.util.Locale;

/**
 * The language the feedback pages and questions are asked in.
 */
public class LocaleUtil {

    /** The phone's language, with the script for Chinese: "zh-Hans" or "zh-Hant", else e.g. "en". */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            String country = locale.getCountry();
            boolean traditional = "Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
            return traditional ? "zh-Hant" : "zh-Hans";
        }
        return language;
    }
}
