// Stands in for the missing com.pelmenex.my_module.utility.TextValidator, written from its caller AddFeedbackActivity.
package com.pelmenex.my_module.utility;

import java.util.regex.Pattern;

public class TextValidator {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

    /** name@domain.tld, no spaces. */
    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
