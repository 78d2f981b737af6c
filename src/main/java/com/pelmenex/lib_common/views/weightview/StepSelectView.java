/*
 * Wraps the WheelView under number-picker names: setItems, setSeletion and getSeletedIndex pass
 * straight to its text items and selection, and setOnSelectViewListener reports the user's pick
 * only when a fling ends, with the position and text selected at that moment.
 */
package com.pelmenex.lib_common.views.weightview;

import android.content.Context;

import com.telrevio.healthy.view.TosGallery;
import com.telrevio.healthy.view.WheelView;

import java.util.List;

/**
 * One wheel of a number picker: its items, the selected one, and the user's pick reported when
 * the wheel stops.
 */
public class StepSelectView extends WheelView {

    public interface OnSelectViewListener {
        void onSelected(int selecteId, String value);
    }

    public StepSelectView(Context context) {
        super(context);
    }

    public void setItems(List<String> items) {
        setTextItems(items);
    }

    public void setSeletion(int position) {
        setSelection(position);
    }

    public int getSeletedIndex() {
        return getSelectedItemPosition();
    }

    public void setOnSelectViewListener(final OnSelectViewListener listener) {
        // Reporting on the end of a fling, rather than on each change during it, gives the item
        // the wheel comes to rest on.
        setOnEndFlingListener(new OnEndFlingListener() {
            @Override
            public void onEndFling(TosGallery v) {
                listener.onSelected(getSelectedItemPosition(), getSelectedText());
            }
        });
    }
}
