/*
 * Holds one activity record as a plain set of get/set fields and lets it cross Android component
 * boundaries as a Parcelable. No accessor validates or derives anything, so every value is exactly
 * what was last set or read from a Parcel. writeToParcel and the protected Parcel constructor are
 * a matched pair: the constructor reads the same sequence of typed values the writer produced.
 * CREATOR calls that constructor whenever the system rebuilds an instance. The nested
 * accountExpands list is rebuilt through TopicUserInfoBean's own CREATOR, so that class must stay
 * Parcelable for this one to unparcel.
 */
package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ActivityBean implements Parcelable {
    private int genreId;
    private String explain;
    private String cause;
    private String headline;
    private double longitude;
    /**
     * Stored as given; nothing in this class computes it from latitude and longitude.
     */
    private double distance;
    private int type;
    private String avatar;
    private int ageMax; //年龄最大
    private int ageMin; //年龄最小
    private String createTime;
    private int education; //-- 学历：0不限,1小学,2初中,3职高/技校,4普高/中专,5大专,6本科,7研究生以上
    private long accountId; //-- id
    private double latitude; //-- 纬度
    private String nick; //-- 发起人昵称
    private int money; //-- 活动费用
    private String category;
    private int num; //-- 总人数
    private int grade;
    private String soliloquy;
    private String occupation; //-- 职业
    private String site; //-- 活动地点
    private String conten;
    private String shi;
    private int sex;
    private String timeMin;
    private String timeMax;
    private int shiId;
    /**
     * Independent of img1, img2 and img3; the parcel carries the list and the three single strings
     * separately, so setting one never updates the others.
     */
    private List<String> imgList;
    private String endTime;
    private int state; //-- 状态：0初始,1审核中，2已发布，3过期
    private String img1;
    private String img2;
    private String img3;
    private int isMember;
    private int top;
    private int occupationId;
    private int signUpState;
    /**
     * Kept as a String and separate from ageMin/ageMax; no code here checks it against that range.
     */
    private String age;
    private int enterprise;
    private int house;
    private int id;
    private int car;
    private int idCard;
    private int applyNum;
    /**
     * Travels through the Parcel as a single byte rather than a boolean, so its write and read
     * must stay paired in both methods.
     */
    private boolean collect;
    /**
     * Each element is a TopicUserInfoBean, which is flattened by its own writeToParcel and rebuilt
     * by its own CREATOR when this bean is unparcelled.
     */
    private List<TopicUserInfoBean> accountExpands;
    private int sexMain;
    private int applyState;

    public int getApplyState() {
        return applyState;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }

    public int getSexMain() {
        return sexMain;
    }

    public void setSexMain(int sexMain) {
        this.sexMain = sexMain;
    }

    public List<TopicUserInfoBean> getAccountExpands() {
        return accountExpands;
    }

    public void setAccountExpands(List<TopicUserInfoBean> accountExpands) {
        this.accountExpands = accountExpands;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }

    public int getGenreId() {
        return genreId;
    }

    public void setGenreId(int genreId) {
        this.genreId = genreId;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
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

    public int getSignUpState() {
        return signUpState;
    }

    public void setSignUpState(int signUpState) {
        this.signUpState = signUpState;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getAgeMax() {
        return ageMax;
    }

    public void setAgeMax(int ageMax) {
        this.ageMax = ageMax;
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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getConten() {
        return conten;
    }

    public void setConten(String conten) {
        this.conten = conten;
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

    public String getTimeMin() {
        return timeMin;
    }

    public void setTimeMin(String timeMin) {
        this.timeMin = timeMin;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSoliloquy() {
        return soliloquy;
    }

    public void setSoliloquy(String soliloquy) {
        this.soliloquy = soliloquy;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getAgeMin() {
        return ageMin;
    }

    public void setAgeMin(int ageMin) {
        this.ageMin = ageMin;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getTimeMax() {
        return timeMax;
    }

    public void setTimeMax(String timeMax) {
        this.timeMax = timeMax;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.genreId);
        dest.writeString(this.explain);
        dest.writeInt(this.education);
        dest.writeString(this.occupation);
        dest.writeInt(this.signUpState);
        dest.writeDouble(this.distance);
        dest.writeInt(this.ageMax);
        dest.writeInt(this.idCard);
        dest.writeInt(this.enterprise);
        dest.writeInt(this.num);
        dest.writeDouble(this.latitude);
        dest.writeString(this.cause);
        dest.writeInt(this.isMember);
        dest.writeInt(this.type);
        dest.writeInt(this.house);
        dest.writeString(this.nick);
        dest.writeInt(this.top);
        dest.writeInt(this.occupationId);
        dest.writeInt(this.car);
        dest.writeInt(this.id);
        dest.writeInt(this.state);
        dest.writeString(this.headline);
        dest.writeDouble(this.longitude);
        dest.writeString(this.img3);
        dest.writeString(this.conten);
        dest.writeInt(this.sex);
        dest.writeInt(this.shiId);
        dest.writeString(this.timeMin);
        dest.writeString(this.avatar);
        dest.writeString(this.soliloquy);
        // The only long in the sequence; it must stay writeLong/readLong, since writing it as an
        // int would misalign every read after it.
        dest.writeLong(this.accountId);
        dest.writeInt(this.ageMin);
        dest.writeInt(this.money);
        dest.writeString(this.createTime);
        dest.writeString(this.shi);
        dest.writeInt(this.grade);
        dest.writeString(this.timeMax);
        dest.writeString(this.endTime);
        dest.writeString(this.category);
        dest.writeString(this.img2);
        dest.writeString(this.age);
        dest.writeString(this.img1);
        // A null list is written as a length of -1, and createStringArrayList turns that back into
        // null, so null survives the round trip while an empty list comes back as a new empty
        // ArrayList.
        dest.writeStringList(this.imgList);
        dest.writeInt(this.applyNum);
        // true goes out as 1 and false as 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.collect ? (byte) 1 : (byte) 0);
        dest.writeString(this.site);
        // Writes a length followed by each element via its own writeToParcel; a null list is
        // written as -1 and read back as null.
        dest.writeTypedList(this.accountExpands);
        dest.writeInt(this.sexMain);
        dest.writeInt(this.applyState);
    }

    /**
     * Leaves every field at its Java default (0, 0.0, false or null) until setters are called.
     */
    public ActivityBean() {
    }

    /**
     * Protected, so outside code normally rebuilds instances through CREATOR. Each read must match
     * the type and position of the corresponding write in writeToParcel.
     */
    protected ActivityBean(Parcel in) {
        this.genreId = in.readInt();
        this.explain = in.readString();
        this.education = in.readInt();
        this.occupation = in.readString();
        this.signUpState = in.readInt();
        this.distance = in.readDouble();
        this.ageMax = in.readInt();
        this.idCard = in.readInt();
        this.enterprise = in.readInt();
        this.num = in.readInt();
        this.latitude = in.readDouble();
        this.cause = in.readString();
        this.isMember = in.readInt();
        this.type = in.readInt();
        this.house = in.readInt();
        this.nick = in.readString();
        this.top = in.readInt();
        this.occupationId = in.readInt();
        this.car = in.readInt();
        this.id = in.readInt();
        this.state = in.readInt();
        this.headline = in.readString();
        this.longitude = in.readDouble();
        this.img3 = in.readString();
        this.conten = in.readString();
        this.sex = in.readInt();
        this.shiId = in.readInt();
        this.timeMin = in.readString();
        this.avatar = in.readString();
        this.soliloquy = in.readString();
        this.accountId = in.readLong();
        this.ageMin = in.readInt();
        this.money = in.readInt();
        this.createTime = in.readString();
        this.shi = in.readString();
        this.grade = in.readInt();
        this.timeMax = in.readString();
        this.endTime = in.readString();
        this.category = in.readString();
        this.img2 = in.readString();
        this.age = in.readString();
        this.img1 = in.readString();
        // Always yields an ArrayList (or null), whatever List implementation was set before
        // writing.
        this.imgList = in.createStringArrayList();
        this.applyNum = in.readInt();
        // Any nonzero byte becomes true, matching the 1/0 written for collect.
        this.collect = in.readByte() != 0;
        this.site = in.readString();
        // Relies on TopicUserInfoBean.CREATOR to build each element, so the list comes back as a
        // new ArrayList of fresh objects rather than the originals.
        this.accountExpands = in.createTypedArrayList(TopicUserInfoBean.CREATOR);
        this.sexMain = in.readInt();
        this.applyState = in.readInt();
    }

    /**
     * The system finds this field by its exact name when unparcelling an ActivityBean, whether
     * from an Intent extra or from another Parcelable's typed list; it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
        @Override
        public ActivityBean createFromParcel(Parcel source) {
            return new ActivityBean(source);
        }

        @Override
        public ActivityBean[] newArray(int size) {
            // Returns an array of nulls of the requested size; the Parcel code fills the slots
            // afterwards.
            return new ActivityBean[size];
        }
    };
}
