/*
 * Holds the name string of one custom permission as a constant.
 */
package com.telrevio.healthy;

public final class Manifest {
    public static final class permission {

        public static final java.lang.String MIPUSH_RECEIVE = "com.telrevio.healthy.permission.MIPUSH_RECEIVE";
    }
}
