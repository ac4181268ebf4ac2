/*
 * Holds one user's profile fields plus list-state flags, supplies them to the IndexBar library for
 * alphabetical indexing, and travels between Android components as a Parcelable. The library reads
 * getTarget() (the nick), and the isTop flag takes an entry out of pinyin conversion and sticky
 * headers. writeToParcel and the Parcel constructor must handle the same fields in the same order.
 * Only fields declared here are parceled, so state kept by BaseIndexPinyinBean is not carried
 * across.
 */
package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class UserBean extends BaseIndexPinyinBean implements Parcelable {
    private int education;
    private String occupation;
    private int idCard;
    private int enterprise;
    private int sex;
    private String birth;
    private String shiId;
    private String avatar;
    private int isMember;
    private String soliloquy;
    private int house;
    private String nick;
    private long accountId;
    private int occupationId;
    private int car;
    private String shi;
    private int grade;
    private int age;
    /**
     * Carried through the parcel as the last byte, after check and isTop.
     */
    private boolean isGroup;
    private boolean check;//是否选中
    /**
     * When true, the entry is left out of pinyin conversion and sticky headers; see isNeedToPinyin
     * and isShowSuspension.
     */
    private boolean isTop;

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    /**
     * Leaves all other fields at Java defaults (0, null, false), so isTop is false and the entry
     * is indexed by its nick.
     */
    public UserBean(String nick) {
        this.nick = nick;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public int getIdCard() {
        return idCard;
    }

    public void setIdCard(int idCard) {
        this.idCard = idCard;
    }

    public int getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(int enterprise) {
        this.enterprise = enterprise;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getShiId() {
        return shiId;
    }

    public void setShiId(String shiId) {
        this.shiId = shiId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public String getSoliloquy() {
        return soliloquy;
    }

    public void setSoliloquy(String soliloquy) {
        this.soliloquy = soliloquy;
    }

    public int getHouse() {
        return house;
    }

    public void setHouse(int house) {
        this.house = house;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(int occupationId) {
        this.occupationId = occupationId;
    }

    public int getCar() {
        return car;
    }

    public void setCar(int car) {
        this.car = car;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * Unlike the other setters this returns this, so a bean can be built and flagged in one
     * expression, e.g. new UserBean("x").setTop(true).
     */
    public UserBean setTop(boolean top) {
        isTop = top;
        return this;
    }

    @Override
    public String getSuspensionTag() {
        return super.getSuspensionTag();
    }

    /**
     * Negates isTop, so pinned entries skip pinyin conversion while all others, including any bean
     * left at the default false, are converted.
     */
    @Override
    public boolean isNeedToPinyin() {
        //是否需要被转化为拼音
        return !isTop;
    }

    /**
     * Also tied to isTop, so a pinned entry gets no sticky header while the rest do; the two
     * overrides stay in step.
     */
    @Override
    public boolean isShowSuspension() {
        //是否需要展示悬停的条目。
        return !isTop;
    }

    /**
     * Supplies nick as the text the index library works from; a bean built with the no-arg
     * constructor hands it null.
     */
    @Override
    public String getTarget() {
        return nick;
    }
    public UserBean() {
    }

    /**
     * Any change here needs the same change, at the same position, in UserBean(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.education);
        dest.writeString(this.occupation);
        dest.writeInt(this.idCard);
        dest.writeInt(this.enterprise);
        dest.writeInt(this.sex);
        dest.writeString(this.birth);
        dest.writeString(this.shiId);
        dest.writeString(this.avatar);
        dest.writeInt(this.isMember);
        dest.writeString(this.soliloquy);
        dest.writeInt(this.house);
        dest.writeString(this.nick);
        dest.writeLong(this.accountId);
        dest.writeInt(this.occupationId);
        dest.writeInt(this.car);
        dest.writeString(this.shi);
        dest.writeInt(this.grade);
        dest.writeInt(this.age);
        // The booleans are written as single bytes, 1 for true and 0 for false, in the order
        // check, isTop, isGroup, which differs from their declaration order; the reader follows
        // this order.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGroup ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; reading one value out of place shifts
     * every later one, e.g. a string read where an int sits.
     */
    protected UserBean(Parcel in) {
        this.education = in.readInt();
        this.occupation = in.readString();
        this.idCard = in.readInt();
        this.enterprise = in.readInt();
        this.sex = in.readInt();
        this.birth = in.readString();
        this.shiId = in.readString();
        this.avatar = in.readString();
        this.isMember = in.readInt();
        this.soliloquy = in.readString();
        this.house = in.readInt();
        this.nick = in.readString();
        this.accountId = in.readLong();
        this.occupationId = in.readInt();
        this.car = in.readInt();
        this.shi = in.readString();
        this.grade = in.readInt();
        this.age = in.readInt();
        // Any non-zero byte becomes true, so the 1/0 encoding above round-trips.
        this.check = in.readByte() != 0;
        this.isTop = in.readByte() != 0;
        this.isGroup = in.readByte() != 0;
    }

    /**
     * Required by Android's Parcelable contract; createFromParcel delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
