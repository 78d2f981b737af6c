package com.telrevio.healthy.SQLiteTable.weight;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_Weight extends DataSupport {
    private String address;
    private int age;
    private int bodyImpedance;
    private boolean canArchived;
    private String dataId;
    private String date;
    private int errorType;
    private long familyUid;
    private String gender;
    private int heart;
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
    private long timeStamp;
    private long uid;
    private String user;
    private String userDefault;
    private String userName;
    private float weight;
    private float weightChange;
    private String weightUnit;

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

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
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

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }
}
