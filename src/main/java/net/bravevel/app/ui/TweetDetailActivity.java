/*
 * Fills the list-row layout of a tweet from the Tweet parcel in the launching intent, and keeps no
 * state after onCreate apart from the grid's click listener. A missing parcel closes the screen at
 * once. Text, counts and like users are set first, and the picture grid comes last because its
 * no-pictures branch returns early.
 */
package net.bravevel.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevio.healthy.R;

import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.bean.Image;
import net.bravevel.app.bean.Tweet;
import net.bravevel.app.emoji.InputHelper;
import net.bravevel.app.view.NineGridlayout;
import net.bravevel.app.widget.AvatarView;
import net.bravevel.app.widget.MyURLSpan;

/**
 * One tweet (UIHelper.showTweetDetail): its author, time, text with links and emoji, pictures, likes and
 * comment count.
 */
public class TweetDetailActivity extends Activity {

    public static final String EXTRA_TWEET = "tweet";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_cell_tweet);
        // UIHelper.showTweetDetail puts the tweet here under EXTRA_TWEET; finish() plus return
        // keeps the code below from reading a null tweet.
        final Tweet tweet = getIntent().getParcelableExtra(EXTRA_TWEET);
        if (tweet == null) {
            finish();
            return;
        }
        AvatarView face = (AvatarView) findViewById(R.id.iv_tweet_face);
        face.setUserInfo(tweet.getAuthorid(), tweet.getAuthor());
        face.setAvatarUrl(tweet.getPortrait());
        ((TextView) findViewById(R.id.tv_tweet_name)).setText(tweet.getNickname());
        ((TextView) findViewById(R.id.tv_tweet_time)).setText(net.bravevel.app.util.StringUtils.friendly_time(tweet.getPubDate()));
        // The body is parsed as HTML, its emoji codes are swapped for images, and its URLSpans are
        // replaced by MyURLSpan so that a tap opens the browser.
        MyURLSpan.parseLinkText((TextView) findViewById(R.id.tweet_item),
                InputHelper.displayEmoji(getResources(), Html.fromHtml(String.valueOf(tweet.getBody()).trim())));
        ((TextView) findViewById(R.id.tv_like_state)).setText(tweet.getLikeCount() + "");
        ((TextView) findViewById(R.id.tv_tweet_comment_count)).setText(tweet.getCommentCount() + "");
        tweet.setLikeUsers(this, (TextView) findViewById(R.id.tv_likeusers), false);
        // The single-picture view of the row layout is always hidden; every picture, whether one
        // or many, goes through the nine-grid.
        findViewById(R.id.iv_tweet_image).setVisibility(View.GONE);
        final ArrayList<String> urls = tweet.getImgList();
        NineGridlayout grid = (NineGridlayout) findViewById(R.id.iv_ngrid_layout);
        if (urls == null || urls.isEmpty()) {
            grid.setVisibility(View.GONE);
            return;
        }
        List<Image> images = new ArrayList<>();
        for (String url : urls) {
            // Every picture gets the same fixed sizes 1000 and 500; none are read from the
            // pictures themselves.
            images.add(new Image(url, 1000, 500));
        }
        grid.setImagesData(images);
        grid.setOnItemClickListener(new NineGridlayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewGroup parent, int position) {
                // The preview gets the tapped index and all addresses, so with 3 pictures a tap on
                // the second opens at position 1 of a 3-element array.
                ImagePreviewActivity.showImagePrivew(TweetDetailActivity.this, position, urls.toArray(new String[0]));
            }
        });
    }
}
