/*
 * Holds ids, age and height bounds, coordinates and text values tied to an accountId in one
 * mutable bean that Android can pass between components through a Parcel. Every field has a plain
 * getter and setter that stores the value without any check. writeToParcel flattens all thirty
 * fields in one fixed order, and the protected Parcel constructor reads them back in that same
 * order. CREATOR is the entry point the framework uses to rebuild single instances and arrays from
 * a Parcel.
 */
package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountFriendconditionBean implements android.os.Parcelable {

    private int homeShiId;
    private int shengId;
    private String occupation;
    /**
     * Nothing in this class keeps ageMin at or below ageMax. Either setter stores any int, and
     * both bounds stay 0 until they are set.
     */
    private int ageMax;
    /**
     * Pairs with longitude. It defaults to 0.0 when never set, which cannot be told apart from a
     * real 0.0 coordinate.
     */
    private double latitude;
    private String FriendQu;
    private int educationId;
    private String constellation;
    private int occupationId;
    private String FriendShi;
    private double FriendHomeLatitude;
    private int id;
    private int homeQuId;
    private int homeShengId;
    private double longitude;
    private int emotionalState;
    private int sex;
    private int shiId;
    private int quId;
    private double homeLongitude;
    /**
     * Lower bound paired with heightMax. As with the age bounds, nothing orders the two values.
     */
    private int heightMin;
    private int accountId;
    private String FriendSheng;
    private int ageMin;
    private double homeLatitude;
    private int heightMax;
    private double FriendHomeLongitude;
    private String FriendHomeSheng;
    private String FriendHomeShi;
    private String FriendHomeQu;

    /**
     * These getters return null until the matching setter runs, or when a null string was written
     * to the parcel this object came from.
     */
    public String getFriendHomeSheng() {
        return FriendHomeSheng;
    }

    /**
     * This assignment needs no "this." prefix because the parameter name differs in case from the
     * field name.
     */
    public void setFriendHomeSheng(String friendHomeSheng) {
        FriendHomeSheng = friendHomeSheng;
    }

    public String getFriendHomeShi() {
        return FriendHomeShi;
    }

    public void setFriendHomeShi(String friendHomeShi) {
        FriendHomeShi = friendHomeShi;
    }

    public String getFriendHomeQu() {
        return FriendHomeQu;
    }

    public void setFriendHomeQu(String friendHomeQu) {
        FriendHomeQu = friendHomeQu;
    }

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

    public String getFriendQu() {
        return FriendQu;
    }

    /**
     * Here the parameter has exactly the field's name, so "this." is required. Without it, the
     * parameter would be assigned to itself and the field would never change.
     */
    public void setFriendQu(String FriendQu) {
        this.FriendQu = FriendQu;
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

    public String getFriendShi() {
        return FriendShi;
    }

    public void setFriendShi(String FriendShi) {
        this.FriendShi = FriendShi;
    }

    public double getFriendHomeLatitude() {
        return FriendHomeLatitude;
    }

    public void setFriendHomeLatitude(double FriendHomeLatitude) {
        this.FriendHomeLatitude = FriendHomeLatitude;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHomeQuId() {
        return homeQuId;
    }

    public void setHomeQuId(int homeQuId) {
        this.homeQuId = homeQuId;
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

    public int getEmotionalState() {
        return emotionalState;
    }

    public void setEmotionalState(int emotionalState) {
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

    public double getHomeLongitude() {
        return homeLongitude;
    }

    public void setHomeLongitude(double homeLongitude) {
        this.homeLongitude = homeLongitude;
    }

    public int getHeightMin() {
        return heightMin;
    }

    public void setHeightMin(int heightMin) {
        this.heightMin = heightMin;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getFriendSheng() {
        return FriendSheng;
    }

    public void setFriendSheng(String FriendSheng) {
        this.FriendSheng = FriendSheng;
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

    public int getHeightMax() {
        return heightMax;
    }

    public void setHeightMax(int heightMax) {
        this.heightMax = heightMax;
    }

    public double getFriendHomeLongitude() {
        return FriendHomeLongitude;
    }

    public void setFriendHomeLongitude(double FriendHomeLongitude) {
        this.FriendHomeLongitude = FriendHomeLongitude;
    }

    /**
     * Returning 0 declares that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel stores values without names, so the write order is the only thing that lets the
     * constructor match them. It also mixes ints, doubles and strings. Any field added, removed or
     * moved here must change the constructor at the same position, or every later value would land
     * in the wrong field or be read as the wrong type. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, with homeShiId 5 and shengId 7, the parcel starts 5 then 7. The
        // constructor's first readInt then restores 5 into homeShiId and the second restores 7
        // into shengId.
        dest.writeInt(this.homeShiId);
        dest.writeInt(this.shengId);
        dest.writeString(this.occupation);
        dest.writeInt(this.ageMax);
        dest.writeDouble(this.latitude);
        dest.writeString(this.FriendQu);
        dest.writeInt(this.educationId);
        dest.writeString(this.constellation);
        dest.writeInt(this.occupationId);
        dest.writeString(this.FriendShi);
        dest.writeDouble(this.FriendHomeLatitude);
        dest.writeInt(this.id);
        dest.writeInt(this.homeQuId);
        dest.writeInt(this.homeShengId);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.emotionalState);
        dest.writeInt(this.sex);
        dest.writeInt(this.shiId);
        dest.writeInt(this.quId);
        dest.writeDouble(this.homeLongitude);
        dest.writeInt(this.heightMin);
        dest.writeInt(this.accountId);
        dest.writeString(this.FriendSheng);
        dest.writeInt(this.ageMin);
        dest.writeDouble(this.homeLatitude);
        dest.writeInt(this.heightMax);
        dest.writeDouble(this.FriendHomeLongitude);
        // The three FriendHome strings are written last. They mirror the last three reads in the
        // constructor.
        dest.writeString(this.FriendHomeSheng);
        dest.writeString(this.FriendHomeShi);
        dest.writeString(this.FriendHomeQu);
    }

    /**
     * A no-arg constructor lets callers build an empty instance and fill it through setters. Until
     * then, numbers are 0 or 0.0 and strings are null.
     */
    public AccountFriendconditionBean() {
    }

    /**
     * Reads sequentially from the parcel's current position, in the exact order writeToParcel
     * wrote. It is protected so outside code rebuilds instances through CREATOR rather than
     * calling it directly.
     */
    protected AccountFriendconditionBean(Parcel in) {
        this.homeShiId = in.readInt();
        this.shengId = in.readInt();
        this.occupation = in.readString();
        this.ageMax = in.readInt();
        this.latitude = in.readDouble();
        this.FriendQu = in.readString();
        this.educationId = in.readInt();
        this.constellation = in.readString();
        this.occupationId = in.readInt();
        this.FriendShi = in.readString();
        this.FriendHomeLatitude = in.readDouble();
        this.id = in.readInt();
        this.homeQuId = in.readInt();
        this.homeShengId = in.readInt();
        this.longitude = in.readDouble();
        this.emotionalState = in.readInt();
        this.sex = in.readInt();
        this.shiId = in.readInt();
        this.quId = in.readInt();
        this.homeLongitude = in.readDouble();
        this.heightMin = in.readInt();
        this.accountId = in.readInt();
        this.FriendSheng = in.readString();
        this.ageMin = in.readInt();
        this.homeLatitude = in.readDouble();
        this.heightMax = in.readInt();
        this.FriendHomeLongitude = in.readDouble();
        this.FriendHomeSheng = in.readString();
        this.FriendHomeShi = in.readString();
        this.FriendHomeQu = in.readString();
    }

    /**
     * Android finds this object by the public static field name CREATOR when it unparcels the
     * class. Renaming it or making it non-static would break that lookup.
     */
    public static final Parcelable.Creator<AccountFriendconditionBean> CREATOR = new Parcelable.Creator<AccountFriendconditionBean>() {
        @Override
        public AccountFriendconditionBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the thirty values in order.
            return new AccountFriendconditionBean(source);
        }

        @Override
        public AccountFriendconditionBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the framework fills
            // them in afterward.
            return new AccountFriendconditionBean[size];
        }
    };
}
