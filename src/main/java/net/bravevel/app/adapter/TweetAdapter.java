/*
 * Binds one tweet to each reused list_cell_tweet row: avatar, name, time, body text, like and
 * comment counts, liking users, and a nine-cell picture grid whose cells open ImagePreviewActivity
 * at the tapped index. When mine is set, a delete button is shown, and it calls the list's own
 * long-click listener for the row. Deleting therefore goes through the same handler as a long
 * press.
 */
package net.bravevel.app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telrevio.healthy.R;

import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.base.ListBaseAdapter;
import net.bravevel.app.bean.Image;
import net.bravevel.app.bean.Tweet;
import net.bravevel.app.emoji.InputHelper;
import net.bravevel.app.ui.ImagePreviewActivity;
import net.bravevel.app.util.StringUtils;
import net.bravevel.app.view.NineGridlayout;
import net.bravevel.app.widget.AvatarView;
import net.bravevel.app.widget.MyURLSpan;

/**
 * The rows of a tweet list (TweetsFragment): author, time, text, pictures, likes and comments. In the user's own
 * list (setMine) each row has a delete button, which opens the list's long-press choices (copy, delete).
 */
public class TweetAdapter extends ListBaseAdapter<Tweet> {

    private boolean mine;

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    @Override
    protected View getRealView(int position, View convertView, final ViewGroup parent) {
        final Context context = parent.getContext();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_cell_tweet, null);
        }
        final View row = convertView;
        final Tweet tweet = mDatas.get(position);
        AvatarView face = (AvatarView) row.findViewById(R.id.iv_tweet_face);
        face.setUserInfo(tweet.getAuthorid(), tweet.getAuthor());
        face.setAvatarUrl(tweet.getPortrait());
        ((TextView) row.findViewById(R.id.tv_tweet_name)).setText(tweet.getNickname());
        ((TextView) row.findViewById(R.id.tv_tweet_time)).setText(StringUtils.friendly_time(tweet.getPubDate()));
        // The body is parsed as HTML first, then emoji images are put in, then links are made
        // clickable; String.valueOf turns a null body into the text "null".
        MyURLSpan.parseLinkText((TextView) row.findViewById(R.id.tweet_item),
                InputHelper.displayEmoji(context.getResources(), Html.fromHtml(String.valueOf(tweet.getBody()).trim())));
        ((TextView) row.findViewById(R.id.tv_like_state)).setText(String.valueOf(tweet.getLikeCount()));
        ((TextView) row.findViewById(R.id.tv_tweet_comment_count)).setText(String.valueOf(tweet.getCommentCount()));
        tweet.setLikeUsers(context, (TextView) row.findViewById(R.id.tv_likeusers), true);
        // The single image view is always hidden; pictures are shown only through the nine-cell
        // grid.
        row.findViewById(R.id.iv_tweet_image).setVisibility(View.GONE);

        View delete = row.findViewById(R.id.tv_del);
        delete.setVisibility(mine ? View.VISIBLE : View.GONE);
        // The listener is set on every bind, even when the button is hidden, so a reused row never
        // keeps a listener that points at an older row.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parent is cast to AdapterView, so this adapter must sit in an AdapterView such
                // as a ListView.
                AdapterView<?> list = (AdapterView<?>) parent;
                if (list.getOnItemLongClickListener() != null) {
                    // The position is looked up from the row when it is clicked, not taken from
                    // the bind, because a recycled row may by then show another tweet.
                    int pos = list.getPositionForView(row);
                    // The position is passed both as the position and as the id.
                    list.getOnItemLongClickListener().onItemLongClick(list, row, pos, pos);
                }
            }
        });

        NineGridlayout grid = (NineGridlayout) row.findViewById(R.id.iv_ngrid_layout);
        final ArrayList<String> urls = tweet.getImgList();
        if (urls == null || urls.isEmpty()) {
            grid.setVisibility(View.GONE);
        } else {
            grid.setVisibility(View.VISIBLE);
            List<Image> images = new ArrayList<>();
            for (String url : urls) {
                // Each picture gets the same fixed size values, since a tweet carries only the
                // picture addresses.
                images.add(new Image(url, 1000, 500));
            }
            grid.setImagesData(images);
            grid.setOnItemClickListener(new NineGridlayout.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ViewGroup parent, int position) {
                    // The preview gets every address of the tweet plus the tapped index; tapping
                    // the third cell opens it at index 2.
                    ImagePreviewActivity.showImagePrivew(context, position, urls.toArray(new String[0]));
                }
            });
        }
        return row;
    }
}
