// Stand-in for the Easemob demo UI (not served): a list adapter showing the found friends, one line each.
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telrevio.healthy.moldel.AddressUser;

import java.util.ArrayList;
import java.util.List;

public class HxFriendSearchAdapter extends ArrayAdapter<AddressUser> {
    public HxFriendSearchAdapter(Context context, List<AddressUser> friends) {
        super(context, android.R.layout.simple_list_item_1, new ArrayList<AddressUser>(friends));
    }

    /** A row shows the found user's nickname. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getNickName());
        return row;
    }
}
