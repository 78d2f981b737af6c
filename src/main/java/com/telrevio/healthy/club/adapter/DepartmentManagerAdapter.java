/*
 * Binds a list of TB_ClubDepartmentList rows to list items, showing each department's name and
 * then its member count followed by the localized people unit. Rows are recycled through a
 * ViewHolder kept as the view's tag, so each inflated row looks up its two TextViews only once.
 * The list is held by reference, so changes to it appear after the list is notified.
 */
package com.telrevio.healthy.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubDepartmentList;

import java.util.List;

/**
 * The club's departments (DepartmentManagerActivity): name and member count of each.
 */
public class DepartmentManagerAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<TB_ClubDepartmentList> listData;

    public DepartmentManagerAdapter(Context context, List<TB_ClubDepartmentList> listData) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.listData = listData;
    }

    @Override
    public int getCount() {
        // Read on every call, so the count follows the held list as it changes.
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, the layout params of the XML root are not applied to the row.
            convertView = mInflater.inflate(R.layout.layout_club_department_item, null);
            viewHolder = new ViewHolder();
            viewHolder.textName = (TextView) convertView.findViewById(R.id.textName);
            viewHolder.textMemberCount = (TextView) convertView.findViewById(R.id.textMemberCount);
            convertView.setTag(viewHolder);
        } else {
            // Only rows inflated above come back here, so the tag is always a ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TB_ClubDepartmentList data = listData.get(position);
        viewHolder.textName.setText(data.getDepartmentName());
        // The count and the unit are joined with no space; 12 members show as "12" directly
        // followed by the unit string.
        viewHolder.textMemberCount.setText(data.getMemberCount() + mContext.getString(R.string.club_units_people));
        return convertView;
    }

    class ViewHolder {
        TextView textName;
        TextView textMemberCount;
    }
}
