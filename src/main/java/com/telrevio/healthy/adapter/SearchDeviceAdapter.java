/*
 * Fills each row of a device search list from a SearchDevice, reusing the band scan's row layout:
 * the name goes in the name field, the info text in the address field and the model in the field
 * the band list uses for signal strength.
 */
package com.telrevio.healthy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.adapter.SearchDevice;

import java.util.List;

/**
 * The devices found by a search: name and description of each.
 */
public class SearchDeviceAdapter extends AbsListAdapter<SearchDevice> {

    public SearchDeviceAdapter(Context context, List<SearchDevice> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; all three fields are set again below, so no text from
        // the device it showed before is left.
        if (convertView == null) {
            // Passing the parent with false takes its layout params without attaching the row; the
            // list attaches it.
            convertView = mInflater.inflate(R.layout.item_device_search, parent, false);
        }
        SearchDevice device = getItem(position);
        ((TextView) convertView.findViewById(R.id.device_name)).setText(device.getDeviceName());
        ((TextView) convertView.findViewById(R.id.device_address)).setText(device.getDeviceInfo());
        ((TextView) convertView.findViewById(R.id.device_rssi)).setText(device.getModel());
        return convertView;
    }
}
