// Stand-in for the Easemob demo UI (not served): a list adapter showing the found friends, one line each.
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class HxFriendSearchAdapter extends ArrayAdapter<Object> {
    public HxFriendSearchAdapter(Context context, List<?> friends) {
        super(context, android.R.layout.simple_list_item_1, new ArrayList<Object>(friends));
    }
}
