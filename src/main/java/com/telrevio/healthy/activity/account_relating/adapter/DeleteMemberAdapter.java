/*
 * Shows members in a list, each row with a name and a delete control. A tap on delete reports to
 * the `Listener` given at construction. The listener receives no row position or member.
 */
package com.telrevio.healthy.activity.account_relating.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.account_relating.pojo.Member;
import com.telrevio.healthy.adapter.AbsListAdapter;

import java.util.List;

public class DeleteMemberAdapter extends AbsListAdapter<Member> {

    /**
     * May be null; delete taps are then ignored.
     */
    private Listener listener;

    public DeleteMemberAdapter(Context context,
                               List<Member> mList, Listener listener) {
        super(context, mList);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflates a row and caches its two views in a holder only when there is no recycled row;
        // recycled rows reuse the holder from their tag.
        if (convertView == null) {
            convertView = mInflater
                    .inflate(R.layout.view_member_list_delete_item, null);
            viewHolder = new ViewHolder();
            viewHolder.msg = (TextView) convertView
                    .findViewById(R.id.message_text);
            viewHolder.delete = (TextView) convertView.findViewById(R.id.delete_relation);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Prefers the nickname and falls back to the remark only when the nickname is null, so an
        // empty nickname still wins over the remark.
        if (getItem(position).getNickname() != null) {
            viewHolder.msg.setText(getItem(position).getNickname());
        } else {
            viewHolder.msg.setText(getItem(position).getRemark());
        }

        // A fresh click listener is set on each bind, so a recycled row never keeps a handler from
        // its earlier position.
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });

        return convertView;
    }


    /**
     * `onClick` takes no arguments, so the implementer cannot tell which row's delete was tapped.
     */
    public interface Listener {
        void onClick();
    }

    class ViewHolder {
        TextView msg;
        TextView delete;
    }

}
