/*
 * Shows Tweet items through a grid adapter that also supports header and footer layouts.
 * onCreateHolder inflates each item row, makes this adapter its click listener and sizes the
 * picture. onBindItemView fills picture, body text, like count and liked state, and tags the row
 * with its Tweet.
 */
package net.bravevel.app.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.socks.library.KLog;

import java.util.List;

import net.bravevel.app.bean.Tweet;
import net.bravevel.app.util.ImageDisplayUtil;
import net.bravevel.app.util.TDevice;
import net.bravevel.app.util.URLUtils;

/**
 * 自定义的Adapter的实现
 */

public class MyAdapter extends GridLayoutAdapter<Tweet> implements View.OnClickListener {

    /**
     * Set only by the two-argument constructor; onBindItemView passes it to the image loader.
     */
    private Context mContext;

    /**
     * Holds the four item_content views so they are looked up once per inflated row, not on every
     * bind.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView desc;
        ImageView ivLike;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.title);
            desc = (TextView) itemView.findViewById(R.id.desc);
            ivLike = (ImageView) itemView.findViewById(R.id.iv_like);
        }
    }

    public MyAdapter(List<Tweet> mList, int headerRes) {
        super(mList, headerRes);
    }

    public MyAdapter(Context context, List<Tweet> mList) {
        super(mList);
        mContext = context;
    }


    public MyAdapter(List<Tweet> mList, int headerRes, int footerRes) {
        super(mList, headerRes, footerRes);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content, parent, false);
        // The whole row view is the tap target, not just the picture.
        view.setOnClickListener(this);
        ItemViewHolder holder = new ItemViewHolder(view);
        // The picture height is half the screen width, for example 540 px on a 1080 px wide
        // screen; the declared width is kept.
        ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
        KLog.d("width = " + layoutParams.width + " height =" + layoutParams.height);
        int width = TDevice.getDisplayMetrics().widthPixels;
        layoutParams.height = width / 2;
        holder.icon.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    protected void onBindHeaderView(View headerView) {
        Log.e("TAG", "这是HeadView数据绑定的过程");
        ImageView mIvlATM = (ImageView) headerView.findViewById(R.id.icon);
    }

    @Override
    protected void onBindFooterView(View footerView) {
        Log.e("TAG", "这是FootView数据绑定的过程");
    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder holder, Tweet tweet) {
        // The cast holds because onCreateHolder builds every item holder as an ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        ImageDisplayUtil.showCenterCrop(mContext, itemViewHolder.icon, URLUtils.getTweetPicUrl(tweet.getImgBig()));
        itemViewHolder.title.setText(tweet.getBody());
        // Concatenating with an empty string passes the count as text; an int argument would pick
        // setText's resource-id overload.
        itemViewHolder.desc.setText(tweet.getLikeCount() + "");
        // The row's tag carries its Tweet, so a click on the view can tell which item was tapped.
        itemViewHolder.itemView.setTag(tweet);
        // An isLike value of 1 shows the like icon selected; any other value shows it unselected.
        itemViewHolder.ivLike.setSelected(tweet.getIsLike() == 1);
    }
}
