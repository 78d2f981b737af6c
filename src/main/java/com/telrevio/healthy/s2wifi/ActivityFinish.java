/*
 * Carries one string tag, given at construction and kept in a public field.
 */
package com.telrevio.healthy.s2wifi;

public class ActivityFinish {
    public String tag = "";

    public ActivityFinish(String tag) {
        this.tag = tag;
    }
}
