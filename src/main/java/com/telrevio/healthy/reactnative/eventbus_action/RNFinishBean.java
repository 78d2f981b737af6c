/*
 * EventBus event that carries one screen's simple class name in Tag, naming the screen to finish.
 */
package com.telrevio.healthy.reactnative.eventbus_action;

public class RNFinishBean {
    public String Tag;

    public RNFinishBean(String tag) {
        this.Tag = "";
        Tag = tag;
    }
}
