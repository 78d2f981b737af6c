/*
 * Carries one Bitmap in a public mutable field, which stays null after the empty constructor.
 */
package com.telrevio.healthy.moldel.eventbus;

import android.graphics.Bitmap;

public class EventUserPhoto{
    public Bitmap bitMap;
    public EventUserPhoto() {
    }

    public EventUserPhoto(Bitmap bitMap) {
        this.bitMap = bitMap;
    }
}
