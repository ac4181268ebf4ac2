/*
 * Carries the party or activity filter from a filter screen to a result screen as a Parcelable. A
 * screen sets the fields one by one; writeToParcel flattens them, the protected Parcel constructor
 * reads them back in the same order, and CREATOR rebuilds the bean on arrival. Every field has a
 * setter, so one choice can be reset to -1 without touching the others.
 */
package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The filter chosen on the party and activity filter screens, passed to the result screens in a
 * Bundle. -1 means "不限" (no filter), and every number starts at -1 so a choice the user never
 * touched filters nothing; a null start or end time likewise means no time filter.
 */
public class PartySreenBean implements Parcelable {
    private int type = -1;//派对类型id
    private int sex = -1;//人群 0 男 1 女
    private int money = -1;//花费
    private int num = -1;//人数
    /**
     * ageMin and ageMax bound an age range, e.g. 18 and 25; with both left at -1 age is not
     * filtered.
     */
    private int ageMin = -1;
    private int ageMax = -1;
    private int qu = -1;//区id
    private int category = -1;//交友类型
    private int distanceMin = -1;//距离 km
    private int distanceMax = -1;
    /**
     * longitude and latitude start at 0.0, not -1; the -1 convention covers only the int fields.
     */
    private double longitude;
    private double latitude;
    private String startTime;
    private String endTime;

    /**
     * Relies on the field initializers, so a new filter has every int at -1, both times null, and
     * filters nothing until a setter runs.
     */
    public PartySreenBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getAgeMin() {
        return ageMin;
    }

    public void setAgeMin(int ageMin) {
        this.ageMin = ageMin;
    }

    public int getAgeMax() {
        return ageMax;
    }

    public void setAgeMax(int ageMax) {
        this.ageMax = ageMax;
    }

    public int getQu() {
        return qu;
    }

    public void setQu(int qu) {
        this.qu = qu;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getDistanceMin() {
        return distanceMin;
    }

    public void setDistanceMin(int distanceMin) {
        this.distanceMin = distanceMin;
    }

    public int getDistanceMax() {
        return distanceMax;
    }

    public void setDistanceMax(int distanceMax) {
        this.distanceMax = distanceMax;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor below.
        dest.writeInt(this.type);
        // The ten ints go first, then the two doubles, then the two strings; the Parcel
        // constructor must read the same types in this exact order or every later field shifts.
        dest.writeInt(this.sex);
        dest.writeInt(this.money);
        dest.writeInt(this.num);
        dest.writeInt(this.ageMin);
        dest.writeInt(this.ageMax);
        dest.writeInt(this.qu);
        dest.writeInt(this.category);
        dest.writeInt(this.distanceMin);
        dest.writeInt(this.distanceMax);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        // writeString accepts null, so an unset start or end time arrives as null and still means
        // no time filter.
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
    }

    /**
     * Overwrites every field initializer with the written value, so a -1 sent stays -1 on the
     * receiving side.
     */
    protected PartySreenBean(Parcel in) {
        this.type = in.readInt();
        this.sex = in.readInt();
        this.money = in.readInt();
        this.num = in.readInt();
        this.ageMin = in.readInt();
        this.ageMax = in.readInt();
        this.qu = in.readInt();
        this.category = in.readInt();
        this.distanceMin = in.readInt();
        this.distanceMax = in.readInt();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.startTime = in.readString();
        this.endTime = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when the Bundle is read; newArray only
     * allocates an empty typed array.
     */
    public static final Parcelable.Creator<PartySreenBean> CREATOR = new Parcelable.Creator<PartySreenBean>() {
        @Override
        public PartySreenBean createFromParcel(Parcel source) {
            return new PartySreenBean(source);
        }

        @Override
        public PartySreenBean[] newArray(int size) {
            return new PartySreenBean[size];
        }
    };
}
