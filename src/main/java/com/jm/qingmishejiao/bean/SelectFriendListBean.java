/*
 * Holds one user's profile, location, counters and relationship flags as a plain mutable record,
 * and makes it usable in an alphabetical index bar by extending the index library's pinyin base
 * bean. Every setter stores its argument unchanged and every getter returns the field, so nothing
 * is validated, derived or kept consistent between related fields. Primitive fields read 0, 0.0 or
 * false and reference fields read null until something sets them, so an unset value looks the same
 * as a real zero. Apart from getTarget, which hands the index bar its key, the class only carries
 * data.
 */
package com.jm.qingmishejiao.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * Inherits from BaseIndexPinyinBean so instances can go into the index library's lists; the base
 * class works from whatever getTarget returns, which makes that override the one method here with
 * a contract beyond plain get and set.
 */
public class SelectFriendListBean extends BaseIndexPinyinBean{

    /**
     * The int id and the long accountId are separate fields and nothing here maps one to the
     * other, so a caller that needs the account key must read accountId.
     */
    private int id;
    private String nick;
    private int sex;
    private int state;
    /**
     * no is a String, so leading zeros or letters are kept as given; hasSetNo is a separate int
     * that nothing here ties to whether no is empty.
     */
    private String no;
    private int age;
    private String avatar;
    /**
     * Kept apart from avatar, and nothing here falls back from one to the other, so code showing a
     * picture must choose which field to read and handle null itself.
     */
    private String otherAvatar; //备注里面的头像
    private String soliloquy;
    /**
     * height and heightNum are independent ints: setting one never touches the other, and neither
     * is range-checked.
     */
    private int height;
    private int avatarNum;
    private int heightNum;
    private int breakNum;
    private int byFollowCount;
    private int followCount;
    private int educationId;
    private int residueGroupNum;
    private int onlineTime;
    private String tag;
    /**
     * Reachable through two accessor pairs, isFocus/setFocus and isIsFocus/setIsFocus; both read
     * and write this same field, so a change made through either name is seen through the other.
     */
    private boolean isFocus;
    /**
     * isMember, isForbid, isRecommend and the other is-prefixed int fields accept any int; nothing
     * here limits them to 0 or 1, so comparisons should not assume only two values.
     */
    private int isMember;
    private int isForbid;
    private int isRecommend;
    private int variate;
    private long accountId;
    private String email;
    private String mobile;
    private int isHot;
    private String education;
    private String occupation;
    private int occupationId;
    private String constellation;
    /**
     * birth stays an unparsed String and age is a separate int that is never computed from it
     * here, so the two can disagree if only one is updated.
     */
    private String birth;
    private String qu;
    private int quId;
    /**
     * Coordinates are doubles that default to 0.0, so an unset position reads as latitude 0,
     * longitude 0 rather than as missing.
     */
    private double latitude;
    private double longitude;
    /**
     * Like isFocus, this has two accessor pairs, isFans/setFans and isIsFans/setIsFans, that share
     * the one field.
     */
    private boolean isFans;
    /**
     * Starts false on every new instance, so a freshly built list has nothing selected; setSelect
     * is the only setter that writes it.
     */
    private boolean isSelect; //是否选中

    public boolean isFans() {
        return isFans;
    }

