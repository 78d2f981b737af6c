package com.telrevio.healthy.widgets.iosStyle;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The items that a swiped list row reveals, filled by a SwipeMenuCreator.
 */
public class SwipeMenu {

    private Context mContext;
    private List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

    public SwipeMenu(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
