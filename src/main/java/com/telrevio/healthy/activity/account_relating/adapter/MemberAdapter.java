/*
 * Shows members in a list. Each row puts a member's nickname and remark into one `SelectinfoView`,
 * reusing recycled rows through a view holder.
 */
package com.telrevio.healthy.activity.account_relating.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.account_relating.pojo.Member;
import com.telrevio.healthy.adapter.AbsListAdapter;
import com.telrevio.healthy.view.SelectinfoView;

import java.util.List;

public class MemberAdapter extends AbsListAdapter<Member> {


    public MemberAdapter(Context context, List<Member> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder  viewHolder = null;
        // Inflation and the view lookup happen only for a new row; recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
            convertView = mInflater
                    .inflate(R.layout.view_member_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.select = (SelectinfoView) convertView
                    .findViewById(R.id.member_list_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Both texts are set on every bind, so a recycled row never shows the previous member's
        // values.
        viewHolder.select.setMessageText(getItem(position).getNickname());
        viewHolder.select.setLaberText(getItem(position).getRemark());

        return  convertView;
    }


    class ViewHolder {
        SelectinfoView select;
    }

}
