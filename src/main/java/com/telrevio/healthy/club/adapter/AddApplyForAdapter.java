/*
 * Feeds a list of pending club join applications into a ListView, one row per
 * TB_ClubAddApplyForList entry, showing portrait, nickname and description with approve and ignore
 * buttons. Row views are recycled through a ViewHolder kept in the view tag. Button taps are not
 * handled here but are passed to the AddApplyForAdapterListener given at construction, as agree or
 * refuse with the entry's getAppyUID value.
 */
package com.telrevio.healthy.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubAddApplyForList;
import com.telrevio.healthy.view.RoundImageView;
import com.socks.library.KLog;

import java.util.List;

import net.bravevel.app.util.ImageDisplayUtil;

public class AddApplyForAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Held by reference as passed in and must not be null, since getCount calls size() on it
     * directly.
     */
    private List<TB_ClubAddApplyForList> listData;
    /**
     * May be null, in which case both row buttons do nothing when tapped.
     */
    private AddApplyForAdapterListener mAddApplyForAdapterListener;

    public AddApplyForAdapter(Context context, List<TB_ClubAddApplyForList> data, AddApplyForAdapterListener listener) {
        mContext = context;
        listData = data;
        mInflater = LayoutInflater.from(context);
        mAddApplyForAdapterListener = listener;
    }

    /**
     * Callback for the two row buttons; each method receives the value read from getAppyUID of the
     * row's entry.
     */
    public interface AddApplyForAdapterListener{
        void agree(long appyID);
        void refuse(long appyID);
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
            convertView = mInflater.inflate(R.layout.layout_club_add_applyfor_item, null);
            viewHolder = new ViewHolder();

            viewHolder.imgvPhoto = (RoundImageView) convertView.findViewById(R.id.imgvPhoto);
            viewHolder.textName = (TextView) convertView.findViewById(R.id.textName);
            viewHolder.textIntroduction = (TextView) convertView.findViewById(R.id.textIntroduce);
            viewHolder.btnApprove = (Button) convertView.findViewById(R.id.btnApprove);
            viewHolder.btnIgnore = (Button) convertView.findViewById(R.id.btnIgnore);

            // The holder rides in the tag so that a recycled row skips the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (viewHolder != null) {
            TB_ClubAddApplyForList data = listData.get(position);
            // A null nickname or description is shown as empty text, so no old text from a
            // recycled row is left behind.
            viewHolder.textName.setText(data.getNickname() == null ? "" : data.getNickname());
            viewHolder.textIntroduction.setText(data.getDesc() == null ? "" : data.getDesc());
            // Listeners are reassigned on every bind, so a recycled row reports its current
            // position rather than the one it was first built for.
            viewHolder.btnApprove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddApplyForAdapterListener != null) {
                        // The entry is looked up again at click time, so the id comes from
                        // whatever sits at this index in the list when the button is tapped.
                        long id = listData.get(position).getAppyUID();
                        mAddApplyForAdapterListener.agree(id);
                    }
                }
            });
            viewHolder.btnIgnore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddApplyForAdapterListener != null) {
                        long id = listData.get(position).getAppyUID();
                        mAddApplyForAdapterListener.refuse(id);
                    }
                }
            });

            viewHolder.textIntroduction.setText(data.getDesc());
            // The portrait is loaded into the round image view through ImageDisplayUtil, using the
            // context held by the adapter.
            ImageDisplayUtil.showCirCleView(mContext, viewHolder.imgvPhoto, data.getPortraiturl());
            KLog.d(data.getPortraiturl());
        }
        return convertView;
    }

    class ViewHolder {
        RoundImageView imgvPhoto;
        TextView textName;
        TextView textIntroduction;
        Button btnApprove;
        Button btnIgnore;
    }
}
