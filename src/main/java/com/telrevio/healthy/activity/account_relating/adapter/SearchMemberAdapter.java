/*
 * Shows member search results with a portrait, nickname, gender and height. It reads the list it
 * was given by reference, so changes the caller makes to that list show after
 * `notifyDataSetChanged`. Rows are recycled through a view holder.
 */
package com.telrevio.healthy.activity.account_relating.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.account_relating.pojo.MemberProfile;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.view.RoundImageView;

import java.util.List;

import net.bravevel.app.util.ImageDisplayUtil;

public class SearchMemberAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's own list instance; the count and the items are read from it live.
     */
    private List<MemberProfile> list;

    public SearchMemberAdapter(Context context, List<MemberProfile> mList){
        this.context = context;
        this.list = mList;
    }

    public List<MemberProfile> getList() {
        return list;
    }

    /**
     * Only swaps the reference; the caller must still call `notifyDataSetChanged` to redraw.
     */
    public void setList(List<MemberProfile> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MemberProfile getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // A new row is inflated and its four views are cached; recycled rows reuse the holder
            // from their tag.
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_search_member_list_item, null);
            viewHolder.nickName = (TextView) convertView.findViewById(R.id.member_nickname_relation);
            viewHolder.image = (RoundImageView) convertView.findViewById(R.id.member_photo_relation);
            viewHolder.gender = (TextView) convertView.findViewById(R.id.member_gender_relation);
            viewHolder.height = (TextView) convertView.findViewById(R.id.member_height_relation);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String genderStr;

        // Gender 1 gets "男"; every other value, including 0, gets "女".
        if (getItem(position).getGender() == 1) {
            genderStr = "男";
        } else {
            genderStr = "女";
        }

        // A null nickname shows "--" so that the row never keeps a recycled row's text.
        viewHolder.nickName.setText(getItem(position).getNick() == null ? "--" : getItem(position).getNick());
        viewHolder.gender.setText(context.getString(R.string.relation_search_gender, genderStr));
        // The height is turned into text first, for example 170 becomes "170", which is then
        // placed into the height format string.
        viewHolder.height.setText(context.getString(R.string.relation_search_height, String.valueOf(getItem(position).getHeight())));

        // A null portrait URL sets the default picture, so that a recycled row doesn't keep the
        // previous member's image. Any exception during loading is only printed, and the row still
        // returns.
        try {
            if (getItem(position).getPortrait_url() != null) {
                LogUtil.i("position : " + position + "     " + getItem(position).getPortrait_url());
                ImageDisplayUtil.showCirCleView(context, viewHolder.image, getItem(position).getPortrait_url());
            } else {
                viewHolder.image.setImageResource(R.drawable.user_pic_bg);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return convertView;
    }

    class ViewHolder {
        RoundImageView image;
        TextView nickName;
        TextView height;
        TextView gender;
    }

}
