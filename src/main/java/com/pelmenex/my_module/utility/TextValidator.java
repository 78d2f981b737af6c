package com.pelmenex.my_module.utility;

import java.util.regex.Pattern;

/**
 * Checks of the text a user types: whether it is an e-mail address.
 */
public class TextValidator {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

    /** name@domain.tld, no spaces. */
    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
