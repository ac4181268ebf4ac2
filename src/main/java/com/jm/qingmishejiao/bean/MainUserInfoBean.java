/*
 * Holds one user's profile as a mutable bean and lets Android carry it between components inside a
 * Parcel. Every field has a plain getter and setter with no checks, so a value is whatever the
 * caller or the parcel supplied. writeToParcel flattens the fields one by one in a fixed sequence,
 * and the protected Parcel constructor reads them back in exactly that sequence. CREATOR is the
 * hook the platform calls to run that constructor or to allocate arrays. The nested
 * AccountFriendconditionBean travels inside the same parcel as its own Parcelable, and the two
 * boolean flags go last as single bytes.
 */
package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * After the no-argument constructor, primitive fields hold 0 or false and reference fields hold
 * null. They stay that way until a setter or the Parcel constructor fills them, so readers of a
 * fresh instance must handle nulls in every String and in the nested bean.
 */
public class MainUserInfoBean implements Parcelable {

    private int isRecommend; //是否为推荐
    private int education;// 是否有学历
    private String occupation; //职业
    private int idCard; //是否实名认证
    private int isMember; //是否为vip会员
    private int openTopic; //是否开通话题墙
    private int joinMeetNum;// 参与群数
    /**
     * Nested Parcelable that may be null. writeParcelable records a null marker for it and
     * readParcelable hands null back, so this getter can still return null after a round trip
     * through a Parcel.
     */
    private AccountFriendconditionBean accountFriendcondition;
    private String otherNick; //备注名
    private int educationId;
    private String constellation; //星座
    private int occupationId;
    private String school;  //学校
    private int topicCount; // 话题创建数
    private int isBanned;
    private int meetNum; //已经参加群数
    /**
     * This is the only long field. It is written with writeLong and must be read with readLong at
     * the same position; using an int call on either side would shift every field that follows.
     */
    private long id; // 用户id
    private int state;
    private String tag;
    private int heightNum;
    private int avatarNum;
    /**
     * Stored as a double and written with writeDouble, while latitude further down is a String
     * written with writeString. Changing either type means changing the matching write call and
     * read call together.
     */
    private double longitude;
    private int height; //身高
    private int homeShengId;
    private int byFollowCount; //  被关注数
    private int isSex;
    private String memberOutTime;
    private String workUnit; //工作单位
    private int activityNum; // 专场数
    private String qu;
    private String emotionalState;
    private int topicNum;
    private String birth;
    private int groupNum; //创建群数
    private String forbidTime; //禁言时间
    private int variate;
    private double homeLongitude;
    private String HomeSheng; //家乡--省
    private String HomeQu;  //家乡--区
    private String isInternal;
    private int accountId; //用户id
    private String shi; //所在地--市
    private int grade; //等级
    private String otherAvatar; //备注图片
    private int isHot;
    private String topicWall;
    private int joinActivityNum; //参加专场数
    private double income;
    private String no; //青蜜号
    private String img; //封面个人
    private int homeShiId;
    private int shengId;
    private int followCount;
    private String enterprise;
    private String latitude;
    private double consume;
    private String video;
    private int house; // 是否有房
    private String countryId;
    private String nick; //昵称
    private int isForbid;
    private int car; //是否有车
    private String payPwd;
    private int onlineTime;
    private int homeQuId;
    private String email;
    private String img3; // 第三张封面
    private int sex;
    private String mobile;
    private int shiId;
    private int quId;
    private String avatar; // 头像
    private String sheng;
    private String HomeShi;
    private String soliloquy; //独白
    private String workTime;
    private int residueGroupNum; //剩余群数
    private String realName; //真实姓名
    private double homeLatitude;
    private String createTime; //注册时间
    private int callNum;
    private int hasSetNo;
    private String age; //年龄
    private String img2; //第二张封面
    private String img1; //第一张
    //额外字段
    private boolean isFollow;
    /**
     * Like isFollow just above, this flag starts as false when built by the no-argument
     * constructor. It is carried in the parcel as one byte placed after every other field.
     */
    private boolean isBlack;
    /**
     * Boolean accessors follow the is/set pattern on the flag name, so JavaBeans introspection
     * sees properties named follow and black. The int flags such as isRecommend instead use
     * getIs/setIs.
     */
    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public boolean isBlack() {
        return isBlack;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }

    /**
     * This setter and every one below store the argument as given, with no range or null checks.
     * Any int, including negatives, is accepted for the flag-like fields, and any String,
     * including null, for the text fields.
     */
    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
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

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public int getOpenTopic() {
        return openTopic;
    }

    public void setOpenTopic(int openTopic) {
        this.openTopic = openTopic;
    }

    public int getJoinMeetNum() {
        return joinMeetNum;
    }

    public void setJoinMeetNum(int joinMeetNum) {
        this.joinMeetNum = joinMeetNum;
    }

