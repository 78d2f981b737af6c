/*
 * Renders one of two rankings, members or departments, from two TB_ClubMemberList lists passed in
 * together; type picks which list getCount, getItem and getView read. Each row shows a rank
 * number, a name, calories in Kcal and a round portrait. Rows are recycled through a ViewHolder in
 * the row tag.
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
import com.socks.library.KLog;

import java.util.List;

import net.bravevel.app.util.ImageDisplayUtil;

public class MemberRankingAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<TB_ClubMemberList> listMemberRankingData;
    private List<TB_ClubMemberList> listDepartmentRankingData;
    /**
     * Fixed at construction; any value other than 0 selects the department list.
     */
    private long type;//0为成员 1为部门

    /**
     * Only the list chosen by rankType is read by the methods here; the other one is never
     * touched.
     */
    public MemberRankingAdapter(Context context, long rankType, List<TB_ClubMemberList> dataMemberRankingList,
            List<TB_ClubMemberList> dataDepartmentRankingList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        type = rankType;
        listMemberRankingData = dataMemberRankingList;
        listDepartmentRankingData = dataDepartmentRankingList;
    }

    @Override
    public int getCount() {
        return type == 0 ? listMemberRankingData.size() : listDepartmentRankingData.size();
    }

    @Override
    public Object getItem(int position) {
        return type == 0 ? listMemberRankingData.get(position) : listDepartmentRankingData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself, so ids are 0-based indices.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_club_member_ranking_item, null);
            viewHolder = new ViewHolder();

            viewHolder.imgvPhoto = (RoundImageView) convertView.findViewById(R.id.imgvPhoto);
            viewHolder.textRanking = (TextView) convertView.findViewById(R.id.textRanking);
            viewHolder.textName = (TextView) convertView.findViewById(R.id.textName);
            viewHolder.textCalorie = (TextView) convertView.findViewById(R.id.textCalorie);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (viewHolder != null) {
            if (type == 0) {//成员排行榜
                TB_ClubMemberList data = listMemberRankingData.get(position);
                if (data != null) {
                    // The rank is the 1-based position, so the list must already be sorted in
                    // ranking order; index 0 shows 1.
                    viewHolder.textRanking.setText((position + 1) + "");
                    viewHolder.textName.setText(data.getNickName());
                    // Shows calories with Kcal appended; for example, 1200 is shown as 1200Kcal.
                    viewHolder.textCalorie.setText(data.getCalories()+"Kcal");
                    ImageDisplayUtil.showCirCleView(mContext, viewHolder.imgvPhoto, data.getPortrait());
                }
            } else {//部门排行榜

                // Department rows use the same member fields: getNickName supplies the name shown
                // and getPortrait the image.
                TB_ClubMemberList data = listDepartmentRankingData.get(position);
                if (data != null) {
                    viewHolder.textRanking.setText((position + 1) + "");
                    viewHolder.textName.setText(data.getNickName());
                    viewHolder.textCalorie.setText(data.getCalories()+"Kcal");
                    ImageDisplayUtil.showCirCleView(mContext, viewHolder.imgvPhoto, data.getPortrait());
                    KLog.i(data.getPortrait());
                }
            }
        }
        return convertView;
    }

    class ViewHolder {
        RoundImageView imgvPhoto;
        TextView textRanking;
        TextView textName;
        TextView textCalorie;
    }
}
