/*
 * Binds club ranking entries (TB_ClubRanking) to list rows that show a medal for the top three,
 * the club name, member count, calories with a localized unit, a remark and the logo. The unit
 * strings and the current user's club IDs are read once in the constructor, so later changes to
 * them are not seen by this adapter. Rows are recycled through a ViewHolder kept in the view tag,
 * and setListData swaps the whole backing list.
 */
package com.telrevio.healthy.club.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubRanking;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.socks.library.KLog;

import java.util.List;

import net.bravevel.app.util.ImageDisplayUtil;

public class ClubRankingAdapter extends BaseAdapter {

    private final String TAG = "ClubRankingAdapter";
    private LayoutInflater mInflater;
    private Context mContext;
    private List<TB_ClubRanking> listData;
    /**
     * Loaded once from resources and appended to the count by getStrMemberNum.
     */
    private String textUnitsPeople;
    private String textUnitsCalorie;
    /**
     * Snapshot taken from ClubUtil.getMyClubListIDs at construction; it may be null, which
     * isMyClub treats as no match.
     */
    private long[] myClubIDs;

    public ClubRankingAdapter(Context context, List<TB_ClubRanking> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        listData = list;
        textUnitsPeople = mContext.getString(R.string.club_units_people);
        textUnitsCalorie = mContext.getString(R.string.club_units_calorie);
        myClubIDs = ClubUtil.getMyClubListIDs();
    }

    /**
     * Replaces the reference only; the ListView redraws with the new list only after
     * notifyDataSetChanged is called on this adapter.
     */
    public void setListData(List<TB_ClubRanking> list) {
        listData = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_club_list_item, null);
            viewHolder.imgvRanking = (ImageView) convertView.findViewById(R.id.imgvRanking);
            viewHolder.imgvPhoto = (ImageView) convertView.findViewById(R.id.imgvPhoto);
            viewHolder.textName = (TextView) convertView.findViewById(R.id.textName);
            viewHolder.textMemberNum = (TextView) convertView.findViewById(R.id.textMemberNum);
            viewHolder.textCalorie = (TextView) convertView.findViewById(R.id.textCalorie);
            viewHolder.textIntroduce = (TextView) convertView.findViewById(R.id.textIntroduce);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TB_ClubRanking tb_club = listData.get(position);

        // Only the first three positions get a medal. For example, position 2 falls to the default
        // branch and shows club_rank_third, while position 3 hides the image with GONE so that it
        // takes no space.
        if (position < 3) {
            int idBmp = R.drawable.club_rank_first;
            switch (position) {
                case 0:
                    idBmp = R.drawable.club_rank_first;
                    break;
                case 1:
                    idBmp = R.drawable.club_rank_second;
                    break;
                default:
                    idBmp = R.drawable.club_rank_third;
            }
            // The bitmap is decoded from resources each time a top-three row is bound.
            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), idBmp);
            viewHolder.imgvRanking.setVisibility(View.VISIBLE);
            viewHolder.imgvRanking.setImageBitmap(bmp);
        } else {
            // Hidden on purpose, because a recycled row may still show a medal from an earlier
            // position.
            viewHolder.imgvRanking.setVisibility(View.GONE);
        }

        viewHolder.textName.setText(tb_club.getClubName());
        // Concatenating with an empty string turns the count into text for setText.
        viewHolder.textMemberNum.setText(tb_club.getMemberCount() + "");
        // The calorie value is followed directly by the club_units_calorie string, with nothing in
        // between.
        viewHolder.textCalorie.setText(tb_club.getCalories() + textUnitsCalorie);
        viewHolder.textIntroduce.setText(tb_club.getRemark());
        ImageDisplayUtil.showCirCleView2(mContext, viewHolder.imgvPhoto, tb_club.getClubLogo());
        KLog.e(tb_club.getClubLogo());
        return convertView;
    }

    /**
     * Scans myClubIDs in order and returns true at the first equal id; it returns false when the
     * array is null, empty or has no match.
     */
    private boolean isMyClub(long _id) {
        if (myClubIDs != null) {
            for (int i = 0; i < myClubIDs.length; i++) {
                if (myClubIDs[i] == _id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Pads the count plus the people unit with trailing spaces so that shorter numbers take more
     * room: 5 gets five spaces, 42 four, 999 three, 1234 two, 12345 one, and 100000 or more none.
     * Negative counts fall into the first branch and get five.
     */
    private String getStrMemberNum(long num) {
        String text = num + textUnitsPeople;
        if (num < 10) {
            text += "     ";
        } else if (num < 100) {
            text += "    ";
        } else if (num < 1000) {
            text += "   ";
        } else if (num < 10000) {
            text += "  ";
        } else if (num < 100000) {
            text += " ";
        }
        return text;
    }

    class ViewHolder {
        ImageView imgvRanking;
        ImageView imgvPhoto;
        TextView textName;
        TextView textMemberNum;
        TextView textCalorie;
        TextView textIntroduce;
    }
}
