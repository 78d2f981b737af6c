/*
 * Holds one weighing of a body-fat scale as a LitePal row, together with the person it belongs to
 * and the measures worked out from it. A row comes either from parse, which reads a scale frame,
 * or from initWeight, which reads a server record. A parsed weighing has no height, sex, age or
 * family uid. A user with a height must therefore be set (by setUser, or by setUserDefault when it
 * finds a member) before calculateData runs, or canArchived comes out false. calculateData fills
 * the ht fields that createListItem reads. saveToDB keys the row on familyUid and timeStamp, so
 * both must be set before saving.
 */
package com.telrevio.healthy.SQLiteTable.weight;

import com.holtek.libHTBodyfat.HTPeopleGeneral;
import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.activity.weight.model.UploadWeight;
import com.telrevio.healthy.activity.weight.model.UserDataServer;
import com.telrevio.healthy.activity.weight.model.WeightItem;
import com.telrevio.healthy.activity.weight.model.WeightUserConfig;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_Weight extends DataSupport {
    private String address;
    private int age;
    /**
     * Resistance in ohms from the scale. When it is 0, no impedance was measured: calculateData
     * then works out BMI only, and createListItem shows no body-composition rows.
     */
    private int bodyImpedance;
    /**
     * Written only by calculateData, so it is false until that method runs.
     */
    private boolean canArchived;
    /**
     * Record number that parse takes from the scale frame.
     */
    private int dataId;
    private String date;
    private int errorType;
    /**
     * Family member the weighing belongs to. Together with timeStamp it picks the row saveToDB
     * updates, and a value of 0 stops calculateData from archiving.
     */
    private long familyUid;
    private int gender;
    private int heart;
    /**
     * Centimetres, since the BMI formula divides it by 100.
     */
    private float height;
    private float htBMI;
    private int htBMR;
    private float htBodyfatPercentage;
    private float htBoneKg;
    private float htMuscleKg;
    private int htVFAL;
    private float htWaterPercentage;
    private int isGoToDataView;
    private String name;
    private int processType;
    private int recyclerType;
    private String sWeight;
    /**
     * Seconds since the epoch; parse and initWeight both divide milliseconds by 1000.
     */
    private long timeStamp;
    /**
     * Account uid; initWeight and the fallback in setUserDefault take it from
     * UserConfig.getNewUID.
     */
    private long uid;
    /**
     * familyUid as text, written by setUser.
     */
    private String user;
    private String userDefault;
    private String userName;
    /**
     * Kilograms; parse divides the scale's 0.1 kg count by 10.
     */
    private float weight;
    private float weightChange;
    private int weightUnit;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getBodyImpedance() {
        return bodyImpedance;
    }

    public void setBodyImpedance(int bodyImpedance) {
        this.bodyImpedance = bodyImpedance;
    }

    public boolean isCanArchived() {
        return canArchived;
    }

    public void setCanArchived(boolean canArchived) {
        this.canArchived = canArchived;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public long getFamilyUid() {
        return familyUid;
    }

    public void setFamilyUid(long familyUid) {
        this.familyUid = familyUid;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getHtBMI() {
        return htBMI;
    }

    public void setHtBMI(float htBMI) {
        this.htBMI = htBMI;
    }

    public int getHtBMR() {
        return htBMR;
    }

    public void setHtBMR(int htBMR) {
        this.htBMR = htBMR;
    }

    public float getHtBodyfatPercentage() {
        return htBodyfatPercentage;
    }

    public void setHtBodyfatPercentage(float htBodyfatPercentage) {
        this.htBodyfatPercentage = htBodyfatPercentage;
    }

    public float getHtBoneKg() {
        return htBoneKg;
    }

    public void setHtBoneKg(float htBoneKg) {
        this.htBoneKg = htBoneKg;
    }

    public float getHtMuscleKg() {
        return htMuscleKg;
    }

    public void setHtMuscleKg(float htMuscleKg) {
        this.htMuscleKg = htMuscleKg;
    }

    public int getHtVFAL() {
        return htVFAL;
    }

    public void setHtVFAL(int htVFAL) {
        this.htVFAL = htVFAL;
    }

    public float getHtWaterPercentage() {
        return htWaterPercentage;
    }

    public void setHtWaterPercentage(float htWaterPercentage) {
        this.htWaterPercentage = htWaterPercentage;
    }

    public int getIsGoToDataView() {
        return isGoToDataView;
    }

    public void setIsGoToDataView(int isGoToDataView) {
        this.isGoToDataView = isGoToDataView;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProcessType() {
        return processType;
    }

    public void setProcessType(int processType) {
        this.processType = processType;
    }

    public int getRecyclerType() {
        return recyclerType;
    }

    public void setRecyclerType(int recyclerType) {
        this.recyclerType = recyclerType;
    }

    public String getsWeight() {
        return sWeight;
    }

    public void setsWeight(String sWeight) {
        this.sWeight = sWeight;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUserDefault() {
        return userDefault;
    }

    public void setUserDefault(String userDefault) {
        this.userDefault = userDefault;
    }

    /** The weighing belongs to the scale's current user (WeightUserConfig), the account owner by default. */
    public void setUserDefault() {
        // Family uid currently picked on the scale; it is looked up among the account's family
        // members.
        long familyUid = WeightUserConfig.getInstance().getUid();
        TB_Family family = UserDataServer.getUser(UserConfig.getInstance().getNewUID(), familyUid);
        if (family != null) {
            setUser(family);
        } else {
            // No such member is found, so only the two uids are set. Height, sex and age keep
            // their earlier values, and calculateData still refuses to archive when height is 0.
            uid = UserConfig.getInstance().getNewUID();
            this.familyUid = familyUid;
        }
    }

    /** The weighing belongs to family: its uid, name, height, sex (1 male) and age. */
    public void setUser(TB_Family family) {
        uid = family.getUid();
        familyUid = family.getFamilyUid();
        userName = family.getNickName();
        user = String.valueOf(family.getFamilyUid());
        // A profile height of 0 or less leaves the weighing's own height in place, for example one
        // taken from a server record.
        if (family.getHeight() > 0) {
            height = family.getHeight();
        }
        gender = family.getGender();
        // Age in years, worked out from the birthday by Util.getAge.
        age = Util.getAge(family.getBirthday());
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getWeightChange() {
        return weightChange;
    }

    public void setWeightChange(float weightChange) {
        this.weightChange = weightChange;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * Body composition from weight, height, sex, age and impedance (Holtek's formulas; BMI alone
     * without an impedance). A weighing without a user's height or a weight can't be archived.
     */
    public void calculateData() {
        // All three are needed: the formulas divide by height, and saveToDB keys the row on
        // familyUid.
        canArchived = weight > 0 && height > 0 && familyUid != 0;
        // When it returns here, the ht fields keep whatever they held before; nothing is cleared.
        if (!canArchived) {
            return;
        }
        // Any gender value other than 1 is passed as 0.
        HTPeopleGeneral people = new HTPeopleGeneral(weight, height, gender == 1 ? 1 : 0, age, bodyImpedance);
        if (bodyImpedance > 0) {
            // Fills the public ht fields of people, which the next lines copy out; the call's
            // return value isn't used.
            people.getBodyfatParameters();
            htBMR = people.htBMR;
            htVFAL = people.htVFAL;
            htBoneKg = people.htBoneKg;
            htBodyfatPercentage = people.htBodyfatPercentage;
            htWaterPercentage = people.htWaterPercentage;
            htMuscleKg = people.htMuscleKg;
            htBMI = people.htBMI;
        } else {
            // Evaluated left to right. With weight 70 and height 175: 175/100 = 1.75, times 175 =
            // 306.25, divided by 100 = 3.0625, and 70/3.0625 ≈ 22.86.
            htBMI = weight / (height / 100 * height / 100);
        }
    }

    /** Saves the weighing, once per user and time. */
    public void saveToDB() {
        // LitePal's saveOrUpdate updates the rows that match the condition, or inserts a new row
        // if none match. Two weighings of one person in the same second therefore end up as one
        // row.
        saveOrUpdate("familyUid=? and timeStamp=?", String.valueOf(familyUid), String.valueOf(timeStamp));
    }

    /** The rows of the weight screen: the weighing itself, then one per measure it holds. */
    public static List<WeightItem> createListItem(TB_Weight weight) {
        List<WeightItem> list = new ArrayList<>();
        // A null weighing still yields one weight row, with the value 0.
        list.add(new WeightItem(WeightItem.TYPE_WEIGHT, weight == null ? 0 : weight.getWeight()));
        if (weight == null) {
            return list;
        }
        list.add(new WeightItem(WeightItem.TYPE_BMI, weight.getHtBMI()));
        // Body-composition rows appear only when there is an impedance, the same test
        // calculateData uses to fill them.
        if (weight.getBodyImpedance() > 0) {
            list.add(new WeightItem(WeightItem.TYPE_BODYFAT, weight.getHtBodyfatPercentage()));
            list.add(new WeightItem(WeightItem.TYPE_MUSCLE, weight.getHtMuscleKg()));
            list.add(new WeightItem(WeightItem.TYPE_WATER, weight.getHtWaterPercentage()));
            list.add(new WeightItem(WeightItem.TYPE_BONE, weight.getHtBoneKg()));
            list.add(new WeightItem(WeightItem.TYPE_VFAL, weight.getHtVFAL()));
            list.add(new WeightItem(WeightItem.TYPE_BMR, weight.getHtBMR()));
        }
        // A heart-rate row appears only when the scale sent a non-zero rate.
        if (weight.getHeart() > 0) {
            list.add(new WeightItem(WeightItem.TYPE_HEART, weight.getHeart()));
        }
        return list;
    }

    /**
     * A weighing of the scale (frame 0x33 0xFF header length payload, header 0x24 a stored record,
     * 0x25 the weighing under way): record number (2 bytes, low first), time as the phone set it
     * (year-2000, month-1, day-1, hour, minute, second), weight in 0.1 kg, impedance in ohm (2 bytes
     * each, low first), heart rate (0 while it is measured). Null when the frame is too short.
     */
    public static TB_Weight parse(byte[] datas) {
        // A 17-byte frame reaches index 16, the heart rate. Index 3 holds the payload length, and
        // 13 bytes cover indices 4 to 16. The header byte at index 2 isn't checked here.
        if (datas == null || datas.length < 17 || (datas[3] & 0xff) < 13) {
            return null;
        }
        TB_Weight weight = new TB_Weight();
        // Little-endian: bytes 0x34, 0x12 give 0x1234 = 4660.
        weight.setDataId((datas[4] & 0xff) | (datas[5] & 0xff) << 8);
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds, which the set() call below doesn't touch, so the time
        // stamp falls on a whole second.
        calendar.clear();
        // Calendar months start at 0, so the month byte is used as it is, while the day byte gets
        // 1 added. Bytes 24, 5, 9, 14, 30, 0 give 2024-06-10 14:30:00 in the phone's time zone.
        calendar.set(2000 + (datas[6] & 0xff), datas[7] & 0xff, 1 + (datas[8] & 0xff), datas[9] & 0xff, datas[10] & 0xff, datas[11] & 0xff);
        weight.setTimeStamp(calendar.getTimeInMillis() / 1000);
        weight.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(calendar.getTime()));
        // Bytes 0xB6, 0x02 give 0x02B6 = 694, which is 69.4 kg.
        weight.setWeight(((datas[12] & 0xff) | (datas[13] & 0xff) << 8) / 10f);
        weight.setBodyImpedance((datas[14] & 0xff) | (datas[15] & 0xff) << 8);
        // A single byte, so 0 to 255.
        weight.setHeart(datas[16] & 0xff);
        // The result has no user, height, sex or age yet. calculateData would leave it
        // unarchivable until a user with a height is set.
        return weight;
    }

    /** A weighing downloaded from the server (record_date yyyy-MM-dd HH:mm:ss), with its measures worked out. */
    public static TB_Weight initWeight(UploadWeight upload) {
        TB_Weight weight = new TB_Weight();
        // The account is the logged-in one; the upload's uid becomes the family uid.
        weight.setUid(UserConfig.getInstance().getNewUID());
        weight.setFamilyUid(upload.getUid());
        weight.setWeight(upload.getWeight());
        weight.setHeight(upload.getHeight());
        weight.setAge(upload.getAge());
        weight.setGender(upload.getGender());
        weight.setName(upload.getData_from());
        weight.setBodyImpedance(upload.getImpedance());
        weight.setHeart(upload.getHeart_rate());
        // The date is copied as received, even when the parse below fails on it.
        weight.setDate(upload.getRecord_date());
        // Fallback used when record_date is null or doesn't parse.
        long time = upload.getTimeStamp();
        try {
            // Converts milliseconds to seconds, matching parse.
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(upload.getRecord_date()).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            // keeps the record's own time stamp
        }
        weight.setTimeStamp(time);
        weight.setIsGoToDataView(2);
        // Uses the server's height, so an upload with height 0 or uid 0 comes out unarchivable.
        weight.calculateData();
        return weight;
    }
}
