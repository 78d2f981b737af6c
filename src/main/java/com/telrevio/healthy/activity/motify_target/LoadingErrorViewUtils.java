/*
 * Declares an empty utility type with no fields or methods.
 */
package com.telrevio.healthy.activity.motify_target;

public class LoadingErrorViewUtils {
}
