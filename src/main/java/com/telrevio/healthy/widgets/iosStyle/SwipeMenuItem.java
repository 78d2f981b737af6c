/*
 * Holds one menu button's settings, which SwipeMenuListView reads when it builds a row: the
 * background drawable, an icon resource id (0 leaves the button without an image), and a width in
 * pixels used as the button's layout width.
 */
package com.telrevio.healthy.widgets.iosStyle;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a SwipeMenu: its background, its icon and its width in pixels.
 */
public class SwipeMenuItem {

    private Context mContext;
    private Drawable background;
    private int iconRes;
    private int width;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIcon() {
        return iconRes;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
