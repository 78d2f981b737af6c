/*
 * Declares TB_HOME_Move_Utils, a public class with no fields or methods.
 */
package com.telrevio.healthy.homepage_4.utils;

public class TB_HOME_Move_Utils {

}
