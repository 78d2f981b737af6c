/*
 * Binds a list of TB_Notification rows to list item views, reusing each inflated row through a
 * ViewHolder kept in the view's tag. For relation-type rows, getView parses the stored JSON
 * content into a RelationListPojo to choose the text shown. setList only replaces the reference,
 * so callers must refresh the widget themselves.
 */
package com.telrevio.healthy.notificationcenter.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.notification.TB_Notification;
import com.telrevio.healthy.common.ImageUtils;
import com.telrevio.healthy.network.respPojo.pojo.relation.RelationListPojo;
import com.telrevio.healthy.util.JsonUtil;
import com.telrevio.healthy.view.RoundImageView;

import java.util.List;

public class NotificationAdapter extends BaseAdapter {
    /**
     * Value of TB_Notification.getType() that marks a relation row; NotificationManager creates
     * its rows with this same type 1.
     */
    public static final int RELATION =1;
    private Context context;
    private List<TB_Notification> list;


    public NotificationAdapter(Context context, List<TB_Notification> mList) {
        this.context = context;
        this.list = mList;
    }

    public List<TB_Notification> getList() {
        return list;
    }

    public void setList(List<TB_Notification> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because the constructor and setList store whatever reference
        // they are given.
        return list.size();
    }

    @Override
    public TB_Notification getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The child views are looked up once per inflated row and cached in the tag, so
            // recycled rows skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.view_notification_list_item, null);
            holder.title = convertView.findViewById(R.id.notification_item_title);
            holder.image = convertView.findViewById(R.id.notification_icon);
            holder.content = convertView.findViewById(R.id.notification_item_content);
            holder.date = convertView.findViewById(R.id.notification_item_date);
            holder.bottom = convertView.findViewById(R.id.layout_bottom);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int type = getItem(position).getType();
        if(type==RELATION){
            // The content is the pojo that NotificationManager serialized with
            // RelationListPojo.toJson, so it parses back to the same type.
            RelationListPojo pojo = JsonUtil.fromJson(getItem(position).getContent(),RelationListPojo.class);
            holder.title.setText(R.string.relation_account);
            // A null title hides the bottom area. Otherwise status 1 shows the apply string with
            // the nickname, statuses 2 to 4 show the title, and any other status leaves the text
            // the recycled row had.
            if(pojo.getTitle()!=null){
                holder.bottom.setVisibility(View.VISIBLE);
                if(pojo.getStatus()==1){
                    holder.content.setText(context.getString(R.string.notification_apply,pojo.getNickname()));
                }else if(pojo.getStatus()==2){
                    holder.content.setText(pojo.getTitle());

                }else if(pojo.getStatus()==3){
                    holder.content.setText(pojo.getTitle());

                }else if(pojo.getStatus()==4){
                    holder.content.setText(pojo.getTitle());

                }
            }else{
                holder.bottom.setVisibility(View.GONE);
            }

            Drawable drawable = ImageUtils.ControlBitMap(context, R.drawable.relation_circle_green);
            holder.image.setBackground(drawable);
        }


        // The date is the only field set for every row, so rows whose type is not RELATION keep
        // the title, content and image this view showed before.
        holder.date.setText(getItem(position).getDate());
        return convertView;
    }

    class ViewHolder {
        TextView title;
        RoundImageView image;
        TextView content;
        TextView date;
        RelativeLayout bottom;
    }
}
