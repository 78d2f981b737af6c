package com.telrevio.healthy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmenex.android_pelmenex_ble.model.WristBand;
import com.telrevio.healthy.R;

import java.util.List;

/**
 * The bands found by a scan: name, MAC address and signal strength of each (the band SDK's
 * WristBand or the older SDK's, which extends it).
 */
public class DeviceSearchAdapter extends AbsListAdapter<WristBand> {

    @SuppressWarnings("unchecked")
    public DeviceSearchAdapter(Context context, List<? extends WristBand> list) {
        super(context, (List<WristBand>) list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_device_search, parent, false);
        }
        WristBand band = getItem(position);
        ((TextView) convertView.findViewById(R.id.device_name)).setText(band.getName());
        ((TextView) convertView.findViewById(R.id.device_address)).setText(band.getAddress());
        ((TextView) convertView.findViewById(R.id.device_rssi)).setText(band.getRssi() + " dBm");
        return convertView;
    }
}
