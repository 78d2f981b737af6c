/*
 * Stores one family link between a user and a relative as a LitePal row that can also travel in a
 * Parcel. saveToDB writes the row keyed on the uid and familyUid pair. initMySelf fills the
 * profile fields from the current user's personal record. The Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.telrevio.healthy.SQLiteTable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.UserConfig;

import net.bravevel.app.util.URLUtils;

import org.litepal.crud.DataSupport;

public class TB_Family extends DataSupport implements Parcelable{
    /**
     * These are the values meant for the status field, but status is a plain int, so nothing here
     * stops it from holding any other number.
     */
    public static final int STATUS_FAMILY_NO_ACCOUNT = 4;
    public static final int STATUS_FAMILY_NO_INFO = 1;
    public static final int STATUS_FAMILY_GETTING_INFO = 2;
    public static final int STATUS_FAMILY = 3;
    public static final int STATUS_FAMILY_VISITOR = 100;


    private long uid;
    private long familyUid;
    private String relation;
    private String familyRelation;

    private int status;
    private String portrait_url;
    private String nickName;
    private int gender;
    private float height;
    private String birthday;
    private float weight;

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getFamilyUid() {
        return familyUid;
    }

    public void setFamilyUid(long familyUid) {
        this.familyUid = familyUid;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getFamilyRelation() {
        return familyRelation;
    }

    public void setFamilyRelation(String familyRelation) {
        this.familyRelation = familyRelation;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public static final Creator<TB_Family> CREATOR = new Creator<TB_Family>() {
        @Override
        public TB_Family createFromParcel(Parcel in) {
            return new TB_Family(in);
        }

        @Override
        public TB_Family[] newArray(int size) {
            return new TB_Family[size];
        }
    };

    public void saveToDB(){
        // saveOrUpdate updates the rows that match both uid and familyUid and inserts a new row
        // when none match. Both ids fill the two ? placeholders as decimal strings; for example,
        // uid 42 becomes "42".
        this.saveOrUpdate("uid =? and familyUid=?",""+uid,""+familyUid);
    }

    public void initMySelf(){
        // This looks up the personal record for the current user's id. If no record is found, the
        // method ends and leaves this object unchanged.
        TB_personal tb_personal= TB_Home_Data_Utils.getPersonData(UserConfig.getInstance().getNewUID());
        if(tb_personal!=null){
            setNickName(tb_personal.getNickname());
            // uid is taken from the personal record, while familyUid, relation, familyRelation and
            // status keep whatever values they already had.
            setUid(tb_personal.getUid());
            setHeight(tb_personal.getHeight());
            // gender becomes 1 when the stored gender text equals the app's localized string for
            // boy. Any other text, including null, gives 0.
            setGender(TextUtils.equals(tb_personal.getGender(), MelsaviaApplication.getInstance().getString(R.string.activity_personcenter_boy))?1:0);
            setWeight(tb_personal.getWeight());
            // The stored portrait value is passed through URLUtils.getPersonPicUrl, and the result
            // is kept as portrait_url.
            setPortrait_url(URLUtils.getPersonPicUrl(tb_personal.getPortrait()));
            setBirthday(tb_personal.getBirthday());
        }
    }
    /**
     * The empty constructor leaves every field at its default: zero ids, zero status and numbers,
     * and null strings.
     */
    public TB_Family(){

    }

    protected TB_Family(Parcel in) {
        uid = in.readLong();
        familyUid = in.readLong();
        relation = in.readString();
        familyRelation = in.readString();
        status = in.readInt();
        portrait_url = in.readString();
        nickName = in.readString();
        gender = in.readInt();
        height = in.readFloat();
        birthday = in.readString();
        // weight is read last because writeToParcel writes it last.
        weight=in.readFloat();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeLong(familyUid);
        dest.writeString(relation);
        dest.writeString(familyRelation);
        dest.writeInt(status);
        dest.writeString(portrait_url);
        dest.writeString(nickName);
        dest.writeInt(gender);
        dest.writeFloat(height);
        dest.writeString(birthday);
        dest.writeFloat(weight);
    }
}
