/*
 * A topic that can travel both as a Serializable object and as a Parcel, with a getter and setter
 * for each field. The Parcel form writes topicid, topic_name, categoryid, read_count, tweet_count
 * and image_url in that order, and the Parcel constructor reads them in the same order. A field
 * added to one must be added at the same place in the other.
 */
package net.bravevel.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A community topic of one category, as the server's "topics" list gives it (NewTweetsFragment, RightMenuFragment):
 * its name, picture and how many read it and posted to it. Kept in the topic cache (Serializable, Gson) and handed
 * between the topic screens (Parcelable).
 */
public class Topic implements Serializable, Parcelable {

    private int topicid;
    private String topic_name;
    private int categoryid;
    /**
     * The counts are long, written and read with writeLong and readLong; changing one to int means
     * changing both Parcel methods.
     */
    private long read_count;
    private long tweet_count;
    private String image_url;

    public Topic() {
    }

    protected Topic(Parcel in) {
        topicid = in.readInt();
        topic_name = in.readString();
        categoryid = in.readInt();
        read_count = in.readLong();
        tweet_count = in.readLong();
        image_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(topicid);
        dest.writeString(topic_name);
        dest.writeInt(categoryid);
        // tweet_count comes before image_url here, the opposite of TopicItem's order, so a parcel
        // written by one cannot be read as the other.
        dest.writeLong(read_count);
        dest.writeLong(tweet_count);
        dest.writeString(image_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild a Topic from a Parcel.
     */
    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    public int getTopicid() {
        return topicid;
    }

    public void setTopicid(int topicid) {
        this.topicid = topicid;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public int getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public long getRead_count() {
        return read_count;
    }

    public void setRead_count(long read_count) {
        this.read_count = read_count;
    }

    public long getTweet_count() {
        return tweet_count;
    }

    public void setTweet_count(long tweet_count) {
        this.tweet_count = tweet_count;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
