/*
 * A topic fixed at construction except for its tweet count, passed between screens as a Parcel.
 * Its Parcel order is topicid, topic_name, categoryid, read_count, image_url, tweet_count.
 */
package net.bravevel.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The topic a tweet list shows (TopicActivity's "topic_item"): handed from the topic list to TweetsFragment and
 * back with its tweet count brought up to date.
 */
public class TopicItem implements Parcelable {

    private int topicid;
    private String topic_name;
    private int categoryid;
    private long read_count;
    private String image_url;
    private long tweet_count;

    /**
     * The parameter order matches the Parcel order, which the Parcel constructor below relies on.
     */
    public TopicItem(int topicid, String topic_name, int categoryid, long read_count, String image_url, long tweet_count) {
        this.topicid = topicid;
        this.topic_name = topic_name;
        this.categoryid = categoryid;
        this.read_count = read_count;
        this.image_url = image_url;
        this.tweet_count = tweet_count;
    }

    protected TopicItem(Parcel in) {
        // Java evaluates the arguments left to right, so these reads follow writeToParcel's order
        // and each value lands in the matching constructor parameter; reordering either one breaks
        // the other.
        this(in.readInt(), in.readString(), in.readInt(), in.readLong(), in.readString(), in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(topicid);
        dest.writeString(topic_name);
        dest.writeInt(categoryid);
        dest.writeLong(read_count);
        dest.writeString(image_url);
        dest.writeLong(tweet_count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds a TopicItem from a Parcel through this CREATOR.
     */
    public static final Creator<TopicItem> CREATOR = new Creator<TopicItem>() {
        @Override
        public TopicItem createFromParcel(Parcel in) {
            return new TopicItem(in);
        }

        @Override
        public TopicItem[] newArray(int size) {
            return new TopicItem[size];
        }
    };

    public int getTopicid() {
        return topicid;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public int getCategoryid() {
        return categoryid;
    }

    public long getRead_count() {
        return read_count;
    }

    public String getImage_url() {
        return image_url;
    }

    public long getTweet_count() {
        return tweet_count;
    }

    /**
     * The only setter, so tweet_count is the only field that can change after construction.
     */
    public void setTweet_count(long tweet_count) {
        this.tweet_count = tweet_count;
    }
}
