/*
 * Binds a list of TB_ClubMemberList rows to grid cells, each showing the member's nickname and
 * portrait in a round image view. Cells are recycled through a ViewHolder kept as the view's tag,
 * so the image and text views are looked up only once per inflated cell. The list is held by
 * reference, so changes to it appear after the grid is notified.
 */
package com.telrevio.healthy.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.view.RoundImageView;

import java.util.List;

import net.bravevel.app.util.ImageDisplayUtil;

/**
 * The club's members as a grid (MemberListActivity): portrait and name of each.
 */
public class MemberListGridAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<TB_ClubMemberList> listData;

    public MemberListGridAdapter(Context context, List<TB_ClubMemberList> listData) {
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
        // The position serves as the id, so ids are not stable when members are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, the layout params of the XML root are not applied to the cell.
            convertView = mInflater.inflate(R.layout.layout_club_member_grid_item, null);
            viewHolder = new ViewHolder();
            viewHolder.imgvPhoto = (RoundImageView) convertView.findViewById(R.id.imgvPhoto);
            viewHolder.textName = (TextView) convertView.findViewById(R.id.textName);
            convertView.setTag(viewHolder);
        } else {
            // Only cells inflated above come back here, so the tag is always a ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TB_ClubMemberList data = listData.get(position);
        viewHolder.textName.setText(data.getNickName());
        // The portrait is set on every bind, recycled cell or not, so a reused cell is given this
        // member's portrait and not the previous one's.
        ImageDisplayUtil.showCirCleView(mContext, viewHolder.imgvPhoto, data.getPortrait());
        return convertView;
    }

    class ViewHolder {
        RoundImageView imgvPhoto;
        TextView textName;
    }
}
