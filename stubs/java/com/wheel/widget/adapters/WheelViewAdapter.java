// Stand-in for android-wheel (com.wheel.widget, not served): the items a WheelView shows.
package com.wheel.widget.adapters;

public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
