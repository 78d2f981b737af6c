// Stand-in for android-wheel (com.wheel.widget, not served): a wheel over an adapter's items, drawn and dragged as
// the PickerView stand-in's wheel (com.bigkoo.pickerview.lib.WheelView); changes of the current item go to the
// changing listeners.
package com.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends com.bigkoo.pickerview.lib.WheelView {
    private List<OnWheelChangedListener> listeners;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        List<CharSequence> items = new ArrayList<CharSequence>();
        for (int i = 0; i < adapter.getItemsCount(); i++) items.add(adapter.getItemText(i));
        setItems(items);
    }

    public void setVisibleItems(int count) {
        setItemsVisible(count);
        requestLayout();
    }

    /** The wheel draws no shadows over its outer items. */
    public void setDrawShadows(boolean drawShadows) {
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        if (listeners == null) listeners = new ArrayList<OnWheelChangedListener>();
        listeners.add(listener);
    }

    @Override
    public void setCurrentItem(int index) {
        int old = getCurrentItem();
        super.setCurrentItem(index);
        if (listeners != null && old != getCurrentItem()) {
            for (OnWheelChangedListener l : listeners) l.onChanged(this, old, getCurrentItem());
        }
    }
}
