/*
 * Carries one party (派对) record: its type, title, content, images, location and distance,
 * participant limits and requirements, signup and review states, and the publisher's profile
 * fields. Besides plain getters and setters it implements Parcelable: writeToParcel flattens every
 * field into a Parcel in a fixed order, the protected Parcel constructor reads them back in
 * exactly that order, and CREATOR lets the Android framework call that constructor when it
 * rebuilds the object from a Parcel. The Parcel holds no field names, so the two sequences must
 * stay in step; a field added, removed or moved in one but not the other shifts every later read.
 */
package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 派对信息
 */

public class MeetBean implements Parcelable {
    private int genreId;// 活动类型编号
    private String explain;//活动类型说明
    private int education;//学历
    private String occupation;//人物扩展字段:职业
    /**
     * signUpState, state and applyState are three separate int codes with their own value sets;
     * none is derived from another, and each is written and read as its own Parcel entry.
     */
    private int signUpState;// 报名派对状态0 未报名 1部分报名 2全部报名
    private int ageMax;//最大年龄
    /**
     * idCard holds an int requirement value rather than a card number string.
     */
    private int idCard;//要求提供身份证
    private int enterprise;//人物扩展字段:企业
    private int num;//派对人数
    private double latitude;//纬度坐标
    private String cause;//拒绝原因
    private int isMember;// 标签
    /**
     * type uses 0 for either sex, which is also the value a new object has before setType is
     * called.
     */
    private int type;// 男女设置,男: 1 女:2还是都可以:0
    private int house;//人物扩展字段:住房
    private String nick;//昵称
    private int top;
    private int occupationId;//人物扩展字段:职业Id;
    private int car;//人物扩展字段:车
    private String genre;//活动类型
    private int id;
    private int state;//报名状态0 被拒绝 1正在审核 2审核通过
    /**
     * applyTime is a long while createTime and endTime are Strings, so the times arrive in
     * different forms; applyTime is written with writeLong and must be read with readLong.
     */
    private long applyTime;// 申请时间
    private String headline;//标题
    private double longitude;//经度
    private String img3;
    private String conten;//内容介绍
    private int sex;//性别
    private int shiId;//市编码
    private String timeMin;//最少体验时长
    private String avatar;
    private String soliloquy;
    /**
     * accountId is a long here and is parcelled with writeLong and readLong; changing its type
     * means changing both Parcel calls, or every value after it is read from the wrong offset.
     */
    private long accountId;
    private int ageMin;
    private int money;
    private String createTime;
    private int grade;
    private String timeMax;
    private int sexMain;
    private String endTime;
    private int category;
    private String img2;
    /**
     * age is a preformatted range text kept apart from the numeric ageMin and ageMax; nothing here
     * keeps the three consistent.
     */
    private String age; //X岁～XXX岁
    private String img1;
    /**
     * imgList sits alongside img1, img2 and img3; the class never fills one form from the other,
     * so each form must be set if it is read.
     */
    private List<String> imgList;
    private String shi;
    private int partySex;// 派对性别比例
    private double distance;
    private String site ;// 地点

    public int getApplyState() {
        return applyState;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }

    /**
     * applyState is declared after its accessors but is an ordinary instance field; it is the last
     * value written and read in the Parcel, so a new field appended to the layout goes after it in
     * both writeToParcel and the Parcel constructor.
     */
    private int applyState;// 报名派对状态0 未报名（不显示）1 已报名（有标签）2已关闭（不显示）

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getPartySex() {
        return partySex;
    }

    public void setPartySex(int partySex) {
        this.partySex = partySex;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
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

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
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

    public int getSexMain() {
        return sexMain;
    }

    public void setSexMain(int sexMain) {
        this.sexMain = sexMain;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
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

    /**
     * Leaves every field at its default (0, 0.0, null strings and a null list) for code that fills
     * the object through setters.
     */
    public MeetBean() {
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so there are no special objects to
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the Parcel layout of 49 values. The Parcel constructor must read
        // each one at the same position with the matching type: int, long, double, String or
        // string list.
        dest.writeInt(this.genreId);
        dest.writeString(this.explain);
        dest.writeInt(this.education);
        dest.writeString(this.occupation);
        dest.writeInt(this.signUpState);
        dest.writeInt(this.ageMax);
        dest.writeInt(this.idCard);
        dest.writeInt(this.enterprise);
        dest.writeInt(this.num);
        // latitude, longitude and distance are written as doubles; reading any of them with a
        // different read method would misalign everything after it.
        dest.writeDouble(this.latitude);
        dest.writeString(this.cause);
        dest.writeInt(this.isMember);
        dest.writeInt(this.type);
        dest.writeInt(this.house);
        dest.writeString(this.nick);
        dest.writeInt(this.top);
        dest.writeInt(this.occupationId);
        dest.writeInt(this.car);
        dest.writeString(this.genre);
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
        dest.writeLong(this.accountId);
        dest.writeInt(this.ageMin);
        dest.writeInt(this.money);
        dest.writeString(this.createTime);
        dest.writeInt(this.grade);
        dest.writeString(this.timeMax);
        dest.writeInt(this.sexMain);
        dest.writeString(this.endTime);
        dest.writeInt(this.category);
        dest.writeString(this.img2);
        dest.writeString(this.age);
        dest.writeString(this.img1);
        // writeStringList records the list length before its items; a null list is written as
        // length -1 and read back by createStringArrayList as null, while a non-null list comes
        // back as a new ArrayList.
        dest.writeStringList(this.imgList);
        dest.writeString(this.shi);
        dest.writeInt(this.partySex);
        dest.writeDouble(this.distance);
        dest.writeLong(this.applyTime);
        dest.writeString(this.site);
        dest.writeInt(this.applyState);
    }

    /**
     * Rebuilds the object from a Parcel filled by writeToParcel; each read consumes the next
     * value, so the statement order here mirrors the write order entry for entry. Code outside the
     * class reaches it through CREATOR.
     */
    protected MeetBean(Parcel in) {
        this.genreId = in.readInt();
        this.explain = in.readString();
        this.education = in.readInt();
        this.occupation = in.readString();
        this.signUpState = in.readInt();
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
        this.genre = in.readString();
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
        this.grade = in.readInt();
        this.timeMax = in.readString();
        this.sexMain = in.readInt();
        this.endTime = in.readString();
        this.category = in.readInt();
        this.img2 = in.readString();
        this.age = in.readString();
        this.img1 = in.readString();
        // createStringArrayList consumes the length written by writeStringList and the strings
        // after it, which leaves the Parcel positioned at the value for shi.
        this.imgList = in.createStringArrayList();
        this.shi = in.readString();
        this.partySex = in.readInt();
        this.distance = in.readDouble();
        this.applyTime = in.readLong();
        this.site = in.readString();
        this.applyState = in.readInt();
    }

    /**
     * CREATOR is the static field the Parcelable contract requires; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<MeetBean> CREATOR = new Creator<MeetBean>() {
        @Override
        public MeetBean createFromParcel(Parcel source) {
            return new MeetBean(source);
        }

        @Override
        public MeetBean[] newArray(int size) {
            // Allocates an array of the given size whose elements are all null.
            return new MeetBean[size];
        }
    };
}
