/*
 * Supplies one row per department: a checkbox labelled with the department's name and ticked from
 * the boolean array at the same position. The adapter reads the array it was given on every
 * getView and never changes it, so whoever changes that array decides which rows appear ticked.
 */
package com.telrevio.healthy.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubDepartmentList;

import java.util.List;

/**
 * The departments a member can be moved to (ChangeDepartmemActivity, DepartmentDialog); listDataCheck marks the
 * one chosen, which the caller keeps and the rows show.
 */
public class MoveMemberDepartmentDlgAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<TB_ClubDepartmentList> listData;
    /**
     * Indexed in parallel with listData, so it must have at least listData.size() entries or
     * getView throws ArrayIndexOutOfBoundsException.
     */
    private boolean[] listDataCheck;

    public MoveMemberDepartmentDlgAdapter(Context context, List<TB_ClubDepartmentList> listData, boolean[] listDataCheck) {
        mInflater = LayoutInflater.from(context);
        this.listData = listData;
        this.listDataCheck = listDataCheck;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list's contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a new row is inflated from the layout.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_club_department_check_item, null);
        }
        CheckBox check = (CheckBox) convertView.findViewById(R.id.checkDepartment);
        check.setText(listData.get(position).getDepartmentName());
        // Set on every call, because a recycled row still carries the tick state of the department
        // it showed before.
        check.setChecked(listDataCheck[position]);
        return convertView;
    }
}
