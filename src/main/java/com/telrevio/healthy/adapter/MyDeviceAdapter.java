/*
 * Shows each device record as a list row with its name, last sync time, a connected or
 * disconnected label and a picture. Rows are reused: a ViewHolder stored in the view's tag caches
 * the child views. The label reads connected only when the record's name matches the configured
 * device name, ignoring case, and BluetoothUtil reports a live connection. The picture is chosen
 * from the code that Util.bracelet_type returns for the name.
 */
package com.telrevio.healthy.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.respPojo.returnmessage.device.DeviceList;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.view.RoundImageView;

import java.util.List;

/**
 * getItem, mInflater and mContext are taken from AbsListAdapter, which holds the list passed to
 * the constructor.
 */
public class MyDeviceAdapter extends AbsListAdapter<DeviceList>{
    public MyDeviceAdapter(Context context, List<DeviceList> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated without a parent, so its root layout parameters are not resolved
            // against the list.
            convertView = mInflater.inflate(R.layout.item_my_device, null);
            viewHolder = new ViewHolder();
            viewHolder.deviceName = (TextView) convertView.findViewById(R.id.my_device_name);
            viewHolder.sycTime = (TextView) convertView.findViewById(R.id.syc_time);
            viewHolder.devicePhoto = (RoundImageView) convertView.findViewById(R.id.device_photo);
            viewHolder.myDeviceState = (TextView) convertView.findViewById(R.id.my_device_state);
            // Keeping the holder in the tag lets a recycled row skip these findViewById lookups
            // and take the else branch instead.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.deviceName.setText(getItem(position).getDevice_name());
        viewHolder.sycTime.setText("上次同步时间:" + getItem(position).getRecord_date());
        // Both branches set the text and the colour, because a recycled row would otherwise keep
        // the previous item's state and colour.
        if (getItem(position).getDevice_name().equalsIgnoreCase(UserConfig.getInstance().getDerviceName())
                && BluetoothUtil.isConnected()) {
            viewHolder.myDeviceState.setText("已连接");
            viewHolder.myDeviceState.setTextColor(ContextCompat.getColor(mContext,R.color.common_text_color));
        } else {
            viewHolder.myDeviceState.setText("已断开");
            viewHolder.myDeviceState.setTextColor(ContextCompat.getColor(mContext,R.color.red));
        }

        String deviceName = getItem(position).getDevice_name();

        // Codes 7 and 8 share one picture. Any other code leaves the image view unchanged, so a
        // recycled row keeps whatever picture it showed before.
        switch (Util.bracelet_type(deviceName)) {
            case  1:
                viewHolder.devicePhoto.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_i5_plus));
                break;
            case  2:
                viewHolder.devicePhoto.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_v6));
                break;
            case  3:
                viewHolder.devicePhoto.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_i7));
                break;
            case  4:
                viewHolder.devicePhoto.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_i5pro));
                break;
            case  5:
                viewHolder.devicePhoto.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_i6pro));
                break;
            case  6:
                viewHolder.devicePhoto.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ror_list));
                break;
            case  7:
                viewHolder.devicePhoto.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.i6hr_list));
                break;
            case  8:
                viewHolder.devicePhoto.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.i6hr_list));
                break;
        }

        return convertView;
    }

    /**
     * Caches the four child views of one inflated row.
     */
    class ViewHolder {
        private TextView deviceName;
        private TextView sycTime;
        private RoundImageView devicePhoto;
        private TextView myDeviceState;
    }
}