    public void setFans(boolean fans) {
        isFans = fans;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private int openTopic; //用户是否开通话题功能
    private int joinMeetNum; //印象标签数量
    /**
     * Stored beside nick, but getTarget returns nick, so index letters and order ignore this value
     * even when it is set.
     */
    private String otherNick; //朋友备注
    private String school; //学校名字
    private String workUnit; //工作单位
    private int callNum; //电话呼叫数量
    private int callScope; //呼叫范围
    private String payPwd;
    private int topicNum; //话题的条数
    private int grade; //用户等级
    private String topicWall; //热门话题

    /**
     * Region names and their ids are set separately and never looked up from each other, so after
     * changing sheng a caller must also update shengId to keep them matched, and the same goes for
     * shi and qu.
     */
    private String sheng;
    private int shengId;
    private String shi;
    private int shiId;

    private int consume; //用户的消费情况
    private int income; //用户的收入情况
    private int groupNum; //该话题的人数

    /**
     * Like the other time fields it stays a String with no parsing, so any comparison against the
     * current time is left to the caller.
     */
    private String memberOutTime; //vip过期时间

    private int topicCount; //话题总数量

    private String workTime;
    private String realName;

    private int activityNum;

    /**
     * HomeSheng, HomeShi and HomeQu start with a capital letter, so their setters can assign
     * without this: the parameter differs from the field only in case, which Java treats as a
     * different name.
     */
    private String HomeSheng;
    private String HomeShi;
    private String emotionalState;
    /**
     * Independent of latitude and longitude: setting one pair never changes the other, and both
     * default to 0.0.
     */
    private double homeLatitude;
    private double homeLongitude;
    private int homeShengId;
    private int homeShiId;
    private int countryId;
    private int homeQuId;
    private String HomeQu;
    private String remark;
    private int joinActivityNum;
    private int isBanned;
    private int meetNum;
    private String video;
    private String img;
    private int isSex;
    private int hasSetNo;
    /**
     * Read through isIsmutual rather than isMutual, so anything that looks the getter up by name
     * has to use that spelling.
     */
    private boolean ismutual;
    /**
     * A String, unlike the other is- fields, so unset reads null and a check against a number
     * needs parsing first.
     */
    private String isInternal;
    /**
     * img1, img2 and img3 are three fixed slots next to img with no list or count, so a fourth
     * image would need its own field and accessor pair.
     */
    private String img1;
    private String img2;
    private String img3;

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getIsInternal() {
        return isInternal;
    }

    public void setIsInternal(String isInternal) {
        this.isInternal = isInternal;
    }

    public boolean isIsmutual() {
        return ismutual;
    }

    public void setIsmutual(boolean ismutual) {
        this.ismutual = ismutual;
    }

    public int getHasSetNo() {
        return hasSetNo;
    }

    public void setHasSetNo(int hasSetNo) {
        this.hasSetNo = hasSetNo;
    }

    public int getIsSex() {
        return isSex;
    }

    public void setIsSex(int isSex) {
        this.isSex = isSex;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getMeetNum() {
        return meetNum;
    }

    public void setMeetNum(int meetNum) {
        this.meetNum = meetNum;
    }

    public int getIsBanned() {
        return isBanned;
    }

    public void setIsBanned(int isBanned) {
        this.isBanned = isBanned;
    }

    public int getJoinActivityNum() {
        return joinActivityNum;
    }

    public void setJoinActivityNum(int joinActivityNum) {
        this.joinActivityNum = joinActivityNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;

    }

    public int getHomeShengId() {
        return homeShengId;
    }

    public void setHomeShengId(int homeShengId) {
        this.homeShengId = homeShengId;
    }

    public int getHomeShiId() {
        return homeShiId;
    }

    public void setHomeShiId(int homeShiId) {
        this.homeShiId = homeShiId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getHomeQuId() {
        return homeQuId;
    }

    public void setHomeQuId(int homeQuId) {
        this.homeQuId = homeQuId;
    }

    public String getHomeQu() {
        return HomeQu;
    }

    public void setHomeQu(String homeQu) {
        HomeQu = homeQu;
    }

    public double getHomeLatitude() {
        return homeLatitude;
    }

    public void setHomeLatitude(double homeLatitude) {
        this.homeLatitude = homeLatitude;
    }

    public double getHomeLongitude() {
        return homeLongitude;
    }

    public void setHomeLongitude(double homeLongitude) {
        this.homeLongitude = homeLongitude;
    }

    public String getEmotionalState() {
        return emotionalState;
    }

    public void setEmotionalState(String emotionalState) {
        this.emotionalState = emotionalState;
    }

    public String getHomeSheng() {
        return HomeSheng;
    }

    public void setHomeSheng(String homeSheng) {
        HomeSheng = homeSheng;
    }

    public String getHomeShi() {
        return HomeShi;
    }

    public void setHomeShi(String homeShi) {
        HomeShi = homeShi;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public String getMemberOutTime() {
        return memberOutTime;
    }

    public void setMemberOutTime(String memberOutTime) {
        this.memberOutTime = memberOutTime;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getConsume() {
        return consume;
    }

    public void setConsume(int consume) {
        this.consume = consume;
    }

    public int getShengId() {
        return shengId;
    }

    public void setShengId(int shengId) {
        this.shengId = shengId;
    }

    public int getShiId() {
        return shiId;
    }

    public void setShiId(int shiId) {
        this.shiId = shiId;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public String getTopicWall() {
        return topicWall;
    }

    public void setTopicWall(String topicWall) {
        this.topicWall = topicWall;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public int getCallScope() {
        return callScope;
    }

    public void setCallScope(int callScope) {
        this.callScope = callScope;
    }

    public int getCallNum() {
        return callNum;
    }

    public void setCallNum(int callNum) {
        this.callNum = callNum;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public void setOtherNick(String otherNick) {
        this.otherNick = otherNick;
    }

    public int getJoinMeetNum() {
        return joinMeetNum;
    }

    public void setJoinMeetNum(int joinMeetNum) {
        this.joinMeetNum = joinMeetNum;
    }

    public int getOpenTopic() {
        return openTopic;
    }

    public void setOpenTopic(int openTopic) {
        this.openTopic = openTopic;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(int occupationId) {
        this.occupationId = occupationId;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getQu() {
        return qu;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    public int getQuId() {
        return quId;
    }

    public void setQuId(int quId) {
        this.quId = quId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getVariate() {
        return variate;
    }

    public void setVariate(int variate) {
        this.variate = variate;
    }

    public int getAvatarNum() {
        return avatarNum;
    }

    public void setAvatarNum(int avatarNum) {
        this.avatarNum = avatarNum;
    }

    public int getHeightNum() {
        return heightNum;
    }

    public void setHeightNum(int heightNum) {
        this.heightNum = heightNum;
    }

    public int getBreakNum() {
        return breakNum;
    }

    public void setBreakNum(int breakNum) {
        this.breakNum = breakNum;
    }

    public int getByFollowCount() {
        return byFollowCount;
    }

    public void setByFollowCount(int byFollowCount) {
        this.byFollowCount = byFollowCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getEducationId() {
        return educationId;
    }

    public void setEducationId(int educationId) {
        this.educationId = educationId;
    }

    public int getResidueGroupNum() {
        return residueGroupNum;
    }

    public void setResidueGroupNum(int residueGroupNum) {
        this.residueGroupNum = residueGroupNum;
    }

    public int getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(int onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public int getIsForbid() {
        return isForbid;
    }

    public void setIsForbid(int isForbid) {
        this.isForbid = isForbid;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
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

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Returns the same field as isFocus(), so both getter names always agree.
     */
    public boolean isIsFocus() {
        return isFocus;
    }

    /**
     * Writes the same field as setFocus; because the parameter is named focus, the plain
     * assignment needs no this.
     */
    public void setIsFocus(boolean focus) {
        isFocus = focus;
    }

    public boolean isIsFans() {
        return isFans;
    }

    public void setIsFans(boolean fans) {
        isFans = fans;
    }

    public String getOtherAvatar() {
        return otherAvatar;
    }

    public void setOtherAvatar(String otherAvatar) {
        this.otherAvatar = otherAvatar;
    }


    // index bar sorts by nickname
    @Override
    public String getTarget() {
        // Returns nick unchanged, with no fallback to otherNick or no; a null or empty nick goes
        // to the base class as is, so how such entries are indexed is up to the library.
        return nick;
    }
}
