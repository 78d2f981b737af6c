package com.telrevio.healthy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Picker wheel: a TosGallery whose items sit centred, with the selected one in the middle.
 */
public class WheelView extends TosGallery {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setSpacing(0);
    }

    /**
     * Shows the given labels, one centred text row each (used by the pickers built in code).
     */
    public void setTextItems(final List<String> items) {
        final int height = (int) (50 * getResources().getDisplayMetrics().density);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) convertView;
                if (tv == null) {
                    tv = new TextView(getContext());
                    tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, height));
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextSize(20);
                    tv.setTextColor(0xFF000000);
                    tv.setPadding(height / 3, 0, height / 3, 0);
                }
                tv.setText(items.get(position));
                return tv;
            }
        });
    }

    /** The label of the selected row, or null when there is none. */
    public String getSelectedText() {
        int position = getSelectedItemPosition();
        return position < 0 || getAdapter() == null ? null : (String) getAdapter().getItem(position);
    }
}
