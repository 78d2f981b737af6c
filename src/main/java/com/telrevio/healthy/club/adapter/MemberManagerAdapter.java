/*
 * Shows club members in a management list, each row with a portrait, the nickname, a department
 * button and a delete button. Taps on either button go to the MemberManagerAdapterListener as the
 * row position, so the listener has to map that index back to its own copy of the list. Views are
 * recycled through a ViewHolder in the row tag, and setListData swaps the backing list.
 */
package com.telrevio.healthy.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;

import java.util.List;

import net.bravevel.app.util.ImageDisplayUtil;

public class MemberManagerAdapter extends BaseAdapter {
    private String TAG = "MemberManagerAdapter";
    private LayoutInflater mInflater;
    private Context mContext;
    private List<TB_ClubMemberList> listData;
    private MemberManagerAdapterListener mMemberManagerAdapterListener;
    /**
     * Starts at 0 and is set back to 0 by clearClickType; getClickType reports its current value.
     */
    private int clickType = 0;

    public MemberManagerAdapter(Context context, List<TB_ClubMemberList> dataList,
            MemberManagerAdapterListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        listData = dataList;
        mMemberManagerAdapterListener = listener;
    }

    /**
     * Swaps the backing list reference only; call notifyDataSetChanged afterwards so the ListView
     * redraws.
     */
    public void setListData(List<TB_ClubMemberList> dataList) {
        listData = dataList;
    }

    public void clearClickType() {
        clickType = 0;
    }

    public int getClickType() {
        return clickType;
    }

    /**
     * Both callbacks receive the adapter position, not a member id.
     */
    public interface MemberManagerAdapterListener {
        void onBtnEdit(int position);

        void onBtnDelete(int position);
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
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_club_member_manager_item, null);
            viewHolder = new ViewHolder();

            viewHolder.imgvPhoto = (ImageView) convertView.findViewById(R.id.imgvPhoto);
            viewHolder.textName = (TextView) convertView.findViewById(R.id.textName);
            viewHolder.btnDepartment = (Button) convertView.findViewById(R.id.btnDepartment);
            viewHolder.btnDelete = (Button) convertView.findViewById(R.id.btnDelete);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (viewHolder != null) {
            TB_ClubMemberList data = listData.get(position);
            // A null entry leaves the row's text and photo as they were, which on a recycled view
            // means the previous member's data.
            if (data != null) {
                viewHolder.textName.setText(data.getNickName());
                // The department name serves as the button's label; tapping the button calls
                // onBtnEdit.
                viewHolder.btnDepartment.setText(data.getDepartmentName());

                ImageDisplayUtil.showCirCleView(mContext, viewHolder.imgvPhoto, data.getPortrait());
            }
            // Attached whether or not the entry is null, and reassigned on each bind so that the
            // captured position matches the row currently shown.
            viewHolder.btnDepartment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMemberManagerAdapterListener != null) {
                        mMemberManagerAdapterListener.onBtnEdit(position);
                    }
                }
            });

            viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMemberManagerAdapterListener != null) {
                        mMemberManagerAdapterListener.onBtnDelete(position);
                    }
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        ImageView imgvPhoto;
        TextView textName;
        Button btnDepartment;
        Button btnDelete;
    }
}
