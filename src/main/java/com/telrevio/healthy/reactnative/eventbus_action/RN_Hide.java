/*
 * Empty class with no fields; only its type can carry meaning.
 */
package com.telrevio.healthy.reactnative.eventbus_action;

public class RN_Hide {

    public RN_Hide() {
    }
}
