package net.bravevel.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import net.bravevel.app.bean.Tweet;
import net.bravevel.app.ui.TweetDetailActivity;

/**
 * Opens the community screens.
 */
public class UIHelper {

    public static void showTweetDetail(Context context, Tweet tweet, long tweetId) {
        showTweetDetail(context, tweet, tweetId, false);
    }

    /** Shows one tweet (the one the lists hold, whose id is tweetId; club: a post of the user's club). */
    public static void showTweetDetail(Context context, Tweet tweet, long tweetId, boolean club) {
        Intent intent = new Intent(context, TweetDetailActivity.class);
        intent.putExtra(TweetDetailActivity.EXTRA_TWEET, (android.os.Parcelable) tweet);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
