/*
 * Listener told which of four positions was clicked: top, bottom, left or right.
 */
package com.telrevio.healthy.homepage_4.customview;

public interface DrawableClickListener {
    enum DrawablePosition {
        TOP, BOTTOM, LEFT, RIGHT
    }

    void onClick(DrawablePosition target);
}
