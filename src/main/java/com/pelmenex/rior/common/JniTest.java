/*
 * Declares an empty class with no fields or methods.
 */
package com.pelmenex.rior.common;

public class JniTest {
}
