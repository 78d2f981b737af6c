/*
 * Feeds a ListView from a shared list of ChatMsgEntity and picks one of two row layouts for each
 * message, then sets only the row's text. getItemViewType and getView use the same split, so a
 * recycled row handed back by the ListView always has the layout that the position needs.
 */
package com.telrevio.healthy.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.voice.moldel.ChatMsgEntity;

import java.util.List;

/**
 * Chat list of a ListView: type 0 rows are the user's words (right), every other type the assistant's text (left).
 */
public class ChatListViewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list is held by reference, not copied, so changes to it appear after
     * notifyDataSetChanged.
     */
    private List<ChatMsgEntity> coll;

    public ChatListViewAdapter(Context context, List<ChatMsgEntity> coll) {
        this.mContext = context;
        this.coll = coll;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        return coll == null ? 0 : coll.size();
    }

    @Override
    public Object getItem(int position) {
        return coll.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0 and 1), because the
        // ListView keeps one recycle pool for each type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Folds every megType into two types: 0 stays 0 and any other value, say 3, becomes 1.
        return coll.get(position).getMegType() == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean right = getItemViewType(position) == 0;
        if (convertView == null) {
            // The ListView only passes back a convertView of this position's type, so inflating
            // only on null keeps right and left rows apart. The two layouts name their text views
            // differently, hence the second choice of id.
            convertView = LayoutInflater.from(mContext).inflate(right ? R.layout.activity_chatting_item_msg_text_right
                    : R.layout.activity_chatting_item_msg_text_left, parent, false);
        }
        ((TextView) convertView.findViewById(right ? R.id.tv_msg_right : R.id.tv_chatcontent))
                .setText(coll.get(position).getMessage());
        return convertView;
    }
}
