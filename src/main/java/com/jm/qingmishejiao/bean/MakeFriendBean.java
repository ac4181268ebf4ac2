/*
 * Holds one set of make-friend profile or filter values as a plain mutable object: account and
 * record ids, age and height ranges, sex, education, occupation, constellation, emotional state,
 * and two separate locations. The two locations are the current residence and the hometown, each
 * given as province, city and district names with numeric codes plus a latitude and longitude
 * pair. There is no logic: each getter returns its field as last set, and each setter stores its
 * argument unchanged. Fields never set keep Java defaults, which are 0 for ints, 0.0 for doubles
 * and null for strings.
 */
package com.jm.qingmishejiao.bean;

/**
 * 交友 信息
 */

public class MakeFriendBean {

    /**
     * Numeric IDs and codes stay 0 until a setter runs, so code reading this object cannot tell an
     * unset value from a real 0.
     */
    private int accountId;// 用户ID
    private int id; // id
    /**
     * ageMax and ageMin form a range, but nothing here checks their order; callers must keep them
     * as, for example, 18 and 30, not 30 and 18.
     */
    private int ageMax;//  年龄 最大值
    /**
     * The current-residence coordinates default to 0.0, which is also a valid coordinate, so an
     * unset location and one set to zero look the same.
     */
    private double latitude ;//居住地纬度坐标
    private int quId;//当前区编号
    private String emotionalState;//情感状态
    private String education;//学历
    private int shiId;//当前市编号
    private String occupation;//职业
    private String shi ;//市
    private String qu;//当前区
    private int educationId;//学历编号
    private double longitude ;//居住地经度坐标
    private int occupationId;//职业编号
    private String constellation ; //星座
    /**
     * Hometown coordinates are kept apart from the current-residence pair, so the two locations
     * can differ and must each be set on their own.
     */
    private double homeLatitude ;//家乡所在地纬度坐标
    /**
     * sex is a bare int with no value mapping in this class; whatever codes callers use are stored
     * as given.
     */
    private int sex;
    private int homeShiId; //家乡所在地市编号
    private int ageMin; // 年龄 最小值
    /**
     * The capitalised hometown name fields (HomeShi, HomeSheng, HomeQu) are assigned in their
     * setters without this., which works only because the lower-case parameter names do not shadow
     * them.
     */
    private String HomeShi;//家乡所在市
    private double	homeLongitude ;//家乡所在地经度坐标
    private int shengId;//当前省编号
    private String HomeSheng;//家乡所在省
    /**
     * heightMin and heightMax, like the age pair, are stored with no ordering or range check.
     */
    private int heightMin; //身高 最小值
    private String HomeQu; //家乡所在区
    /**
     * Its accessors are getHomequId and setHomequId, with a lower-case q, unlike getQuId for the
     * current district.
     */
    private int homequId;//家乡所在区编号
    private String sheng ;//省
    private int heightMax; //身高 最大值
    private int homeShengId;//家乡所在省编号

    public int getHomeShiId() {
        return homeShiId;
    }

    public void setHomeShiId(int homeShiId) {
        this.homeShiId = homeShiId;
    }

    public int getShengId() {
        return shengId;
    }

    public void setShengId(int shengId) {
        this.shengId = shengId;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public int getAgeMax() {
        return ageMax;
    }

    public void setAgeMax(int ageMax) {
        this.ageMax = ageMax;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getEducationId() {
        return educationId;
    }

    public void setEducationId(int educationId) {
        this.educationId = educationId;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(int occupationId) {
        this.occupationId = occupationId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHomeShengId() {
        return homeShengId;
    }

    public void setHomeShengId(int homeShengId) {
        this.homeShengId = homeShengId;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getQu() {
        return qu;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    public String getEmotionalState() {
        return emotionalState;
    }

    public void setEmotionalState(String emotionalState) {
        this.emotionalState = emotionalState;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getShiId() {
        return shiId;
    }

    public void setShiId(int shiId) {
        this.shiId = shiId;
    }

    public int getQuId() {
        return quId;
    }

    public void setQuId(int quId) {
        this.quId = quId;
    }

    public int getHomequId() {
        return homequId;
    }

    public void setHomequId(int homequId) {
        this.homequId = homequId;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public String getHomeShi() {
        return HomeShi;
    }

    public void setHomeShi(String homeShi) {
        HomeShi = homeShi;
    }

    public double getHomeLongitude() {
        return homeLongitude;
    }

    public void setHomeLongitude(double homeLongitude) {
        this.homeLongitude = homeLongitude;
    }

    public String getHomeSheng() {
        return HomeSheng;
    }

    public void setHomeSheng(String homeSheng) {
        HomeSheng = homeSheng;
    }

    public int getHeightMin() {
        return heightMin;
    }

    public void setHeightMin(int heightMin) {
        this.heightMin = heightMin;
    }

    public String getHomeQu() {
        return HomeQu;
    }

    public void setHomeQu(String homeQu) {
        HomeQu = homeQu;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getAgeMin() {
        return ageMin;
    }

    public void setAgeMin(int ageMin) {
        this.ageMin = ageMin;
    }

    public double getHomeLatitude() {
        return homeLatitude;
    }

    public void setHomeLatitude(double homeLatitude) {
        this.homeLatitude = homeLatitude;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public int getHeightMax() {
        return heightMax;
    }

    public void setHeightMax(int heightMax) {
        this.heightMax = heightMax;
    }
}
