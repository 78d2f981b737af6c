/*
 * Starts the tweet-publishing service by packing a Tweet into an intent with a fixed action,
 * bundle key and this app's package.
 */
package net.bravevel.app.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.util.LogUtil;

import net.bravevel.app.bean.Tweet;

public class ServerTaskUtils {

    /**
     * @描述:启动服务-pubTweet服务
     */
    public static void pubTweet(Context mContext, Tweet tweet) {
        LogUtil.i("serverTaskUtils" + tweet.getBody() + "--authorid=" + tweet.getAuthorid());
        Intent intent = new Intent("net.bravevel.app.ACTION_PUB_TWEET");
        Bundle bundle = new Bundle();
        // The tweet travels as a Parcelable under this key, so a reader must use the same key.
        bundle.putParcelable("BUNDLE_PUB_TWEET_TASK", tweet);
        intent.putExtras(bundle);
        // Limiting the intent to this app's package makes it explicit, as startService requires on
        // newer Android releases.
        intent.setPackage(MelsaviaApplication.getInstance().getPackageName());
        mContext.startService(intent);
    }


}
