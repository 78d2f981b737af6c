/*
 * Records one movement session as a LitePal row that can also be passed in a Parcel. A row holds
 * ids, sport, times, distance, speed, pace and calorie figures, plus upload and result values. A
 * row can be built empty, from eleven core values, or from a Parcel. writeToParcel and the Parcel
 * constructor handle the same eighteen fields in the same order; if the orders differ, values land
 * in the wrong fields when read back.
 */
package com.telrevio.healthy.SQLiteTable;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

public class TB_Track_DATA extends DataSupport implements Parcelable {
    /**
     * id is the first value in the Parcel, so a parcelled copy keeps the same id value.
     */
    private int id;
    private String mUID;
    private String mMoveID;
    private int mSportsType;
    private String mSportsName;
    private long mTimeStart;
    private long mTimeEnd;
    private long mDuration;
    private double mDistance;
    private double mMaxSpeed;
    private double mCalorie;
    private double mAvgSpeed;
    private double mAvgPace;
    /**
     * _uploaded starts at 0 for a new row, and a parcelled copy carries whatever value was set.
     */
    private int _uploaded = 0;
    /**
     * mSimulatorTime is protected rather than private, so subclasses and classes in this package
     * can read it directly as well as through the getter.
     */
    protected long mSimulatorTime;

    private String track_url;
    private int cadence;
    private int success;

    public String getTrack_url() {
        return track_url;
    }

    public void setTrack_url(String track_url) {
        this.track_url = track_url;
    }

    public int getCadence() {
        return cadence;
    }

    public void setCadence(int cadence) {
        this.cadence = cadence;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getmUID() {
        return mUID;
    }

    public void setmUID(String mUID) {
        this.mUID = mUID;
    }

    public String getmMoveID() {
        return mMoveID;
    }

    public void setmMoveID(String mMoveID) {
        this.mMoveID = mMoveID;
    }

    public int getmSportsType() {
        return mSportsType;
    }

    public void setmSportsType(int mSportsType) {
        this.mSportsType = mSportsType;
    }

    public String getmSportsName() {
        return mSportsName;
    }

    public void setmSportsName(String mSportsName) {
        this.mSportsName = mSportsName;
    }

    public long getmTimeStart() {
        return mTimeStart;
    }

    public void setmTimeStart(long mTimeStart) {
        this.mTimeStart = mTimeStart;
    }

    public long getmTimeEnd() {
        return mTimeEnd;
    }

    public void setmTimeEnd(long mTimeEnd) {
        this.mTimeEnd = mTimeEnd;
    }

    public long getmDuration() {
        return mDuration;
    }

    public void setmDuration(long mDuration) {
        this.mDuration = mDuration;
    }

    public double getmDistance() {
        return mDistance;
    }

    public void setmDistance(double mDistance) {
        this.mDistance = mDistance;
    }

    public double getmMaxSpeed() {
        return mMaxSpeed;
    }

    public void setmMaxSpeed(double mMaxSpeed) {
        this.mMaxSpeed = mMaxSpeed;
    }

    public double getmCalorie() {
        return mCalorie;
    }

    public void setmCalorie(double mCalorie) {
        this.mCalorie = mCalorie;
    }

    public double getmAvgSpeed() {
        return mAvgSpeed;
    }

    public void setmAvgSpeed(double mAvgSpeed) {
        this.mAvgSpeed = mAvgSpeed;
    }

    public double getmAvgPace() {
        return mAvgPace;
    }

    public void setmAvgPace(double mAvgPace) {
        this.mAvgPace = mAvgPace;
    }

    public int get_uploaded() {
        return _uploaded;
    }

    public void set_uploaded(int _uploaded) {
        this._uploaded = _uploaded;
    }

    public long getmSimulatorTime() {
        return mSimulatorTime;
    }

    public void setmSimulatorTime(long mSimulatorTime) {
        this.mSimulatorTime = mSimulatorTime;
    }

    public TB_Track_DATA() {
    }

    /**
     * Reads the eighteen fields in writeToParcel's order. cadence, success and track_url come last
     * here, although they are declared earlier in the class.
     */
    protected TB_Track_DATA(Parcel in) {
        id = in.readInt();
        mUID = in.readString();
        mMoveID = in.readString();
        mSportsType = in.readInt();
        mSportsName = in.readString();
        mTimeStart = in.readLong();
        mTimeEnd = in.readLong();
        mDuration = in.readLong();
        mDistance = in.readDouble();
        mMaxSpeed = in.readDouble();
        mCalorie = in.readDouble();
        mAvgSpeed = in.readDouble();
        mAvgPace = in.readDouble();
        _uploaded = in.readInt();
        mSimulatorTime = in.readLong();
        cadence = in.readInt();
        success = in.readInt();
        track_url = in.readString();
    }

    /**
     * Fills the eleven core values only. id, mSportsType, mSportsName, cadence, success and
     * track_url stay at zero or null, and _uploaded stays 0.
     */
    public TB_Track_DATA(String mUID, String mMoveID,
                         long mTimeStart, long mTimeEnd, long mDuration,
                         double mDistance, double mMaxSpeed, double mCalorie,
                         double mAvgSpeed, double mAvgPace, long mSimulatorTime) {
        this.mUID = mUID;
        this.mMoveID = mMoveID;
        this.mTimeStart = mTimeStart;
        this.mTimeEnd = mTimeEnd;
        this.mDuration = mDuration;
        this.mDistance = mDistance;
        this.mMaxSpeed = mMaxSpeed;
        this.mCalorie = mCalorie;
        this.mAvgSpeed = mAvgSpeed;
        this.mAvgPace = mAvgPace;
        this.mSimulatorTime = mSimulatorTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the Parcel layout that the Parcel constructor reads back. A new
        // field must be added at the same position in both places.
        dest.writeInt(id);
        dest.writeString(mUID);
        dest.writeString(mMoveID);
        dest.writeInt(mSportsType);
        dest.writeString(mSportsName);
        dest.writeLong(mTimeStart);
        dest.writeLong(mTimeEnd);
        dest.writeLong(mDuration);
        dest.writeDouble(mDistance);
        dest.writeDouble(mMaxSpeed);
        dest.writeDouble(mCalorie);
        dest.writeDouble(mAvgSpeed);
        dest.writeDouble(mAvgPace);
        dest.writeInt(_uploaded);
        dest.writeLong(mSimulatorTime);
        dest.writeInt(cadence);
        dest.writeInt(success);
        dest.writeString(track_url);

    }

    /**
     * Lets Android rebuild a TB_Track_DATA from a Parcel, for example after it was put into an
     * Intent or Bundle as a Parcelable.
     */
    public static final Parcelable.Creator<TB_Track_DATA> CREATOR = new Parcelable.Creator<TB_Track_DATA>() {
        @Override
        public TB_Track_DATA createFromParcel(Parcel source) {
            return new TB_Track_DATA(source);
        }

        @Override
        public TB_Track_DATA[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new TB_Track_DATA[size];
        }
    };
}
