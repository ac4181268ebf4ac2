/*
 * Holds one group record as a plain set of get/set fields and makes it Parcelable so it can pass
 * between Android components. Accessors store and return values as given, with no checks or
 * derived values. writeToParcel and the protected Parcel constructor handle all 23 fields in the
 * same sequence, and CREATOR calls that constructor when the system rebuilds an instance.
 */
package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupDetailsBean implements Parcelable {

    private int isCanLive;
    private String image;
    private String redCoinCode;
    private int num;
    private String gagUsers;
    private long label;
    private int sort;
    /**
     * Sent through the Parcel as a single byte, like isMaster.
     */
    private boolean isAdmin;
    private int type;
    private long userId;
    private int isSign;
    private int isOpen;
    private int redNum;
    private String createTime;
    private boolean isMaster;
    private String name;
    private int isOpenTimes;
    /**
     * The only floating-point field, written and read with writeDouble/readDouble.
     */
    private double redCount;
    private long id;
    private int signAward;
    private int gagType;
    private String redCoinId;
    private String notice;

    public int getIsCanLive() {
        return isCanLive;
    }

    public void setIsCanLive(int isCanLive) {
        this.isCanLive = isCanLive;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Object getRedCoinCode() {
        return redCoinCode;
    }

    public void setRedCoinCode(String redCoinCode) {
        this.redCoinCode = redCoinCode;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getGagUsers() {
        return gagUsers;
    }

    public void setGagUsers(String gagUsers) {
        this.gagUsers = gagUsers;
    }

    public long getLabel() {
        return label;
    }

    public void setLabel(long label) {
        this.label = label;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getRedNum() {
        return redNum;
    }

    public void setRedNum(int redNum) {
        this.redNum = redNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isIsMaster() {
        return isMaster;
    }

    public void setIsMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsOpenTimes() {
        return isOpenTimes;
    }

    public void setIsOpenTimes(int isOpenTimes) {
        this.isOpenTimes = isOpenTimes;
    }

    public double getRedCount() {
        return redCount;
    }

    public void setRedCount(double redCount) {
        this.redCount = redCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSignAward() {
        return signAward;
    }

    public void setSignAward(int signAward) {
        this.signAward = signAward;
    }

    public int getGagType() {
        return gagType;
    }

    public void setGagType(int gagType) {
        this.gagType = gagType;
    }

    public Object getRedCoinId() {
        return redCoinId;
    }

    public void setRedCoinId(String redCoinId) {
        this.redCoinId = redCoinId;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isCanLive);
        dest.writeString(this.image);
        dest.writeString(this.redCoinCode);
        dest.writeInt(this.num);
        dest.writeString(this.gagUsers);
        dest.writeLong(this.label);
        dest.writeInt(this.sort);
        // true goes out as 1 and false as 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeLong(this.userId);
        dest.writeInt(this.isSign);
        dest.writeInt(this.isOpen);
        dest.writeInt(this.redNum);
        dest.writeString(this.createTime);
        dest.writeByte(this.isMaster ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeInt(this.isOpenTimes);
        dest.writeDouble(this.redCount);
        dest.writeLong(this.id);
        dest.writeInt(this.signAward);
        dest.writeInt(this.gagType);
        dest.writeString(this.redCoinId);
        dest.writeString(this.notice);
    }

    public GroupDetailsBean() {
    }

    /**
     * Protected, so outside code normally rebuilds instances through CREATOR. Each read mirrors
     * the write at the same position in writeToParcel; adding a field means appending it at the
     * same spot in both methods.
     */
    protected GroupDetailsBean(Parcel in) {
        this.isCanLive = in.readInt();
        this.image = in.readString();
        this.redCoinCode = in.readString();
        this.num = in.readInt();
        this.gagUsers = in.readString();
        this.label = in.readLong();
        this.sort = in.readInt();
        this.isAdmin = in.readByte() != 0;
        this.type = in.readInt();
        this.userId = in.readLong();
        this.isSign = in.readInt();
        this.isOpen = in.readInt();
        this.redNum = in.readInt();
        this.createTime = in.readString();
        // Any nonzero byte becomes true, matching the 1/0 written for isMaster.
        this.isMaster = in.readByte() != 0;
        this.name = in.readString();
        this.isOpenTimes = in.readInt();
        this.redCount = in.readDouble();
        this.id = in.readLong();
        this.signAward = in.readInt();
        this.gagType = in.readInt();
        this.redCoinId = in.readString();
        this.notice = in.readString();
    }

    /**
     * The system finds this field by its exact name when unparcelling a GroupDetailsBean; it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<GroupDetailsBean> CREATOR = new Creator<GroupDetailsBean>() {
        @Override
        public GroupDetailsBean createFromParcel(Parcel source) {
            return new GroupDetailsBean(source);
        }

        @Override
        public GroupDetailsBean[] newArray(int size) {
            // Returns an array of nulls of the requested size; the Parcel code fills the slots
            // afterwards.
            return new GroupDetailsBean[size];
        }
    };
}
