/*
 * Fills list rows with Topic data: name, tweet count, read count and image. getRealView reuses a
 * row when it carries a ViewHolder tag and otherwise inflates list_cell_new_tweet, then binds the
 * topic found at that position in mDatas.
 */
package net.bravevel.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrevio.healthy.R;

import net.bravevel.app.base.ListBaseAdapter;
import net.bravevel.app.bean.Topic;
import net.bravevel.app.util.ImageDisplayUtil;

public class NewTweetAdapter extends ListBaseAdapter<Topic> {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        final ViewHolder vh;
        // A recycled view without a tag has no holder to reuse, so it is handled like a missing
        // view and a new row is inflated.
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(context, R.layout.list_cell_new_tweet, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // The position indexes mDatas directly, so it must lie within the list's bounds.
        Topic topic = mDatas.get(position);
        vh.title.setText(topic.getTopic_name());
        // The count is the format argument of the tweet_count string resource, and read_count is
        // formatted the same way.
        vh.commentCount.setText(context.getString(R.string.tweet_count,
                topic.getTweet_count()));
        vh.readCount.setText(context.getString(R.string.read_count,
                topic.getRead_count()));
        // Clearing it to transparent removes any background left from the row's previous use
        // before the new image loads.
        vh.image.setBackgroundColor(Color.TRANSPARENT);
        // Loads the topic's image URL center-cropped into the row's image view.
        ImageDisplayUtil.showCenterCrop(context, vh.image, topic.getImage_url());

        return convertView;
    }

    /**
     * ButterKnife fills these fields in the constructor through
     * NewTweetAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.topic_title)
        TextView title;
        @BindView(R.id.topic_comment)
        TextView commentCount;
        @BindView(R.id.topic_read)
        TextView readCount;
        @BindView(R.id.topic_iv)
        ImageView image;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