    /**
     * Returns the stored reference itself rather than a copy, so changes made through it show up
     * in this bean.
     */
    public AccountFriendconditionBean getAccountFriendcondition() {
        return accountFriendcondition;
    }

    public void setAccountFriendcondition(AccountFriendconditionBean accountFriendcondition) {
        this.accountFriendcondition = accountFriendcondition;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public void setOtherNick(String otherNick) {
        this.otherNick = otherNick;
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

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public int getIsBanned() {
        return isBanned;
    }

    public void setIsBanned(int isBanned) {
        this.isBanned = isBanned;
    }

    public int getMeetNum() {
        return meetNum;
    }

    public void setMeetNum(int meetNum) {
        this.meetNum = meetNum;
    }

    /**
     * Returns the long id. accountId further down is a separate int field with its own getter, and
     * nothing in this class keeps the two in step.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getHeightNum() {
        return heightNum;
    }

    public void setHeightNum(int heightNum) {
        this.heightNum = heightNum;
    }

    public int getAvatarNum() {
        return avatarNum;
    }

    public void setAvatarNum(int avatarNum) {
        this.avatarNum = avatarNum;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHomeShengId() {
        return homeShengId;
    }

    public void setHomeShengId(int homeShengId) {
        this.homeShengId = homeShengId;
    }

    public int getByFollowCount() {
        return byFollowCount;
    }

    public void setByFollowCount(int byFollowCount) {
        this.byFollowCount = byFollowCount;
    }

    public int getIsSex() {
        return isSex;
    }

    public void setIsSex(int isSex) {
        this.isSex = isSex;
    }

    public String getMemberOutTime() {
        return memberOutTime;
    }

    public void setMemberOutTime(String memberOutTime) {
        this.memberOutTime = memberOutTime;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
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

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public String getForbidTime() {
        return forbidTime;
    }

    public void setForbidTime(String forbidTime) {
        this.forbidTime = forbidTime;
    }

    public int getVariate() {
        return variate;
    }

    public void setVariate(int variate) {
        this.variate = variate;
    }

    public double getHomeLongitude() {
        return homeLongitude;
    }

    public void setHomeLongitude(double homeLongitude) {
        this.homeLongitude = homeLongitude;
    }

    /**
     * The capitalised field names HomeSheng, HomeQu and HomeShi are reached only through these
     * getters and setters, which use the usual camel-case method names.
     */
    public String getHomeSheng() {
        return HomeSheng;
    }

    public void setHomeSheng(String HomeSheng) {
        this.HomeSheng = HomeSheng;
    }

    public String getHomeQu() {
        return HomeQu;
    }

    public void setHomeQu(String HomeQu) {
        this.HomeQu = HomeQu;
    }

    public String getIsInternal() {
        return isInternal;
    }

    public void setIsInternal(String isInternal) {
        this.isInternal = isInternal;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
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

    public String getOtherAvatar() {
        return otherAvatar;
    }

    public void setOtherAvatar(String otherAvatar) {
        this.otherAvatar = otherAvatar;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public String getTopicWall() {
        return topicWall;
    }

    public void setTopicWall(String topicWall) {
        this.topicWall = topicWall;
    }

    public int getJoinActivityNum() {
        return joinActivityNum;
    }

    public void setJoinActivityNum(int joinActivityNum) {
        this.joinActivityNum = joinActivityNum;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    /**
     * Returns latitude as the String it was stored as, so callers that need a number must parse it
     * themselves. getLongitude, by contrast, returns a double directly.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public double getConsume() {
        return consume;
    }

    public void setConsume(double consume) {
        this.consume = consume;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getHouse() {
        return house;
    }

    public void setHouse(int house) {
        this.house = house;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getIsForbid() {
        return isForbid;
    }

    public void setIsForbid(int isForbid) {
        this.isForbid = isForbid;
    }

    public int getCar() {
        return car;
    }

    public void setCar(int car) {
        this.car = car;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public int getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(int onlineTime) {
        this.onlineTime = onlineTime;
    }

    public int getHomeQuId() {
        return homeQuId;
    }

    public void setHomeQuId(int homeQuId) {
        this.homeQuId = homeQuId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public void setHomeShi(String HomeShi) {
        this.HomeShi = HomeShi;
    }

    public String getSoliloquy() {
        return soliloquy;
    }

    public void setSoliloquy(String soliloquy) {
        this.soliloquy = soliloquy;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public int getResidueGroupNum() {
        return residueGroupNum;
    }

    public void setResidueGroupNum(int residueGroupNum) {
        this.residueGroupNum = residueGroupNum;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public double getHomeLatitude() {
        return homeLatitude;
    }

    public void setHomeLatitude(double homeLatitude) {
        this.homeLatitude = homeLatitude;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCallNum() {
        return callNum;
    }

    public void setCallNum(int callNum) {
        this.callNum = callNum;
    }

    public int getHasSetNo() {
        return hasSetNo;
    }

    public void setHasSetNo(int hasSetNo) {
        this.hasSetNo = hasSetNo;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    /**
     * Declaring the Parcel constructor below would remove Java's implicit default constructor, so
     * this one keeps a public no-argument way to build an empty bean. It leaves every field at its
     * default.
     */
    public MainUserInfoBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the flattened form contains no special objects such as file
        // descriptors that the platform would need to track.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must have a matching read at the same position in the Parcel
        // constructor, because Parcel stores values back to back with no field names. For example,
        // moving education before isRecommend on only one side would load each value into the
        // other field, and a move between an int and a String would make every later read wrong.
        dest.writeInt(this.isRecommend);
        dest.writeInt(this.education);
        dest.writeString(this.occupation);
        dest.writeInt(this.idCard);
        dest.writeInt(this.isMember);
        dest.writeInt(this.openTopic);
        dest.writeInt(this.joinMeetNum);
        // The caller's flags are passed on so the nested bean is flattened under the same
        // conditions as this one.
        dest.writeParcelable(this.accountFriendcondition, flags);
        dest.writeString(this.otherNick);
        dest.writeInt(this.educationId);
        dest.writeString(this.constellation);
        dest.writeInt(this.occupationId);
        dest.writeString(this.school);
        dest.writeInt(this.topicCount);
        dest.writeInt(this.isBanned);
        dest.writeInt(this.meetNum);
        // The long id takes the slot after meetNum, and the constructor reads it with readLong at
        // the same point.
        dest.writeLong(this.id);
        dest.writeInt(this.state);
        dest.writeString(this.tag);
        dest.writeInt(this.heightNum);
        dest.writeInt(this.avatarNum);
        // writeDouble is used for every double field (longitude, homeLongitude, income, consume,
        // homeLatitude), and the reader uses readDouble at the same positions.
        dest.writeDouble(this.longitude);
        dest.writeInt(this.height);
        dest.writeInt(this.homeShengId);
        dest.writeInt(this.byFollowCount);
        dest.writeInt(this.isSex);
        dest.writeString(this.memberOutTime);
        dest.writeString(this.workUnit);
        dest.writeInt(this.activityNum);
        dest.writeString(this.qu);
        dest.writeString(this.emotionalState);
        dest.writeInt(this.topicNum);
        dest.writeString(this.birth);
        dest.writeInt(this.groupNum);
        dest.writeString(this.forbidTime);
        dest.writeInt(this.variate);
        dest.writeDouble(this.homeLongitude);
        dest.writeString(this.HomeSheng);
        dest.writeString(this.HomeQu);
        dest.writeString(this.isInternal);
        dest.writeInt(this.accountId);
        dest.writeString(this.shi);
        dest.writeInt(this.grade);
        dest.writeString(this.otherAvatar);
        dest.writeInt(this.isHot);
        dest.writeString(this.topicWall);
        dest.writeInt(this.joinActivityNum);
        dest.writeDouble(this.income);
        dest.writeString(this.no);
        dest.writeString(this.img);
        dest.writeInt(this.homeShiId);
        dest.writeInt(this.shengId);
        dest.writeInt(this.followCount);
        dest.writeString(this.enterprise);
        // latitude goes out as a String here, not as a double, so the reader has to use readString
        // at this slot.
        dest.writeString(this.latitude);
        dest.writeDouble(this.consume);
        dest.writeString(this.video);
        dest.writeInt(this.house);
        dest.writeString(this.countryId);
        dest.writeString(this.nick);
        dest.writeInt(this.isForbid);
        dest.writeInt(this.car);
        dest.writeString(this.payPwd);
        dest.writeInt(this.onlineTime);
        dest.writeInt(this.homeQuId);
        dest.writeString(this.email);
        dest.writeString(this.img3);
        dest.writeInt(this.sex);
        dest.writeString(this.mobile);
        dest.writeInt(this.shiId);
        dest.writeInt(this.quId);
        dest.writeString(this.avatar);
        dest.writeString(this.sheng);
        dest.writeString(this.HomeShi);
        dest.writeString(this.soliloquy);
        dest.writeString(this.workTime);
        dest.writeInt(this.residueGroupNum);
        dest.writeString(this.realName);
        dest.writeDouble(this.homeLatitude);
        dest.writeString(this.createTime);
        dest.writeInt(this.callNum);
        dest.writeInt(this.hasSetNo);
        dest.writeString(this.age);
        dest.writeString(this.img2);
        dest.writeString(this.img1);
        // Booleans are encoded as one byte each: true becomes 1 and false becomes 0. The
        // constructor turns any nonzero byte back into true, so isFollow=true, isBlack=false
        // writes 1 then 0 and reads back as true, false.
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBlack ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds a bean by reading values in the exact order writeToParcel wrote them. It is called
     * through CREATOR and is protected so that other code goes through CREATOR or a subclass
     * rather than calling it directly. A Parcel written by any other sequence would fill the
     * fields with misplaced values.
     */
    protected MainUserInfoBean(Parcel in) {
        this.isRecommend = in.readInt();
        this.education = in.readInt();
        this.occupation = in.readString();
        this.idCard = in.readInt();
        this.isMember = in.readInt();
        this.openTopic = in.readInt();
        this.joinMeetNum = in.readInt();
        // Passing this class's class loader lets the platform find and load the nested bean's
        // Parcelable class when it unflattens it. The read sits at the same position where
        // writeParcelable put the value.
        this.accountFriendcondition = in.readParcelable(AccountFriendconditionBean.class.getClassLoader());
        this.otherNick = in.readString();
        this.educationId = in.readInt();
        this.constellation = in.readString();
        this.occupationId = in.readInt();
        this.school = in.readString();
        this.topicCount = in.readInt();
        this.isBanned = in.readInt();
        this.meetNum = in.readInt();
        // readLong consumes the slot that writeLong filled. Reading it as an int here would throw
        // off every later field.
        this.id = in.readLong();
        this.state = in.readInt();
        this.tag = in.readString();
        this.heightNum = in.readInt();
        this.avatarNum = in.readInt();
        this.longitude = in.readDouble();
        this.height = in.readInt();
        this.homeShengId = in.readInt();
        this.byFollowCount = in.readInt();
        this.isSex = in.readInt();
        this.memberOutTime = in.readString();
        this.workUnit = in.readString();
        this.activityNum = in.readInt();
        this.qu = in.readString();
        this.emotionalState = in.readString();
        this.topicNum = in.readInt();
        this.birth = in.readString();
        this.groupNum = in.readInt();
        this.forbidTime = in.readString();
        this.variate = in.readInt();
        this.homeLongitude = in.readDouble();
        this.HomeSheng = in.readString();
        this.HomeQu = in.readString();
        this.isInternal = in.readString();
        this.accountId = in.readInt();
        this.shi = in.readString();
        this.grade = in.readInt();
        this.otherAvatar = in.readString();
        this.isHot = in.readInt();
        this.topicWall = in.readString();
        this.joinActivityNum = in.readInt();
        this.income = in.readDouble();
        this.no = in.readString();
        this.img = in.readString();
        this.homeShiId = in.readInt();
        this.shengId = in.readInt();
        this.followCount = in.readInt();
        this.enterprise = in.readString();
        // Reads latitude as a String, mirroring the writeString call at the same position in
        // writeToParcel.
        this.latitude = in.readString();
        this.consume = in.readDouble();
        this.video = in.readString();
        this.house = in.readInt();
        this.countryId = in.readString();
        this.nick = in.readString();
        this.isForbid = in.readInt();
        this.car = in.readInt();
        this.payPwd = in.readString();
        this.onlineTime = in.readInt();
        this.homeQuId = in.readInt();
        this.email = in.readString();
        this.img3 = in.readString();
        this.sex = in.readInt();
        this.mobile = in.readString();
        this.shiId = in.readInt();
        this.quId = in.readInt();
        this.avatar = in.readString();
        this.sheng = in.readString();
        this.HomeShi = in.readString();
        this.soliloquy = in.readString();
        this.workTime = in.readString();
        this.residueGroupNum = in.readInt();
        this.realName = in.readString();
        this.homeLatitude = in.readDouble();
        this.createTime = in.readString();
        this.callNum = in.readInt();
        this.hasSetNo = in.readInt();
        this.age = in.readString();
        this.img2 = in.readString();
        // img1 is the last String read; only the two boolean bytes follow it, in the same order
        // they were written.
        this.img1 = in.readString();
        // Any nonzero byte counts as true, matching the 1/0 encoding used when writing.
        this.isFollow = in.readByte() != 0;
        this.isBlack = in.readByte() != 0;
    }

    /**
     * Android looks up a public static field named CREATOR on a Parcelable class when it
     * unflattens one, for example through readParcelable or when an intent extra is read back.
     * Renaming this field or making it non-static would break that lookup.
     */
    public static final Creator<MainUserInfoBean> CREATOR = new Creator<MainUserInfoBean>() {
        @Override
        public MainUserInfoBean createFromParcel(Parcel source) {
            // Delegates all the reading work to the protected Parcel constructor, so the field
            // order is defined in writeToParcel and in that constructor only.
            return new MainUserInfoBean(source);
        }

        @Override
        public MainUserInfoBean[] newArray(int size) {
            // Returns an array of the requested size with every element null. The platform fills
            // it when it reads a typed array of these beans.
            return new MainUserInfoBean[size];
        }
    };
}
