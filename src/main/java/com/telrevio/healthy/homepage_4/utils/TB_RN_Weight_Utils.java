/*
 * Declares TB_RN_Weight_Utils, a public class with no fields or methods.
 */
package com.telrevio.healthy.homepage_4.utils;

public class TB_RN_Weight_Utils {
}
