/*
 * Carries a category between screens as a Parcel. writeToParcel writes categoryid then
 * category_name, and the Parcel constructor reads them back in that order, so the two must change
 * together.
 */
package net.bravevel.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A topic category, as the server's "categories" list gives it (CategoryList): the tabs of the topic pager and the
 * left menu of TopicSelectActivity.
 */
public class Content implements Parcelable {

    private int categoryid;
    private String category_name;

    public Content() {
    }

    protected Content(Parcel in) {
        categoryid = in.readInt();
        category_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryid);
        dest.writeString(category_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild a Content from a Parcel, including arrays of
     * them.
     */
    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    public int getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    /**
     * category_name has no setter here.
     */
    public String getCategory_name() {
        return category_name;
    }
}
